/*
 * Binds the transition page layout to typed fields: a continue area, two images, a Lottie
 * animation, countdown and play-ad texts, and three plain views. inflate builds the layout and
 * passes it to bind. bind finds each child by id in a fixed order and returns a binding holding
 * all of them, or throws with the resource name of the first id it could not find. Every field is
 * final and set once, so a binding always refers to the views of one inflated tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

/**
 * Instances come only from bind, because the constructor is private; the root stays private and is
 * exposed through getRoot.
 */
public final class ActTransitionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout continueLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LottieAnimationView transitionAnimation;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView playAdText;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActTransitionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout continueLayout, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull LottieAnimationView transitionAnimation, @NonNull TextView countdownText,
      @NonNull TextView playAdText, @NonNull View view1, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.continueLayout = continueLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.transitionAnimation = transitionAnimation;
    this.countdownText = countdownText;
    this.playAdText = playAdText;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransitionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransitionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params; attach is false so that
    // inflate returns this layout's root, not the parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.act_transition_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransitionPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the labeled block at its own check and reaches the shared
    // reporting code below with id still set. For example, if img2 is absent, the block exits
    // there and id holds img2's id for the message.
    missingId: {
      id = R.id.clContinue;
      ConstraintLayout continueLayout = rootView.findViewById(id);
      if (continueLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.lottieTransitionBg;
      LottieAnimationView transitionAnimation = rootView.findViewById(id);
      if (transitionAnimation == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvPlayAd;
      TextView playAdText = rootView.findViewById(id);
      if (playAdText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.v1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.v3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.v4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout, and any other root type throws ClassCastException.
      return new ActTransitionPageBinding((ConstraintLayout) rootView, continueLayout, image1,
          image2, transitionAnimation, countdownText, playAdText, view1, view3, view4);
    }
    // getResourceName turns the failed id into its package:type/name form, which is appended to
    // the exception text so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
