/*
 * Binds the dialog_change_hair_gender_select layout, giving typed access to its man, title and
 * woman images. inflate builds the tree and hands the root to bind. bind finds the three images by
 * id and fails fast if any one is absent. Fields are final, so one binding always refers to the
 * same views.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class DialogChangeHairGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWoman;

  /**
   * Private, so every binding is built by bind after all three images have been found.
   */
  private DialogChangeHairGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMan, @NonNull ImageView ivTitle, @NonNull ImageView ivWoman) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.ivTitle = ivTitle;
    this.ivWoman = ivWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeHairGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeHairGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_change_hair_gender_select,
        parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeHairGenderSelectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup leaves this block early, keeping the current id. For example, a missing
    // ivWoman passes the ivMan and ivTitle checks and then exits with id equal to R.id.ivWoman.
    missingId: {
      id = R.id.ivMan;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivWoman;
      ImageView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so only this layout's top view is a valid argument.
      return new DialogChangeHairGenderSelectBinding((ConstraintLayout) rootView, ivMan, ivTitle,
          ivWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the missing view's resource after a decoded prefix.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
