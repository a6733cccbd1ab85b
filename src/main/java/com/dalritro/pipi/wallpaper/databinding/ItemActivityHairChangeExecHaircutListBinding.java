/*
 * Binds a list item layout whose FrameLayout root holds a thumbnail image and a selection mark
 * image. bind looks up the two images by id and throws, naming the first missing id, if either is
 * absent. The root is not looked up; it is passed in for both rootView and ivHaircut. inflate
 * builds the view from the layout and always goes through bind.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemActivityHairChangeExecHaircutListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ivHaircut;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ImageView selectedMark;

  private ItemActivityHairChangeExecHaircutListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ivHaircut, @NonNull ImageView thumb, @NonNull ImageView selectedMark) {
    this.rootView = rootView;
    this.ivHaircut = ivHaircut;
    this.thumb = thumb;
    this.selectedMark = selectedMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityHairChangeExecHaircutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityHairChangeExecHaircutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater never adds the view itself; the addView below
    // does that only when asked.
    View root = inflater.inflate(R.layout.item_activity_hair_change_exec_haircut_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityHairChangeExecHaircutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.selectedMark;
      ImageView selectedMark = rootView.findViewById(id);
      if (selectedMark == null) {
        break missingId;
      }

      // Both FrameLayout casts act on the same root view, so a root of any other type fails here
      // with a ClassCastException.
      return new ItemActivityHairChangeExecHaircutListBinding((FrameLayout) rootView, (FrameLayout) rootView, thumb, selectedMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
