/*
 * Binds the effects guide dialog layout, holding its finger image, set text and vRoot child as
 * typed fields under a ConstraintLayout root. inflate creates the view and hands it to bind, which
 * fails fast with a NullPointerException naming the first absent child.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class DialogEffectsGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerImage;

  @NonNull
  public final TextView setText;

  @NonNull
  public final View vRoot;

  private DialogEffectsGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerImage, @NonNull TextView setText, @NonNull View vRoot) {
    this.rootView = rootView;
    this.fingerImage = fingerImage;
    this.setText = setText;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEffectsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEffectsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app's R class while bind reads child ids from the imported R
    // class, so each lookup succeeds only if those ids match the ones used in this layout.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_effects_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectsGuideBinding bind(@NonNull View rootView) {
    // Lookups run in the order imgFinger, tvSet, vRoot; id keeps the value of the one being tried,
    // so a break reports exactly that child.
    int id;
    missingId: {
      id = R.id.imgFinger;
      ImageView fingerImage = rootView.findViewById(id);
      if (fingerImage == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView setText = rootView.findViewById(id);
      if (setText == null) {
        break missingId;
      }

      id = R.id.vRoot;
      View vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout or a subclass of
      // it.
      return new DialogEffectsGuideBinding((ConstraintLayout) rootView, fingerImage, setText, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
