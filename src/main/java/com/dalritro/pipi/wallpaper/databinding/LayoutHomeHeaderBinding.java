/*
 * Binds the layout_home_header layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the single RecyclerView by id and wraps it with the root in a holder
 * whose fields cannot be reassigned, so callers read rvTopBanner and getRoot instead of calling
 * findViewById themselves.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.wallpaper.base.custom.SuperFrameLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final SuperFrameLayout rootView;

  @NonNull
  public final RecyclerView rvTopBanner;

  private LayoutHomeHeaderBinding(@NonNull SuperFrameLayout rootView,
      @NonNull RecyclerView rvTopBanner) {
    this.rootView = rootView;
    this.rvTopBanner = rvTopBanner;
  }

  @Override
  @NonNull
  public SuperFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching happens in the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = R.id.rvTopBanner;
    RecyclerView rvTopBanner = rootView.findViewById(id);
    // A missing view fails fast with a NullPointerException whose message ends with the resource
    // name of the absent id, so a layout that no longer matches this binding shows up here.
    if (rvTopBanner == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    // If the root is not a SuperFrameLayout, this cast throws ClassCastException even though the
    // RecyclerView was found.
    return new LayoutHomeHeaderBinding((SuperFrameLayout) rootView, rvTopBanner);
  }
}
