/*
 * Binds the oblato_item_list_img_sticker layout, a ConstraintLayout root with a CardView, an
 * ImageView and a TextView. The inflate overloads inflate the layout, attach it when asked, and
 * call bind, which checks all three children and fails with a NullPointerException naming the
 * first one absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Instances exist only through bind, so cdCover, ivCover and tvMake are never null.
 */
public final class OblatoItemListImgStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvMake;

  private OblatoItemListImgStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdCover, @NonNull ImageView ivCover, @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.ivCover = ivCover;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblatoItemListImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblatoItemListImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards attaches the view once; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.oblato_item_list_img_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblatoItemListImgStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is cdCover, ivCover, tvMake; if ivCover is missing, cdCover is found, tvMake is
      // never searched, and id names ivCover.
      id = R.id.cdCover;
      CardView cdCover = rootView.findViewById(id);
      if (cdCover == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvMake;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new OblatoItemListImgStickerBinding((ConstraintLayout) rootView, cdCover, ivCover,
          tvMake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
