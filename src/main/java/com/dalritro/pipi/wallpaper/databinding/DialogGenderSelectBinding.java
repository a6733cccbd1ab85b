/*
 * Binds the gender selection dialog, exposing boy, girl and close images and a title text under a
 * ConstraintLayout root. inflate produces the view, and bind checks four children in order,
 * returning a binding only when all are present; otherwise it throws a NullPointerException that
 * names the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class DialogGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boyImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView girlImage;

  @NonNull
  public final TextView titleText;

  private DialogGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boyImage, @NonNull ImageView closeImage, @NonNull ImageView girlImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.boyImage = boyImage;
    this.closeImage = closeImage;
    this.girlImage = girlImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach path calls addView on
    // it.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSelectBinding bind(@NonNull View rootView) {
    // Child ids come from the imported R class while the layout id above comes from the app's; id
    // is assigned before each lookup, so a break leaves it pointing at the failing view.
    int id;
    missingId: {
      id = R.id.imgBoy;
      ImageView boyImage = rootView.findViewById(id);
      if (boyImage == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgGirl;
      ImageView girlImage = rootView.findViewById(id);
      if (girlImage == null) {
        break missingId;
      }

      // For example, if the layout lacks tvTitle, the three image lookups succeed, id ends as
      // R.id.tvTitle, and that name is reported.
      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogGenderSelectBinding((ConstraintLayout) rootView, boyImage, closeImage,
          girlImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
