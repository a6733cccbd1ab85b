/*
 * Gives typed access to the views of one inflated item_vip_list layout: a ConstraintLayout root,
 * an inner ConstraintLayout and five TextViews. Callers either use an inflate overload, which
 * always ends in bind, or call bind directly on an existing view tree. bind looks up each child by
 * id in a fixed order. At the first one it cannot find, it throws a NullPointerException naming
 * that id's resource, so any binding it returns has every field set.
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

import com.kwad.sdk.R;

import unnamed.StringDecoder;

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ItemVipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPre, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPre = tvPre;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_vip_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The lookup order decides which id is reported when several views are missing: the first
    // absent one in this sequence wins.
    missingId: {
      id = R.id.root;
      // findViewById also checks rootView itself, so this can match the root if the root carries
      // this id.
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvPre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout. Any other root type fails here with a
      // ClassCastException after all lookups succeed.
      return new ItemVipListBinding((ConstraintLayout) rootView, rootLayout, tvOriginPrice, tvPre,
          tvPrice, tvTag, tvTime);
    }
    // getResourceName returns the package, type and entry name of the missing id, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("")
        .concat(missingId));
  }
}
