/*
 * Gives typed access to the views of the dialog_single_grant_vip_full layout. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up nine child views by id and hands
 * them, with the root cast to ConstraintLayout, to the private constructor. If any lookup fails,
 * bind throws a NullPointerException naming the first missing id, so an instance exists only when
 * every field holds a view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.effect.kiyoduck.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import unnamed.StringDecoder;

public final class DialogSingleGrantVipFullBinding implements ViewBinding {
  /**
   * The same view object bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RelativeLayout rlGrantVip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAutoRenewAgreement;

  @NonNull
  public final TextView tvProductDes;

  /**
   * Private, so instances are made only by bind after every argument has been checked for null.
   */
  private DialogSingleGrantVipFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ImageView imgBack,
      @NonNull LottieAnimationView lottieView, @NonNull StyledPlayerView playerView,
      @NonNull RelativeLayout rlGrantVip, @NonNull TextView tv1, @NonNull TextView tvAgreement,
      @NonNull TextView tvAutoRenewAgreement, @NonNull TextView tvProductDes) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.imgBack = imgBack;
    this.lottieView = lottieView;
    this.playerView = playerView;
    this.rlGrantVip = rlGrantVip;
    this.tv1 = tv1;
    this.tvAgreement = tvAgreement;
    this.tvAutoRenewAgreement = tvAutoRenewAgreement;
    this.tvProductDes = tvProductDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleGrantVipFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleGrantVipFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_single_grant_vip_full, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleGrantVipFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order with id set just before each, so when several views are absent
    // the one reported is the earliest; if both imgBack and tv1 are missing, the message names
    // imgBack.
    missingId: {
      id = R.id.flCover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlGrantVip;
      RelativeLayout rlGrantVip = rootView.findViewById(id);
      if (rlGrantVip == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAutoRenewAgreement;
      TextView tvAutoRenewAgreement = rootView.findViewById(id);
      if (tvAutoRenewAgreement == null) {
        break missingId;
      }

      id = R.id.tvProductDes;
      TextView tvProductDes = rootView.findViewById(id);
      if (tvProductDes == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogSingleGrantVipFullBinding((ConstraintLayout) rootView, flCover, imgBack,
          lottieView, playerView, rlGrantVip, tv1, tvAgreement, tvAutoRenewAgreement,
          tvProductDes);
    }
    // getResourceName gives the id's full name in package:type/entry form, which is appended to
    // the decoded prefix as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
