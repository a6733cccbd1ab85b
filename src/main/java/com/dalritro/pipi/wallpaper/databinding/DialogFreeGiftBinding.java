/*
 * Binds the free gift dialog, giving typed access to its first image, its close image and its set
 * LinearLayout under a ConstraintLayout root; inflate creates the view and bind checks each child
 * before constructing the binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogFreeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout setLayout;

  private DialogFreeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView closeImage, @NonNull LinearLayout setLayout) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.closeImage = closeImage;
    this.setLayout = setLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root, which bind needs;
    // the optional addView below is done by hand.
    View root = inflater.inflate(R.layout.dialog_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeGiftBinding bind(@NonNull View rootView) {
    // Only iv1 is read from the app's R class; ivClose and llSet use the other R class.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.llSet;
      LinearLayout setLayout = rootView.findViewById(id);
      if (setLayout == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fields are non-null; the cast assumes a ConstraintLayout
      // root.
      return new DialogFreeGiftBinding((ConstraintLayout) rootView, imageOne, closeImage,
          setLayout);
    }
    // Runs only on a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
