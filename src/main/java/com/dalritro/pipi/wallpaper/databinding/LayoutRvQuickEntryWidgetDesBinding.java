/*
 * Binds the layout_rv_quick_entry_widget_des layout, whose LinearLayout root holds two preview
 * ImageViews. inflate creates the tree and bind finds both images by id, throwing on the first one
 * missing. The holder returned keeps only the root and those two images, and none of them can be
 * reassigned.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class LayoutRvQuickEntryWidgetDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 预览图1
   */
  @NonNull
  public final ImageView imgPreView1;

  /**
   * 预览图2
   */
  @NonNull
  public final ImageView imgPreView2;

  private LayoutRvQuickEntryWidgetDesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPreView1, @NonNull ImageView imgPreView2) {
    this.rootView = rootView;
    this.imgPreView1 = imgPreView1;
    this.imgPreView2 = imgPreView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetDesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through this app's R, while the imported unqualified R,
    // com.effect.kiyoduck.R, supplies the view ids in bind.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_rv_quick_entry_widget_des, parent, false);
    // The inflater never attaches the root itself. This addView does, and it needs a non-null
    // parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetDesBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // Both preview ids must match those in the inflated layout. If imgPreView1 is missing, bind
    // throws before imgPreView2 is looked up.
    id = R.id.imgPreView1;
    ImageView imgPreView1 = rootView.findViewById(id);
    if (imgPreView1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.imgPreView2;
    ImageView imgPreView2 = rootView.findViewById(id);
    if (imgPreView2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException, even after both
    // images were found.
    return new LayoutRvQuickEntryWidgetDesBinding((LinearLayout) rootView, imgPreView1, imgPreView2
    );
  }
}
