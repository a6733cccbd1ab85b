/*
 * Wraps the loading dialog layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind finds every child view once, checks
 * each against null and passes them all to the private constructor, so an instance exists only
 * when the whole layout was found. The ids come from two R classes, the app's own and a second
 * one, so the layout must carry ids from both.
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
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogHairChangeMakingLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout effectLayout;

  @NonNull
  public final ImageView imgBorder;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final LottieAnimationView previewAnimView;

  @NonNull
  public final TextView titleText;

  private DialogHairChangeMakingLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout effectLayout,
      @NonNull ImageView imgBorder, @NonNull ImageView imgPreview, @NonNull ImageView closeIcon,
      @NonNull LottieAnimationView animView, @NonNull LottieAnimationView previewAnimView,
      @NonNull TextView titleText) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.effectLayout = effectLayout;
    this.imgBorder = imgBorder;
    this.imgPreview = imgPreview;
    this.closeIcon = closeIcon;
    this.animView = animView;
    this.previewAnimView = previewAnimView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHairChangeMakingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflater builds no layout params for the root and its
    // layout_ attributes apply only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHairChangeMakingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view, so the inflated root is returned and not the parent.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_hair_change_making_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHairChangeMakingLoadingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clEffect;
      ConstraintLayout effectLayout = rootView.findViewById(id);
      if (effectLayout == null) {
        break missingId;
      }

      // This id and several later ones resolve against the second R class instead of the app's R.
      id = com.effect.kiyoduck.R.id.imgBorder;
      ImageView imgBorder = rootView.findViewById(id);
      if (imgBorder == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgPreView;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ltViewAnim;
      LottieAnimationView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.ltViewPreView;
      LottieAnimationView previewAnimView = rootView.findViewById(id);
      if (previewAnimView == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogHairChangeMakingLoadingBinding((ConstraintLayout) rootView, rootLayout,
          effectLayout, imgBorder, imgPreview, closeIcon, animView, previewAnimView, titleText);
    }
    // id still holds the last id tried. A layout that has clEffect but lacks imgBorder therefore
    // reports imgBorder's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
