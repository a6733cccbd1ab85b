/*
 * Binds the layout_homt_tab_item layout, a RelativeLayout root holding a nested RelativeLayout and
 * a TextView. inflate builds the tree and delegates to bind. bind checks both views in order and
 * builds the holder only when both exist, so its fields are never null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutHomtTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTabItem;

  @NonNull
  public final TextView tvTabItem;

  private LayoutHomtTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTabItem, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.rlTabItem = rlTabItem;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomtTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomtTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_homt_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomtTabItemBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = R.id.rlTabItem;
    // findViewById searches rootView and its descendants. The first id that resolves to no view
    // throws, and the message ends with that id's resource name.
    RelativeLayout rlTabItem = rootView.findViewById(id);
    if (rlTabItem == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    // tvTabItem's id is read from com.effect.kiyoduck.R, while rlTabItem's comes from this app's
    // R. Each must match an id actually present in the inflated layout.
    id = com.effect.kiyoduck.R.id.tvTabItem;
    TextView tvTabItem = rootView.findViewById(id);
    if (tvTabItem == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    // bind accepts any View but casts it to RelativeLayout, so a root of another type throws
    // ClassCastException after both lookups succeed.
    return new LayoutHomtTabItemBinding((RelativeLayout) rootView, rlTabItem, tvTabItem);
  }
}
