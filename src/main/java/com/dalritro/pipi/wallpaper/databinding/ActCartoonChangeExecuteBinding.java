/*
 * Gives typed, non-null access to the views of act_cartoon_change_execute: a save TextView, a
 * cartoon RecyclerView, a bottom ConstraintLayout and two ImageViews for preview and close. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches
 * and then calls bind. bind resolves each id against the root and only then calls the private
 * constructor, so a holder exists only for a complete layout.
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

import unnamed.StringDecoder;

public final class ActCartoonChangeExecuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final RecyclerView cartoonList;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Stores the references bind has already checked. No lookup happens here.
   */
  private ActCartoonChangeExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSave, @NonNull RecyclerView cartoonList, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView imgPreView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cartoonList = cartoonList;
    this.clBottom = clBottom;
    this.imgPreView = imgPreView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCartoonChangeExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCartoonChangeExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.act_cartoon_change_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCartoonChangeExecuteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btSave;
      TextView btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cartoonList;
      RecyclerView cartoonList = rootView.findViewById(id);
      if (cartoonList == null) {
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

      // Reached only after all five lookups returned views. The root cast requires a
      // ConstraintLayout root.
      return new ActCartoonChangeExecuteBinding((ConstraintLayout) rootView, btSave, cartoonList,
          clBottom, imgPreView, ivClose);
    }
    // If cartoonList is missing while btSave exists, id is R.id.cartoonList here and its resource
    // name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
