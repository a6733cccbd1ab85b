/*
 * Binds the fragment_last_name_avatar_list layout: a FrameLayout root holding a PageRefreshLayout
 * and a RecyclerView. Both inflate overloads end in bind, which looks up page and then rv_list and
 * constructs the binding once both exist. A missing view raises a NullPointerException naming its
 * resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.brv.PageRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentLastNameAvatarListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * page and rvList are each found by id from the root, so bind does not require either one to sit
   * inside the other.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  private FragmentLastNameAvatarListBinding(@NonNull FrameLayout rootFrame,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList) {
    this.rootFrame = rootFrame;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FragmentLastNameAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastNameAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_last_name_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastNameAvatarListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The lookup order sets which view is reported when several are missing. If both are absent,
    // only page is named, because the first failure exits the block.
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = rootView.findViewById(R.id.page);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentLastNameAvatarListBinding((FrameLayout) rootView, page, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
