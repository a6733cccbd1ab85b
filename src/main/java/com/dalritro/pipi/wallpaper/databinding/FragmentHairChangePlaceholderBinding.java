/*
 * Binds the fragment_hair_change_placeholder layout, whose only exposed view is its root
 * ConstraintLayout. Inflating forwards the root to bind, which wraps it directly since there are
 * no child ids to look up.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 *  空内容的占位Fragment
 **/
public final class FragmentHairChangePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentHairChangePlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHairChangePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHairChangePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hair_change_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHairChangePlaceholderBinding bind(@NonNull View rootView) {
    // With no children to check, a null root is the only failure handled here, and its message is
    // the decoded text alone with no resource name.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // The cast assumes the layout's root is a ConstraintLayout.
    return new FragmentHairChangePlaceholderBinding((ConstraintLayout) rootView);
  }
}
