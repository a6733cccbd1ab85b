/*
 * Binds a list item whose FrameLayout root contains a ConstraintLayout, a user image, a plain view
 * used as a selection marker and a delete image button. bind looks up the four children by id in a
 * fixed order and stops at the first one it cannot find. It then throws an exception whose message
 * ends with that id's resource name. Only when all four are found does bind call the private
 * constructor. inflate creates the view from the layout and always passes through bind.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemDualFaceUserImgLibBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslUserImg;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final View viewSelected;

  @NonNull
  public final ImageView ivBtnDelete;

  private ItemDualFaceUserImgLibBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cslUserImg, @NonNull ImageView ivUserImg, @NonNull View viewSelected, @NonNull ImageView ivBtnDelete) {
    this.rootView = rootView;
    this.cslUserImg = cslUserImg;
    this.ivUserImg = ivUserImg;
    this.viewSelected = viewSelected;
    this.ivBtnDelete = ivBtnDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualFaceUserImgLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualFaceUserImgLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater never adds the view itself; the explicit
    // addView below does that only on request.
    View root = inflater.inflate(R.layout.item_dual_face_user_img_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualFaceUserImgLibBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.csl_user_img;
      ConstraintLayout cslUserImg = rootView.findViewById(id);
      if (cslUserImg == null) {
        break missingId;
      }

      id = R.id.ivUserImg;
      ImageView ivUserImg = rootView.findViewById(id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = rootView.findViewById(id);
      if (viewSelected == null) {
        break missingId;
      }

      id = R.id.iv_btn_delete;
      ImageView ivBtnDelete = rootView.findViewById(id);
      if (ivBtnDelete == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order and the field list, and the root must be
      // a FrameLayout.
      return new ItemDualFaceUserImgLibBinding((FrameLayout) rootView, cslUserImg, ivUserImg, viewSelected, ivBtnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
