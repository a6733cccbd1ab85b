/*
 * Binds the fourteen views of the activity_i2v_making layout into one object with a typed field
 * per view. They sit under a ConstraintLayout root and include a StyledPlayerView, a
 * LottieAnimationView, a ProgressBar and two ConstraintLayout Groups. inflate builds the view tree
 * and hands its root to bind, and bind can also be called directly on a root inflated elsewhere.
 * bind checks the ids one after another and creates the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityI2vMakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Declared as a plain View, so any widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View viewFirstHolder;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final View viewInvisible;

  @NonNull
  public final ImageView ivSampleCover;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStatus;

  /**
   * A ConstraintLayout Group forwards its visibility to every view it references, so changing this
   * one field shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupPrepare;

  @NonNull
  public final Group groupMaking;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have returned non-null
   * views.
   */
  private ActivityI2vMakingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivPreview, @NonNull View viewFirstHolder, @NonNull ImageView ivSecond, @NonNull TextView tvDuration, @NonNull TextView btnSubmit, @NonNull View viewInvisible, @NonNull ImageView ivSampleCover, @NonNull StyledPlayerView playerView, @NonNull LottieAnimationView animView, @NonNull ProgressBar progressBar, @NonNull TextView tvStatus, @NonNull Group groupPrepare, @NonNull Group groupMaking) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivPreview = ivPreview;
    this.viewFirstHolder = viewFirstHolder;
    this.ivSecond = ivSecond;
    this.tvDuration = tvDuration;
    this.btnSubmit = btnSubmit;
    this.viewInvisible = viewInvisible;
    this.ivSampleCover = ivSampleCover;
    this.playerView = playerView;
    this.animView = animView;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
    this.groupPrepare = groupPrepare;
    this.groupMaking = groupMaking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityI2vMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container until the root is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityI2vMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. The manual
    // addView below means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_i2v_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityI2vMakingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run from btnBack down to groupMaking. If several ids are absent, the exception
      // names only the earliest one in this order.
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = rootView.findViewById(R.id.ivPreview);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.viewFirstHolder;
      View viewFirstHolder = rootView.findViewById(R.id.viewFirstHolder);
      if (viewFirstHolder == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = rootView.findViewById(R.id.ivSecond);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.viewInvisible;
      View viewInvisible = rootView.findViewById(R.id.viewInvisible);
      if (viewInvisible == null) {
        break missingId;
      }

      id = R.id.ivSampleCover;
      ImageView ivSampleCover = rootView.findViewById(R.id.ivSampleCover);
      if (ivSampleCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.animView;
      LottieAnimationView animView = rootView.findViewById(R.id.animView);
      if (animView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      // Group ids must be present like any other view; a layout without them fails to bind even
      // when all the visible widgets exist.
      id = R.id.groupPrepare;
      Group groupPrepare = rootView.findViewById(R.id.groupPrepare);
      if (groupPrepare == null) {
        break missingId;
      }

      id = R.id.groupMaking;
      Group groupMaking = rootView.findViewById(R.id.groupMaking);
      if (groupMaking == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or binding ends in a
      // ClassCastException instead of returning.
      return new ActivityI2vMakingBinding((ConstraintLayout) rootView, btnBack, ivPreview, viewFirstHolder, ivSecond, tvDuration, btnSubmit, viewInvisible, ivSampleCover, playerView, animView, progressBar, tvStatus, groupPrepare, groupMaking);
    }
    // Reached only by a break, so id is the first id whose lookup returned null, and its resource
    // name ends the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
