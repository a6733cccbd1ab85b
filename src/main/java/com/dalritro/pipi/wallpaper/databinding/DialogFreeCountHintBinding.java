/*
 * Binds the free-count hint dialog, exposing two nested ConstraintLayouts, a close image, and the
 * reward title, detail and image views. inflate delegates to bind, which resolves six children in
 * a fixed order and builds the binding only if all exist; otherwise it throws with the missing
 * child's resource name. The first two ids come from the imported R class and the last four from
 * the app's R class.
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

public final class DialogFreeCountHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final TextView rewardDetail;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView rewardTitle;

  private DialogFreeCountHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirmLayout, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout labelLayout, @NonNull TextView rewardDetail,
      @NonNull ImageView rewardImage, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.imgClose = imgClose;
    this.labelLayout = labelLayout;
    this.rewardDetail = rewardDetail;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeCountHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeCountHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so the binding's root is always
    // the layout root even when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_free_count_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeCountHintBinding bind(@NonNull View rootView) {
    // The labeled block is the single exit for every failed lookup; breaking out of it is the only
    // path to the throw.
    int id;
    missingId: {
      id = R.id.confirm;
      ConstraintLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // From here the ids switch to the app's R class; changing either qualifier changes which
      // numeric id is searched.
      id = com.dalritro.pipi.wallpaper.R.id.label;
      ConstraintLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rewardDetail;
      TextView rewardDetail = rootView.findViewById(id);
      if (rewardDetail == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rewardImage;
      ImageView rewardImage = rootView.findViewById(id);
      if (rewardImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rewardTitle;
      TextView rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      return new DialogFreeCountHintBinding((ConstraintLayout) rootView, confirmLayout, imgClose,
          labelLayout, rewardDetail, rewardImage, rewardTitle);
    }
    // Reached only after a break: for example, if rewardImage is absent, id still equals
    // R.id.rewardImage and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
