/*
 * Wraps the inflated launch dispatch layout as a view binding that holds only its root view and
 * looks up no children. The inflate overloads build the view from the layout resource and pass it
 * to bind, which wraps it after a null check.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 启动跳转页
 */
public final class ActLaunchDispatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActLaunchDispatchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLaunchDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLaunchDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent while still returning the root itself, so the root can then be attached with
    // addView.
    View root = inflater.inflate(R.layout.act_launch_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLaunchDispatchBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException instead of being wrapped.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    return new ActLaunchDispatchBinding(rootView);
  }
}
