/*
 * Wraps the inflated dialog layout. bind looks up btnConfirm and tvMessage under the given root
 * and stores them with the root, which getRoot returns.
 */
package com.dalritro.pipi.wallpaper.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.base.R;

/**
 * 权限说明弹窗（dialog_permission_pre_tips）
 */
public final class DialogPermissionPreTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogPermissionPreTipsBinding(@NonNull View rootView, @NonNull TextView btnConfirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPreTipsBinding bind(@NonNull View rootView) {
    // Neither lookup is checked. Each field holds whatever findViewById returns, and no exception
    // is raised here for a missing id.
    return new DialogPermissionPreTipsBinding(rootView, rootView.findViewById(R.id.btnConfirm),
        rootView.findViewById(R.id.tvMessage));
  }
}
