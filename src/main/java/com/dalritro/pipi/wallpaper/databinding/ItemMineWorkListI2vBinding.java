/*
 * Binds a work list item: a FrameLayout root over a cover image, a state image, a plain view used
 * as a selection mask and a state text view. bind looks up the four children by id; inflate
 * creates the view from its layout and passes it to bind. The binding is built only when every
 * child is found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemMineWorkListI2vBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final View selectMask;

  @NonNull
  public final TextView tvState;

  private ItemMineWorkListI2vBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivState, @NonNull View selectMask, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.selectMask = selectMask;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineWorkListI2vBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineWorkListI2vBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_work_list_i2v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so an attached root stays in the parent
    // even if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ItemMineWorkListI2vBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; breaking out of the block below leaves it at the
    // first missing view's id, which the exception then names.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.selectMask;
      View selectMask = rootView.findViewById(id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Lookup order iv_cover, ivState, selectMask, tvState decides which id is reported when
      // several are missing: only the first of them.
      return new ItemMineWorkListI2vBinding((FrameLayout) rootView, ivCover, ivState, selectMask,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
