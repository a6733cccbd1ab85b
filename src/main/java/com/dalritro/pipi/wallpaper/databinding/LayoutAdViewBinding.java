/*
 * Gives typed access to layout_ad_view: a ConstraintLayout root, a nested ConstraintLayout and a
 * TextView. inflate builds the tree and hands it to bind. bind resolves the two children by id and
 * reuses the root itself for rootLayout. When a lookup fails, it throws a NullPointerException
 * with the missing id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adVipEntry;

  /**
   * Always the same object that getRoot returns, because bind passes the root view for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvProgress;

  private LayoutAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adVipEntry, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.adVipEntry = adVipEntry;
    this.rootLayout = rootLayout;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's root is returned; the optional attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.adVipEntry;
      ConstraintLayout adVipEntry = rootView.findViewById(id);
      if (adVipEntry == null) {
        break missingId;
      }

      // Not looked up by id, so no missing-id check applies here. If the root is not a
      // ConstraintLayout, this cast throws a ClassCastException before tvProgress is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutAdViewBinding((ConstraintLayout) rootView, adVipEntry, rootLayout,
          tvProgress);
    }
    // After a break, id still holds the last value assigned: either adVipEntry's or tvProgress's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("")
        .concat(missingId));
  }
}
