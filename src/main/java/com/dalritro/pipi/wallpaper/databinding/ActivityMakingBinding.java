/*
 * Wraps the activity_making layout so callers get typed references to its views. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up eight required child
 * views by id and stores them, with the ConstraintLayout root, through the private constructor.
 * Because bind is the only path to that constructor, every instance holds all eight views. If any
 * of them is absent, construction stops with a NullPointerException that carries that view's
 * resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.elment.MakingProgressBar;

import unnamed.StringDecoder;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so the
 * references never change after creation.
 */
public final class ActivityMakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdImage;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView laLoading;

  @NonNull
  public final MakingProgressBar makingProgressBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPass;

  private ActivityMakingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdImage,
      @NonNull FrameLayout flAd, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull LottieAnimationView laLoading, @NonNull MakingProgressBar makingProgressBar,
      @NonNull TextView tv1, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.cdImage = cdImage;
    this.flAd = flAd;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.laLoading = laLoading;
    this.makingProgressBar = makingProgressBar;
    this.tv1 = tv1;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root are ignored. A false attachToParent also keeps the addView branch
    // from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so root is always the layout's own
    // root and not the parent; attachment is done separately below. A non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_making, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.cdImage;
      CardView cdImage = rootView.findViewById(id);
      if (cdImage == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.laLoading;
      LottieAnimationView laLoading = rootView.findViewById(id);
      if (laLoading == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.makingProgressBar;
      MakingProgressBar makingProgressBar = rootView.findViewById(id);
      if (makingProgressBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvPass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new ActivityMakingBinding((ConstraintLayout) rootView, cdImage, flAd, ivClose, ivImage,
          laLoading, makingProgressBar, tv1, tvPass);
    }
    // id still holds the last id tried, so the name is that of the missing view. For example, if
    // cdImage is found but flAd is not, the message names flAd's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
