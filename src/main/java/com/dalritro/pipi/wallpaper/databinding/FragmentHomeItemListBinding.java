/*
 * Binds the fragment_home_item_list layout, exposing its root, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree, and bind finds both children by id, checking
 * listHomeTab first, before constructing the object. A missing child raises a NullPointerException
 * carrying its resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringDecoder;

/**
 *  首页列表
 **/
public final class FragmentHomeItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listHomeTab;

  @NonNull
  public final SmartRefreshLayout srlHomeTab;

  private FragmentHomeItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listHomeTab, @NonNull SmartRefreshLayout srlHomeTab) {
    this.rootView = rootView;
    this.listHomeTab = listHomeTab;
    this.srlHomeTab = srlHomeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class while both ids in bind come from the imported one;
    // each id must match the one used in this layout.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_home_item_list, parent, false);
    // A true flag needs a non-null parent, because the inflated root is added to it here rather
    // than by inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.listHomeTab;
      RecyclerView listHomeTab = rootView.findViewById(id);
      if (listHomeTab == null) {
        break missingId;
      }

      id = R.id.srlHomeTab;
      SmartRefreshLayout srlHomeTab = rootView.findViewById(id);
      if (srlHomeTab == null) {
        break missingId;
      }

      // Both lookups returned views; the root is cast to ConstraintLayout, which fails if the
      // layout's root has another type.
      return new FragmentHomeItemListBinding((ConstraintLayout) rootView, listHomeTab,
          srlHomeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
