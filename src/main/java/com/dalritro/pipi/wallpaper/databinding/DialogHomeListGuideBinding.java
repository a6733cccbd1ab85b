/*
 * Binds the home list guide dialog: a card, three images and a plain content view. The imported R
 * here is a second R class, so most ids resolve there. The layout and img1 are qualified with the
 * app's R. inflate hands off to bind, which finds each child, stops at the first missing one and
 * otherwise builds the binding with all five.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class DialogHomeListGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView fingerImage;

  @NonNull
  public final ImageView previewImage;

  /**
   * This field is typed only as View, so a view of any class with that id passes the lookup.
   */
  @NonNull
  public final View contentView;

  private DialogHomeListGuideBinding(@NonNull ConstraintLayout root, @NonNull CardView cardView,
      @NonNull ImageView imageView1, @NonNull ImageView fingerImage,
      @NonNull ImageView previewImage, @NonNull View contentView) {
    this.root = root;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.fingerImage = fingerImage;
    this.previewImage = previewImage;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHomeListGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fully qualified because the unqualified R in this class refers to the second R
    // class.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_home_list_guide, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeListGuideBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cdView resolves against the imported R, not the app's R.
      id = R.id.cdView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // img1 is the one child id taken from the app's R, so it must be defined there.
      id = com.dalritro.pipi.wallpaper.R.id.img1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgFinger;
      ImageView fingerImage = rootView.findViewById(id);
      if (fingerImage == null) {
        break missingId;
      }

      id = R.id.imgPreView;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.vRoot;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The cast runs after every child has been found, so a root of another type throws
      // ClassCastException here.
      return new DialogHomeListGuideBinding((ConstraintLayout) rootView, cardView, imageView1,
          fingerImage, previewImage, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
