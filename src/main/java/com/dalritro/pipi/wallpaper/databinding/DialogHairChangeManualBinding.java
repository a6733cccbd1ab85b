/*
 * Gives typed access to the manual dialog's background, four button images and haircut list. Both
 * inflate overloads end in bind, which looks up the six children in a fixed order. An instance is
 * built only when none of them is null, so every public field is non-null afterwards. The layout
 * and all ids come from the app's own R class.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogHairChangeManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView makeSameButton;

  @NonNull
  public final ImageView nextPageButton;

  @NonNull
  public final ImageView prePageButton;

  /**
   * The RecyclerView is only looked up here; no adapter or layout manager is set, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView hairList;

  private DialogHairChangeManualBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bgImage, @NonNull ImageView closeButton, @NonNull ImageView makeSameButton,
      @NonNull ImageView nextPageButton, @NonNull ImageView prePageButton,
      @NonNull RecyclerView hairList) {
    this.root = root;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.makeSameButton = makeSameButton;
    this.nextPageButton = nextPageButton;
    this.prePageButton = prePageButton;
    this.hairList = hairList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHairChangeManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false). With no parent the root gets no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHairChangeManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hair_change_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHairChangeManualBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this order. Moving one changes which id is reported when several views
      // are missing.
      id = R.id.iv_bg_manual;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_make_same;
      ImageView makeSameButton = rootView.findViewById(id);
      if (makeSameButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_next_page;
      ImageView nextPageButton = rootView.findViewById(id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.iv_btn_pre_page;
      ImageView prePageButton = rootView.findViewById(id);
      if (prePageButton == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the constructor call
      // below with all six views.
      id = R.id.rv_list_haircut;
      RecyclerView hairList = rootView.findViewById(id);
      if (hairList == null) {
        break missingId;
      }

      return new DialogHairChangeManualBinding((ConstraintLayout) rootView, bgImage, closeButton,
          makeSameButton, nextPageButton, prePageButton, hairList);
    }
    // Control reaches this line only through a break, never after the return above.
    // getResourceName throws Resources.NotFoundException if the id itself is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
