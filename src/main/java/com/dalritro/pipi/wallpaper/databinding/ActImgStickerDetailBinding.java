/*
 * Collects the nine child views of act_img_sticker_detail into final, non-null fields: an options
 * ConstraintLayout, background and sticker-root FrameLayouts, a back ImageView, an
 * ImageMattingView, a MinAbleTabLayout, add-image and confirm TextViews, and a ViewPager2. inflate
 * creates the tree without attaching it directly, optionally adds it to the parent, then runs bind
 * on the root. bind resolves every id, stopping at the first missing one, and only a fully
 * resolved set reaches the private constructor. getRoot returns the same root that bind received.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brimelor.base.view.stickerview.ImageMattingView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class ActImgStickerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flStickerRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageMattingView imgMattingView;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Arguments are positional, so bind must pass the two FrameLayouts and the two TextViews in this
   * order. Swapping either pair would still compile.
   */
  private ActImgStickerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptions, @NonNull FrameLayout flBackground,
      @NonNull FrameLayout flStickerRoot, @NonNull ImageView imgBack,
      @NonNull ImageMattingView imgMattingView, @NonNull MinAbleTabLayout tbCategory,
      @NonNull TextView tvAddImage, @NonNull TextView tvConfirm, @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.clOptions = clOptions;
    this.flBackground = flBackground;
    this.flStickerRoot = flStickerRoot;
    this.imgBack = imgBack;
    this.imgMattingView = imgMattingView;
    this.tbCategory = tbCategory;
    this.tvAddImage = tvAddImage;
    this.tvConfirm = tvConfirm;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout's root, not the parent. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.act_img_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgStickerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, from clOptions through vpImage, so the error always reports
      // the earliest missing view.
      id = R.id.clOptions;
      ConstraintLayout clOptions = rootView.findViewById(id);
      if (clOptions == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.flBackground;
      FrameLayout flBackground = rootView.findViewById(id);
      if (flBackground == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.flStickerRoot;
      FrameLayout flStickerRoot = rootView.findViewById(id);
      if (flStickerRoot == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgMattingView;
      // Types such as ImageMattingView and MinAbleTabLayout are assigned through findViewById's
      // generic return, so a view of another type with this id throws ClassCastException instead
      // of breaking out.
      ImageMattingView imgMattingView = rootView.findViewById(id);
      if (imgMattingView == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tbCategory;
      MinAbleTabLayout tbCategory = rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvAddImage;
      TextView tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.vpImage;
      ViewPager2 vpImage = rootView.findViewById(id);
      if (vpImage == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ActImgStickerDetailBinding((ConstraintLayout) rootView, clOptions, flBackground,
          flStickerRoot, imgBack, imgMattingView, tbCategory, tvAddImage, tvConfirm, vpImage);
    }
    // id holds the last id tried. For example, if every view up to tvAddImage exists but tvConfirm
    // does not, the message ends with tvConfirm's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
