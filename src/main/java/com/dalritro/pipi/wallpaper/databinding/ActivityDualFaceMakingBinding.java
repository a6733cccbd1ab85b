/*
 * Gives typed access to the activity_dual_face_making layout. bind finds backButton, thumbImage
 * and progressView under the root and keeps them with it; progressView is a MakingProgressBar.
 * inflate creates the tree and hands it to bind, so building through either path fails at once
 * when a view is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dalritro.pipi.wallpaper.detail.elment.MakingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityDualFaceMakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final MakingProgressBar progressView;

  private ActivityDualFaceMakingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView thumbImage, @NonNull MakingProgressBar progressView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.thumbImage = thumbImage;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualFaceMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualFaceMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dual_face_making, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because the inflate above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualFaceMakingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.progressView;
      // A view with this id but a different class throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      MakingProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityDualFaceMakingBinding((LinearLayout) rootView, backButton, thumbImage, progressView);
    }
    // Example: with thumbImage absent, id is R.id.thumbImage here, and progressView was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
