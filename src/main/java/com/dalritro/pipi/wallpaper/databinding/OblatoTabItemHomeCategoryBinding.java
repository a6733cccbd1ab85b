/*
 * Binds the oblato_tab_item_home_category layout, whose root is a RelativeLayout containing a
 * prefix image, a tab label and a viewSel view. inflate creates the tree and passes it to bind.
 * bind finds the three children by id. The binding then exposes them as final fields tied to that
 * root.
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

public final class OblatoTabItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrefix;

  @NonNull
  public final TextView tvTabItem;

  @NonNull
  public final View viewSel;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private OblatoTabItemHomeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrefix, @NonNull TextView tvTabItem, @NonNull View viewSel) {
    this.rootView = rootView;
    this.ivPrefix = ivPrefix;
    this.tvTabItem = tvTabItem;
    this.viewSel = viewSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblatoTabItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblatoTabItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout parameters without adding
    // it yet.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.oblato_tab_item_home_category,
        parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblatoTabItemHomeCategoryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A null lookup exits with id set to that child's id; for example, a missing viewSel is
    // reported only after ivPrefix and tvTabItem are found.
    missingId: {
      id = R.id.ivPrefix;
      ImageView ivPrefix = rootView.findViewById(id);
      if (ivPrefix == null) {
        break missingId;
      }

      id = R.id.tvTabItem;
      TextView tvTabItem = rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = R.id.viewSel;
      // Declared as plain View, so any widget type with this id satisfies the lookup.
      View viewSel = rootView.findViewById(id);
      if (viewSel == null) {
        break missingId;
      }

      // Unlike the dialog bindings, this root is cast to RelativeLayout, and any other root type
      // throws ClassCastException.
      return new OblatoTabItemHomeCategoryBinding((RelativeLayout) rootView, ivPrefix, tvTabItem,
          viewSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a decoded prefix followed by the missing resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
