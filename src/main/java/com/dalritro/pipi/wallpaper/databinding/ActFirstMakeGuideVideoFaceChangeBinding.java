/*
 * Exposes the views of act_first_make_guide_video_face_change as final fields: two ImageViews, a
 * RelativeLayout, an ExoPlayer StyledPlayerView and a TextView. inflate turns the layout into
 * views and hands the root to bind, which checks each expected child by id in declaration order.
 * Only when all five exist does bind wrap them with the root; otherwise it throws, so no caller
 * receives a holder with a null view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActFirstMakeGuideVideoFaceChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final TextView tvMake;

  /**
   * Private, so the only path in is bind, which has already verified every argument.
   */
  private ActFirstMakeGuideVideoFaceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView imgFinger, @NonNull RelativeLayout rlBack,
      @NonNull StyledPlayerView surfaceView, @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.img1 = img1;
    this.imgFinger = imgFinger;
    this.rlBack = rlBack;
    this.surfaceView = surfaceView;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstMakeGuideVideoFaceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root that gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstMakeGuideVideoFaceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_first_make_guide_video_face_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstMakeGuideVideoFaceChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgFinger;
      ImageView imgFinger = rootView.findViewById(id);
      if (imgFinger == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.surfaceView;
      // findViewById is generic, so a view with this id of a type other than StyledPlayerView
      // fails with ClassCastException on assignment rather than being treated as missing.
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvMake;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new ActFirstMakeGuideVideoFaceChangeBinding((ConstraintLayout) rootView, img1,
          imgFinger, rlBack, surfaceView, tvMake);
    }
    // id names the first null lookup. For example, with img1 and imgFinger present but rlBack
    // absent, the message ends with rlBack's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
