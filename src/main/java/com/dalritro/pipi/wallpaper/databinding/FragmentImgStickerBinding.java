/*
 * Binds the views of the fragment_img_sticker layout to typed fields: an app bar, a banner image,
 * a refresh layout, a tab layout and a pager. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all five are found. On the first missing view it throws a NullPointerException naming that
 * view's resource, so callers get either a fully populated binding or none.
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

public final class FragmentImgStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final SmartRefreshLayout srlImgSticker;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final ViewPager2 vpCategory;

  /**
   * Only bind calls this, after checking that every view is non-null, so the public final fields
   * are never null once a binding exists.
   */
  private FragmentImgStickerBinding(@NonNull FrameLayout rootFrame,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBanner,
      @NonNull SmartRefreshLayout srlImgSticker, @NonNull MinAbleTabLayout tbCategory,
      @NonNull ViewPager2 vpCategory) {
    this.rootFrame = rootFrame;
    this.appBarLayout = appBarLayout;
    this.ivBanner = ivBanner;
    this.srlImgSticker = srlImgSticker;
    this.tbCategory = tbCategory;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_img_sticker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgStickerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(com.effect.kiyoduck.R.id.ivBanner);
      if (ivBanner == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.srlImgSticker;
      SmartRefreshLayout srlImgSticker = rootView.findViewById(com.effect.kiyoduck.R.id.srlImgSticker);
      if (srlImgSticker == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tbCategory;
      MinAbleTabLayout tbCategory = rootView.findViewById(com.effect.kiyoduck.R.id.tbCategory);
      if (tbCategory == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.vpCategory;
      ViewPager2 vpCategory = rootView.findViewById(com.effect.kiyoduck.R.id.vpCategory);
      if (vpCategory == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if the view passed in
      // is not a FrameLayout.
      return new FragmentImgStickerBinding((FrameLayout) rootView, appBarLayout, ivBanner,
          srlImgSticker, tbCategory, vpCategory);
    }
    // id still holds the last lookup tried. For example, if only tbCategory is absent, the first
    // three checks pass and the message ends with tbCategory's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
