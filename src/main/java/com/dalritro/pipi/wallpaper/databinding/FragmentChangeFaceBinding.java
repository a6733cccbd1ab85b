/*
 * Binds the fragment_change_face layout: a root ConstraintLayout, a FrameLayout container and two
 * images. inflate builds the tree, and bind looks up the three children by id, throwing a
 * NullPointerException with the first missing child's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 *  换脸页面
 **/
public final class FragmentChangeFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgGrantVip;

  @NonNull
  public final ImageView imgTag;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentChangeFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgGrantVip, @NonNull ImageView imgTag) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgGrantVip = imgGrantVip;
    this.imgTag = imgTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root, which is what bind expects; attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // flContainer is looked up first, so if it and imgTag are both missing the reported name is
    // flContainer's.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // This and the next id come from the imported R class, flContainer's from the app's.
      id = com.effect.kiyoduck.R.id.imgGrantVip;
      ImageView imgGrantVip = rootView.findViewById(id);
      if (imgGrantVip == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgTag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      return new FragmentChangeFaceBinding((ConstraintLayout) rootView, flContainer, imgGrantVip,
          imgTag);
    }
    // getResourceName returns the full package:type/entry name of the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
