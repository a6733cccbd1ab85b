/*
 * Binds the views of the oblato_fragment_img_sticker layout, a FrameLayout root with an app bar,
 * two banner images, a refresh layout, a tab layout and a ViewPager2. Both inflate overloads end
 * in bind, which can also take an already inflated root. bind resolves each child by id once and
 * keeps it in a final field, so callers read views from this object instead of searching the tree
 * again.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

/**
 * Built only by bind after every lookup succeeded, so each public view field is non-null for the
 * object's life.
 */
public final class OblatoFragmentImgStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivBanner2;

  @NonNull
  public final SmartRefreshLayout srlImgSticker;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final ViewPager2 vpCategory;

  private OblatoFragmentImgStickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBanner1,
      @NonNull ImageView ivBanner2, @NonNull SmartRefreshLayout srlImgSticker,
      @NonNull MinAbleTabLayout tbCategory, @NonNull ViewPager2 vpCategory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.srlImgSticker = srlImgSticker;
    this.tbCategory = tbCategory;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblatoFragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblatoFragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while attachment is left to the step below, so the view is added once.
    View root = inflater.inflate(R.layout.oblato_fragment_img_sticker, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblatoFragmentImgStickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id at the first missing
    // child; if ivBanner2 is absent, appBarLayout and ivBanner1 are found and the exception names
    // ivBanner2 through getResourceName.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivBanner1;
      ImageView ivBanner1 = rootView.findViewById(id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivBanner2;
      ImageView ivBanner2 = rootView.findViewById(id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.srlImgSticker;
      SmartRefreshLayout srlImgSticker = rootView.findViewById(id);
      if (srlImgSticker == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tbCategory;
      MinAbleTabLayout tbCategory = rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.vpCategory;
      ViewPager2 vpCategory = rootView.findViewById(id);
      if (vpCategory == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout.
      return new OblatoFragmentImgStickerBinding((FrameLayout) rootView, appBarLayout, ivBanner1,
          ivBanner2, srlImgSticker, tbCategory, vpCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
