/*
 * Binds the permission guide dialog's layout: bind looks up the four child views by id and keeps
 * them with the root for direct access. The root must be a LinearLayout, because bind casts it,
 * and getRoot returns that same view.
 */
package com.quaronia.nature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quaronia.nature.R;

/**
 *  权限引导弹窗
 **/
public final class NatureDialogPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoSetting;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHwShow;

  @NonNull
  public final TextView tvDescription;

  private NatureDialogPermissionGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoSetting,
      @NonNull ImageView ivClose, @NonNull LinearLayout llHwShow, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnGoSetting = btnGoSetting;
    this.ivClose = ivClose;
    this.llHwShow = llHwShow;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureDialogPermissionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed; for
      // example, a layout without ivClose ends with id = R.id.ivClose.
      id = R.id.btnGoSetting;
      TextView btnGoSetting = rootView.findViewById(id);
      if (btnGoSetting == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHwShow;
      LinearLayout llHwShow = rootView.findViewById(id);
      if (llHwShow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new NatureDialogPermissionGuideBinding((LinearLayout) rootView, btnGoSetting, ivClose, llHwShow,
          tvDescription);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, with an exception rather than leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
