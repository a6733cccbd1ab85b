/*
 * Gives typed references to the six child views of the dialog_ad_for_close_vip layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id and
 * creates the binding through the private constructor. bind can also wrap a root that was inflated
 * elsewhere. Every reference is set once, so a binding belongs to exactly one inflated tree.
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

public final class DialogAdForCloseVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayAd;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPlayAd;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Private, so instances only come from bind, which has already checked that every view it passes
   * in is non-null.
   */
  private DialogAdForCloseVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayAd, @NonNull ImageView img1, @NonNull ImageView ivClose,
      @NonNull TextView tv1, @NonNull TextView tvPlayAd, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.clPlayAd = clPlayAd;
    this.img1 = img1;
    this.ivClose = ivClose;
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
  public static DialogAdForCloseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdForCloseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout parameters; attaching is done
    // by hand below, which keeps the layout's own root as the view handed to bind.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_ad_for_close_vip, parent,
        false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdForCloseVipBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the missing
    // view's id. For example, if ivClose is absent, clPlayAd and img1 are found first, and id
    // still holds R.id.ivClose when the block is left.
    missingId: {
      id = R.id.clPlayAd;
      ConstraintLayout clPlayAd = rootView.findViewById(id);
      if (clPlayAd == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvPlayAd;
      TextView tvPlayAd = rootView.findViewById(id);
      if (tvPlayAd == null) {
        break missingId;
      }

      id = R.id.tvTimeInfo;
      TextView tvTimeInfo = rootView.findViewById(id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive the top view of this layout;
      // any other root type throws ClassCastException.
      return new DialogAdForCloseVipBinding((ConstraintLayout) rootView, clPlayAd, img1, ivClose,
          tv1, tvPlayAd, tvTimeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A decoded prefix is joined to the resource name, so a layout that lacks a view fails here
    // when bound rather than later through a null field.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
