/*
 * Binds the fragment_img_sticker_image layout, whose root is a ConstraintLayout holding one
 * RecyclerView. inflate inflates the layout unattached, optionally adds it to the given parent,
 * then calls bind. bind returns a binding only if rvImage is found and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class FragmentImgStickerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvImage;

  private FragmentImgStickerImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvImage) {
    this.rootLayout = rootLayout;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentImgStickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgStickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_img_sticker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgStickerImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(R.id.rvImage);
      if (rvImage == null) {
        break missingId;
      }

      // bind expects the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new FragmentImgStickerImageBinding((ConstraintLayout) rootView, rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
