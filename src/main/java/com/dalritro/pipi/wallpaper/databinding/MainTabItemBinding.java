/*
 * Gives typed access to a main tab item, which is an icon and a name label inside a RelativeLayout
 * root. inflate creates the item and passes it to bind. bind throws a NullPointerException naming
 * the missing id if either child is absent.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class MainTabItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; both child fields are found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  private MainTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params here; attaching happens in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the name, so if both are missing, id still holds
    // main_iv_item_icon when the block breaks.
    missingId: {
      id = R.id.main_iv_item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.main_tv_item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new MainTabItemBinding((RelativeLayout) rootView, itemIcon, itemName);
    }
    // The exception message ends with the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
