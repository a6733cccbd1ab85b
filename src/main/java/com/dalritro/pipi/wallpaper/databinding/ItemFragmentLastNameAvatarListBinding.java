/*
 * Binds an avatar list item: a FrameLayout root holding a ConstraintLayout, an image and a text
 * view. inflate produces the root from the layout and hands it to bind. bind looks up the three
 * children by id and either builds the binding or throws a NullPointerException naming the first
 * missing id. All references are final and fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemFragmentLastNameAvatarListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvVip;

  private ItemFragmentLastNameAvatarListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cslItem, @NonNull ImageView ivImage, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.cslItem = cslItem;
    this.ivImage = ivImage;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentLastNameAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item stays detached until its caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentLastNameAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_last_name_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentLastNameAvatarListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.csl_item;
      ConstraintLayout cslItem = rootView.findViewById(R.id.csl_item);
      if (cslItem == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = rootView.findViewById(R.id.tvVip);
      if (tvVip == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of any other type fails this cast.
      return new ItemFragmentLastNameAvatarListBinding((FrameLayout) rootView, cslItem, ivImage, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the recorded id ends the message, so a layout that lacks tvVip reports
    // that entry name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
