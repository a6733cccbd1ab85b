/*
 * Binds the dialog_hair_change_detect_result layout into one object with a typed field per view.
 * Under a LinearLayout root it holds a dismiss image, a preview image and four text views. inflate
 * builds the tree and always finishes in bind, which can also take a root inflated elsewhere. bind
 * looks up the six ids in a fixed order and returns the binding only when all are present.
 * Otherwise it throws a NullPointerException whose message ends with the first missing resource
 * name.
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

public final class DialogHairChangeDetectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView faceShapeText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView startButton;

  /**
   * Private, so instances exist only after bind has found all six views non-null.
   */
  private DialogHairChangeDetectResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView dismissButton, @NonNull TextView titleText, @NonNull ImageView previewImage, @NonNull TextView faceShapeText, @NonNull TextView recommendText, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.titleText = titleText;
    this.previewImage = previewImage;
    this.faceShapeText = faceShapeText;
    this.recommendText = recommendText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHairChangeDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and never attaches, so it avoids the non-null parent
    // requirement of the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHairChangeDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned. It is attached by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hair_change_detect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHairChangeDetectResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dismissButton;
      // id is passed directly to findViewById, so the value later named in the exception is
      // exactly the one looked up.
      ImageView dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.faceShapeText;
      TextView faceShapeText = rootView.findViewById(id);
      if (faceShapeText == null) {
        break missingId;
      }

      id = R.id.recommendText;
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new DialogHairChangeDetectResultBinding((LinearLayout) rootView, dismissButton, titleText, previewImage, faceShapeText, recommendText, startButton);
    }
    // The resource name of the failed id, as resolved by Resources.getResourceName, forms the end
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
