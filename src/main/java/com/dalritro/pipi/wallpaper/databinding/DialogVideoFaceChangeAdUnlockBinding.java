/*
 * Gives typed access to the ten views of the dialog_video_face_change_ad_unlock layout: the root
 * plus nine children. Inflating builds the tree and forwards its root to bind, which resolves each
 * child by id in a fixed sequence and only then calls the private constructor. A missing child
 * stops the sequence and turns into a NullPointerException carrying that child's resource name, so
 * callers never hold a partly filled binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogVideoFaceChangeAdUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEffect;

  @NonNull
  public final ConstraintLayout clPlayAd;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView ltViewPreView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPlayAd;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Only bind calls this, so every field is set from a lookup that already returned non-null.
   */
  private DialogVideoFaceChangeAdUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEffect, @NonNull ConstraintLayout clPlayAd,
      @NonNull ImageView img1, @NonNull ImageView imgPreView, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView ltViewPreView, @NonNull TextView tv1,
      @NonNull TextView tvPlayAd, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.clEffect = clEffect;
    this.clPlayAd = clPlayAd;
    this.img1 = img1;
    this.imgPreView = imgPreView;
    this.ivClose = ivClose;
    this.ltViewPreView = ltViewPreView;
    this.tv1 = tv1;
    this.tvPlayAd = tvPlayAd;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFaceChangeAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is left unattached and the layout's root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFaceChangeAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, which bind needs
    // to search from.
    View root = inflater.inflate(R.layout.dialog_video_face_change_ad_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFaceChangeAdUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If clEffect is found but clPlayAd is not, id still holds the clPlayAd value at the break, so
    // that name is what gets reported.
    missingId: {
      id = R.id.clEffect;
      ConstraintLayout clEffect = rootView.findViewById(id);
      if (clEffect == null) {
        break missingId;
      }

      // This id and three others below are read from the imported R class, the rest from the app's
      // own; each has to equal the id on that view in the layout or the lookup returns null.
      id = com.effect.kiyoduck.R.id.clPlayAd;
      ConstraintLayout clPlayAd = rootView.findViewById(id);
      if (clPlayAd == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgPreView;
      ImageView imgPreView = rootView.findViewById(id);
      if (imgPreView == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ltViewPreView;
      LottieAnimationView ltViewPreView = rootView.findViewById(id);
      if (ltViewPreView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvPlayAd;
      TextView tvPlayAd = rootView.findViewById(id);
      if (tvPlayAd == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvTimeInfo;
      TextView tvTimeInfo = rootView.findViewById(id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      return new DialogVideoFaceChangeAdUnlockBinding((ConstraintLayout) rootView, clEffect, clPlayAd, img1, imgPreView, ivClose, ltViewPreView, tv1, tvPlayAd,
          tvTimeInfo);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources; otherwise its full name becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
