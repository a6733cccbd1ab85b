/*
 * Binds the activity_i2v_result layout into one object with a typed field per view. Under a
 * LinearLayout root it holds a back image, a go-home text, a StyledPlayerView, a RecyclerView and
 * a share text. Both inflate overloads end in bind, which can also take a root inflated elsewhere.
 * bind looks up the five ids in a fixed order and builds the binding only if all are found. The
 * first missing id aborts binding with a NullPointerException naming that resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityI2vResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView goHomeButton;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RecyclerView shareRecycler;

  @NonNull
  public final TextView shareButton;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every field is
   * non-null.
   */
  private ActivityI2vResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView goHomeButton, @NonNull StyledPlayerView playerView, @NonNull RecyclerView shareRecycler, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.goHomeButton = goHomeButton;
    this.playerView = playerView;
    this.shareRecycler = shareRecycler;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityI2vResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches, so it cannot fail on
    // a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityI2vResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; it is attached afterwards only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_i2v_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityI2vResultBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.goHomeButton;
      TextView goHomeButton = rootView.findViewById(R.id.goHomeButton);
      if (goHomeButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.shareRecycler;
      // Only the RecyclerView itself is found here; no adapter or layout manager is set on it in
      // this class.
      RecyclerView shareRecycler = rootView.findViewById(R.id.shareRecycler);
      if (shareRecycler == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = rootView.findViewById(R.id.shareButton);
      if (shareButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise binding fails with a
      // ClassCastException.
      return new ActivityI2vResultBinding((LinearLayout) rootView, backButton, goHomeButton, playerView, shareRecycler, shareButton);
    }
    // Reached only through a break, so id is the first id whose lookup returned null; its resource
    // name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
