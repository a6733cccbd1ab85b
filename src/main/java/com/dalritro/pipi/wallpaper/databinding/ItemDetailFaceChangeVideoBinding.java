/*
 * Binds the four child views of the item_detail_face_change_video layout: a floating
 * ConstraintLayout, a cover ImageView, an ExoPlayer StyledPlayerView and a TextView. bind looks
 * them up in the order clFloat, imgCover, surfaceView, tvSet, and the private constructor runs
 * only once all are found. The binding only stores the player view; no player is created or
 * attached in this code.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemDetailFaceChangeVideoBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final TextView tvSet;

  private ItemDetailFaceChangeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloat, @NonNull ImageView imgCover,
      @NonNull StyledPlayerView surfaceView, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.clFloat = clFloat;
    this.imgCover = imgCover;
    this.surfaceView = surfaceView;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailFaceChangeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFaceChangeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view the item root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_face_change_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailFaceChangeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clFloat;
      ConstraintLayout clFloat = rootView.findViewById(id);
      if (clFloat == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.surfaceView;
      // findViewById casts its result to the type of the assignment, so an element with this id
      // that is not a StyledPlayerView throws ClassCastException here rather than being treated as
      // missing.
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDetailFaceChangeVideoBinding((ConstraintLayout) rootView, clFloat, imgCover,
          surfaceView, tvSet);
    }
    // For example, with clFloat and imgCover found but surfaceView absent, the surfaceView
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
