/*
 * Binds the home category tab item layout, a prefix icon and a text label inside a RelativeLayout
 * root. inflate creates the item and hands it to bind. bind resolves the icon and then the label,
 * and throws a NullPointerException naming the first id that is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class TabItemHomeCategoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; both child fields are descendants of it or the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final TextView tabItemText;

  private TabItemHomeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView prefixIcon, @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.prefixIcon = prefixIcon;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from this package's R, while both child ids in bind come from
    // com.effect.kiyoduck.R. Attaching via addView needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.tab_item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the label, so if both are missing, the error names ivPrefix.
      id = R.id.ivPrefix;
      ImageView prefixIcon = rootView.findViewById(id);
      if (prefixIcon == null) {
        break missingId;
      }

      // Reached only when the icon was found, so a failure here names tvTabItem.
      id = R.id.tvTabItem;
      TextView tabItemText = rootView.findViewById(id);
      if (tabItemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new TabItemHomeCategoryBinding((RelativeLayout) rootView, prefixIcon, tabItemText);
    }
    // Converts the failed id into its full resource name and appends it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
