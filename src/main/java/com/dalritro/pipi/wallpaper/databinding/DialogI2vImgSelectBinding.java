/*
 * Binds the views of a dialog layout that has a close button, two image slots and a confirm text
 * button; each slot has a select frame, an image and a delete button. A caller gets an instance in
 * one of two ways: inflate, which inflates the layout and hands its root to bind, or bind on a
 * view that is already inflated. bind looks up each child by id and builds the binding only when
 * all eight are found; otherwise it throws. Every reference is final and set once in the private
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogI2vImgSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout firstSelectLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView firstDeleteButton;

  @NonNull
  public final FrameLayout secondSelectLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView secondDeleteButton;

  @NonNull
  public final TextView confirmButton;

  private DialogI2vImgSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull FrameLayout firstSelectLayout, @NonNull ImageView firstImage, @NonNull ImageView firstDeleteButton, @NonNull FrameLayout secondSelectLayout, @NonNull ImageView secondImage, @NonNull ImageView secondDeleteButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstSelectLayout = firstSelectLayout;
    this.firstImage = firstImage;
    this.firstDeleteButton = firstDeleteButton;
    this.secondSelectLayout = secondSelectLayout;
    this.secondImage = secondImage;
    this.secondDeleteButton = secondDeleteButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogI2vImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved for any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogI2vImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false resolves the root's layout attributes for that
    // parent, and the explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_i2v_img_select, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogI2vImgSelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this labelled block, so reaching the end of the block
    // means one view was not found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.firstSelectLayout;
      FrameLayout firstSelectLayout = rootView.findViewById(R.id.firstSelectLayout);
      if (firstSelectLayout == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = rootView.findViewById(R.id.firstImage);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstDeleteButton;
      ImageView firstDeleteButton = rootView.findViewById(R.id.firstDeleteButton);
      if (firstDeleteButton == null) {
        break missingId;
      }

      id = R.id.secondSelectLayout;
      FrameLayout secondSelectLayout = rootView.findViewById(R.id.secondSelectLayout);
      if (secondSelectLayout == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = rootView.findViewById(R.id.secondImage);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.secondDeleteButton;
      ImageView secondDeleteButton = rootView.findViewById(R.id.secondDeleteButton);
      if (secondDeleteButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = rootView.findViewById(R.id.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the argument order follows the
      // constructor's parameter list.
      return new DialogI2vImgSelectBinding((LinearLayout) rootView, closeButton, firstSelectLayout, firstImage, firstDeleteButton, secondSelectLayout, secondImage, secondDeleteButton, confirmButton);
    }
    // getResourceName turns the recorded id into its full package:type/entry name, and that name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
