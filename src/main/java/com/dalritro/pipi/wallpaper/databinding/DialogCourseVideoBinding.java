/*
 * Binds the dialog_course_video layout, giving typed access to its close image and an ExoPlayer
 * StyledPlayerView. inflate creates the tree and passes the root to bind. bind resolves both
 * children by id and builds the binding. The player view is only located here; playback is set up
 * by whoever uses the binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import unnamed.StringDecoder;

public final class DialogCourseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Called only from bind once both views are known to exist.
   */
  private DialogCourseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false means the parent contributes only layout parameters; adding the root happens
    // below on request.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_course_video, parent,
        false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseVideoBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Only two lookups; a null from either one exits with id naming the view that failed.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.playerView;
      // findViewById returns the view already created from the layout; the assignment to
      // StyledPlayerView assumes that view has this type.
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new DialogCourseVideoBinding((ConstraintLayout) rootView, imgClose, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs a decoded prefix with the missing resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
