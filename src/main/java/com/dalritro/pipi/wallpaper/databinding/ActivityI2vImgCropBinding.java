/*
 * Binds the views of the activity_i2v_img_crop layout into one object with a typed field per view:
 * a LinearLayout root holding a back image, two text views and a CropImageView. Callers either use
 * inflate, which always ends in bind, or pass a root they inflated themselves straight to bind.
 * bind looks up the four ids in a fixed order and builds the binding only if every one is found.
 * Otherwise it throws a NullPointerException naming the first missing resource.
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

import com.canhub.cropper.CropImageView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityI2vImgCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private ActivityI2vImgCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView selectView, @NonNull TextView confirmView, @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.backView = backView;
    this.selectView = selectView;
    this.confirmView = confirmView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityI2vImgCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityI2vImgCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. The root is then attached by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_i2v_img_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityI2vImgCropBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(R.id.backView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.selectView;
      TextView selectView = rootView.findViewById(R.id.selectView);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = rootView.findViewById(R.id.confirmView);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(R.id.cropImageView);
      if (cropImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type fails
      // here with a ClassCastException.
      return new ActivityI2vImgCropBinding((LinearLayout) rootView, backView, selectView, confirmView, cropImageView);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
