/*
 * Binds the common tab item layout, a RelativeLayout root holding a tab container and a text
 * label. inflate builds the item and passes it to bind. bind looks up the container and then the
 * label, and throws a NullPointerException naming the first id it cannot find.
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

public final class TabItemCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById also checks the root itself, so if the root carries the rlTabItem id, this field
   * is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout tabItemLayout;

  @NonNull
  public final TextView tabItemText;

  private TabItemCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabItemLayout, @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemLayout = tabItemLayout;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. If attachToParent is true, the addView below adds it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error names rlTabItem.
      id = R.id.rlTabItem;
      RelativeLayout tabItemLayout = rootView.findViewById(id);
      if (tabItemLayout == null) {
        break missingId;
      }

      // The label id is read from com.effect.kiyoduck.R, while the container id comes from this
      // package's R.
      id = com.effect.kiyoduck.R.id.tvTabItem;
      TextView tabItemText = rootView.findViewById(id);
      if (tabItemText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new TabItemCommonBinding((RelativeLayout) rootView, tabItemLayout, tabItemText);
    }
    // Reached only through a break; the message ends with the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
