/*
 * Binds the fragment_img_sticker_nice_3030337 layout: a FrameLayout root with an app bar, a
 * refresh layout, a tab layout and a pager, the same views as the sticker fragment binding without
 * the banner image. Each inflate call routes through bind, which checks the four ids in order and
 * returns a binding only when all are present. The first absent view ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class FragmentImgStickerNice3030337Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SmartRefreshLayout srlImgSticker;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final ViewPager2 vpCategory;

  private FragmentImgStickerNice3030337Binding(@NonNull FrameLayout rootFrame,
      @NonNull AppBarLayout appBarLayout, @NonNull SmartRefreshLayout srlImgSticker,
      @NonNull MinAbleTabLayout tbCategory, @NonNull ViewPager2 vpCategory) {
    this.rootFrame = rootFrame;
    this.appBarLayout = appBarLayout;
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
  public static FragmentImgStickerNice3030337Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgStickerNice3030337Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_img_sticker_nice_3030337, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgStickerNice3030337Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return inside is
    // reached only when all four views exist.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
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

      // rootView is cast to FrameLayout unchecked, so a different root type throws
      // ClassCastException.
      return new FragmentImgStickerNice3030337Binding((FrameLayout) rootView, appBarLayout,
          srlImgSticker, tbCategory, vpCategory);
    }
    // getResourceName gives the package:type/entry form of the id kept from the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
