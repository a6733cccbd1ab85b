/*
 * Wraps the inflated dual-face selecting dialog layout and exposes its children as typed, non-null
 * fields, so callers reach them without repeated lookups. Both inflate overloads funnel into bind,
 * which looks up each required child by id in a fixed order and builds the binding only when every
 * one is found. The root must be a BLConstraintLayout, and it is stored twice: as the private root
 * returned by getRoot and as the public containerLayout.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.functions.dual_face_change.selecting.view.DualFaceTargetBundleView;
import com.dalritro.pipi.wallpaper.functions.dual_face_change.selecting.view.DualFaceUserImgLibView;

import unnamed.StringDecoder;

public final class DialogDualFaceSelectingBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root view into both.
   */
  @NonNull
  public final BLConstraintLayout containerLayout;

  @NonNull
  public final ImageView btnManage;

  @NonNull
  public final DualFaceTargetBundleView sampleBundleView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final BLTextView btnMake;

  @NonNull
  public final TextView titleSelect;

  @NonNull
  public final DualFaceUserImgLibView userImgLibView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogDualFaceSelectingBinding(@NonNull BLConstraintLayout rootView,
                                         @NonNull BLConstraintLayout containerLayout,
                                         @NonNull ImageView btnManage,
                                         @NonNull DualFaceTargetBundleView sampleBundleView,
                                         @NonNull TextView btnCancel, @NonNull BLTextView btnMake,
                                         @NonNull TextView titleSelect,
                                         @NonNull DualFaceUserImgLibView userImgLibView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.btnManage = btnManage;
    this.sampleBundleView = sampleBundleView;
    this.btnCancel = btnCancel;
    this.btnMake = btnMake;
    this.titleSelect = titleSelect;
    this.userImgLibView = userImgLibView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDualFaceSelectingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from the root's layout
    // attributes, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDualFaceSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_dual_face_selecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDualFaceSelectingBinding bind(@NonNull View rootView) {
    // The container layout is the root view itself
    BLConstraintLayout containerLayout = (BLConstraintLayout) rootView;
    // The cast above runs first, so a root of another type fails with ClassCastException before
    // any child lookup; id lives outside the labeled block so that after a break it still holds
    // the failing id.
    int id;
    missingId: {
      id = R.id.iv_btn_manage;
      ImageView btnManage = rootView.findViewById(id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.sample_bundle_view;
      DualFaceTargetBundleView sampleBundleView = rootView.findViewById(id);
      if (sampleBundleView == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // For example, if tv_btn_make is absent, the three earlier lookups succeed, id is left at
      // R.id.tv_btn_make, and the break skips the remaining lookups, so only that first missing
      // view is reported.
      id = R.id.tv_btn_make;
      BLTextView btnMake = rootView.findViewById(id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.tv_title_select;
      TextView titleSelect = rootView.findViewById(id);
      if (titleSelect == null) {
        break missingId;
      }

      id = R.id.user_img_lib_view;
      DualFaceUserImgLibView userImgLibView = rootView.findViewById(id);
      if (userImgLibView == null) {
        break missingId;
      }

      return new DialogDualFaceSelectingBinding((BLConstraintLayout) rootView, containerLayout,
          btnManage, sampleBundleView, btnCancel, btnMake, titleSelect, userImgLibView);
    }
    // getResourceName turns the numeric id into its package:type/name form, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
