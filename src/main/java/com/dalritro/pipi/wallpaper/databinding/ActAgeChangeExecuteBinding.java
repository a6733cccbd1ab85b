/*
 * Holds non-null references to the views of the act_age_change_execute layout: an age
 * RecyclerView, a save Button, a bottom ConstraintLayout, and two ImageViews for preview and
 * close. inflate creates the layout and passes its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind returns a holder only after all five lookups succeed, so every
 * public field is set and getRoot returns the root that was bound.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class ActAgeChangeExecuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ageList;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActAgeChangeExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ageList, @NonNull Button btSave, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView imgPreView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ageList = ageList;
    this.btSave = btSave;
    this.clBottom = clBottom;
    this.imgPreView = imgPreView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgeChangeExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgeChangeExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is done
    // separately below, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.act_age_change_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgeChangeExecuteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ageList;
      RecyclerView ageList = rootView.findViewById(id);
      if (ageList == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.imgPreView;
      ImageView imgPreView = rootView.findViewById(id);
      if (imgPreView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActAgeChangeExecuteBinding((ConstraintLayout) rootView, ageList, btSave,
          clBottom, imgPreView, ivClose);
    }
    // id still holds the lookup that broke out. If ageList was found but btSave was not, the
    // message ends with btSave's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
