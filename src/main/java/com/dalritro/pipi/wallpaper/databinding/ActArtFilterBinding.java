/*
 * Binds the act_art_filter layout to typed fields: a save TextView, a bottom ConstraintLayout,
 * preview and close ImageViews, a filter RecyclerView and a category TabLayout. An instance comes
 * either from inflate, which inflates and then calls bind, or from bind on an existing root. bind
 * searches the root and its descendants by id and throws instead of returning a partly filled
 * holder. The holder keeps the root as getRoot's result, and its fields are final, so none changes
 * after construction.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.StringDecoder;

public final class ActArtFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TabLayout tlCategory;

  private ActArtFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btSave,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView imgPreView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvFilter, @NonNull TabLayout tlCategory) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.clBottom = clBottom;
    this.imgPreView = imgPreView;
    this.ivClose = ivClose;
    this.rvFilter = rvFilter;
    this.tlCategory = tlCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActArtFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArtFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the inflated root is available for bind either way. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.act_art_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActArtFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the earliest, btSave
      // here, is reported.
      id = R.id.btSave;
      TextView btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.imgPreView;
      ImageView imgPreView = rootView.findViewById(id);
      if (imgPreView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      TabLayout tlCategory = rootView.findViewById(id);
      if (tlCategory == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ActArtFilterBinding((ConstraintLayout) rootView, btSave, clBottom, imgPreView,
          ivClose, rvFilter, tlCategory);
    }
    // The message ends with the full resource name of the failed id, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
