/*
 * Binds a list item layout with a LinearLayout root, a thumbnail image and a text view used as a
 * set button. inflate inflates the item and hands the root to bind. bind looks up both children by
 * id and either builds the binding or throws with the name of the first id it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemDualFaceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView tvBtnSet;

  private ItemDualFaceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbImage, @NonNull TextView tvBtnSet) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.tvBtnSet = tvBtnSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is returned unattached and its root layout attributes are not
    // resolved for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dual_face_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualFaceDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.thumbImage;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      // This point is reached only after thumbImage was found, so a failure from here on names
      // tv_btn_set.
      id = R.id.tv_btn_set;
      TextView tvBtnSet = rootView.findViewById(id);
      if (tvBtnSet == null) {
        break missingId;
      }

      // Reached only with both views present; the root must be a LinearLayout for this cast.
      return new ItemDualFaceDetailBinding((LinearLayout) rootView, thumbImage, tvBtnSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
