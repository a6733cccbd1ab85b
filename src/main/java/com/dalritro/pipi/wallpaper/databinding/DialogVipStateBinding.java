/*
 * Binds the dialog_vip_state layout, exposing its root and six child views as final fields.
 * inflate produces the tree, and bind finds the children by id before constructing the object. The
 * first absent child ends the search with a NullPointerException naming its resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 *  Vip状态
 **/
public final class DialogVipStateBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot hands back this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoVipStateRootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVipText1;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvVipDate;

  /**
   * All seven references are stored as given; nothing here checks them, since bind already has.
   */
  private DialogVipStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoVipStateRootView, @NonNull FrameLayout flCover,
      @NonNull ImageView imgBack, @NonNull ImageView imgVipText1,
      @NonNull StyledPlayerView playerView, @NonNull TextView tvVipDate) {
    this.rootView = rootView;
    this.clNoVipStateRootView = clNoVipStateRootView;
    this.flCover = flCover;
    this.imgBack = imgBack;
    this.imgVipText1 = imgVipText1;
    this.playerView = playerView;
    this.tvVipDate = tvVipDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, when present, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_vip_state, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed check jump straight to the error path with id already
    // naming the view that failed, e.g. a missing imgVipText1 after the first three succeeded.
    missingId: {
      id = R.id.clNoVipStateRootView;
      ConstraintLayout clNoVipStateRootView = rootView.findViewById(id);
      if (clNoVipStateRootView == null) {
        break missingId;
      }

      // From here the ids come from the imported R class, except imgVipText1, which uses the app's
      // own.
      id = com.effect.kiyoduck.R.id.flCover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgVipText1;
      ImageView imgVipText1 = rootView.findViewById(id);
      if (imgVipText1 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvVipDate;
      TextView tvVipDate = rootView.findViewById(id);
      if (tvVipDate == null) {
        break missingId;
      }

      // Only reached with all six children found; a root that is not a ConstraintLayout fails this
      // cast.
      return new DialogVipStateBinding((ConstraintLayout) rootView, clNoVipStateRootView,
          flCover, imgBack, imgVipText1, playerView, tvVipDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
