/*
 * Binds the view_mine_picture_list layout by inflating it into a required parent and treating that
 * parent as the root. getRoot therefore returns that parent, and the rvList RecyclerView must
 * exist inside it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class ViewMinePictureListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView pictureList;

  private ViewMinePictureListBinding(@NonNull View rootView, @NonNull RecyclerView pictureList) {
    this.rootView = rootView;
    this.pictureList = pictureList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinePictureListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since @NonNull alone does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_mine_picture_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMinePictureListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvList;
      // No cast is applied to the root, so any View type can be bound as long as it contains
      // rvList.
      RecyclerView pictureList = rootView.findViewById(id);
      if (pictureList == null) {
        break missingId;
      }

      return new ViewMinePictureListBinding(rootView, pictureList);
    }
    // With rvList as the only lookup, every failure reports that one resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
