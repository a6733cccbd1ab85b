/*
 * Binds the oblato_fragment_mine layout: a ConstraintLayout root holding a CaseNumberTextView,
 * three ConstraintLayout rows, six ImageViews, a title TextView and a plain View. The inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind. bind finds the
 * twelve children one after another and returns a binding only when all twelve are present, so
 * every field can be used without null checks.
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
import com.brimelor.wallpaper.base.custom.CaseNumberTextView;

import unnamed.StringDecoder;

/**
 * Fields are final and set once in the private constructor, so the view references never change
 * after bind.
 */
public final class OblatoFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaseNumberTextView appCodeView;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ImageView img101;

  @NonNull
  public final ImageView img102;

  @NonNull
  public final ImageView img111;

  @NonNull
  public final ImageView img112;

  @NonNull
  public final ImageView img51;

  @NonNull
  public final ImageView img52;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final View v1;

  /**
   * Private so the only way to build one is through bind, which supplies checked non-null views.
   */
  private OblatoFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaseNumberTextView appCodeView, @NonNull ConstraintLayout clAgreement,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clSetting,
      @NonNull ImageView img101, @NonNull ImageView img102, @NonNull ImageView img111,
      @NonNull ImageView img112, @NonNull ImageView img51, @NonNull ImageView img52,
      @NonNull TextView ivTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.appCodeView = appCodeView;
    this.clAgreement = clAgreement;
    this.clPrivacy = clPrivacy;
    this.clSetting = clSetting;
    this.img101 = img101;
    this.img102 = img102;
    this.img111 = img111;
    this.img112 = img112;
    this.img51 = img51;
    this.img52 = img52;
    this.ivTitle = ivTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblatoFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblatoFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.oblato_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblatoFragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error message names if the block
    // is left early.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if clPrivacy is
      // absent, appCodeView and clAgreement are found, id is left at clPrivacy, and none of the
      // later children are searched.
      id = R.id.appCodeView;
      CaseNumberTextView appCodeView = rootView.findViewById(id);
      if (appCodeView == null) {
        break missingId;
      }

      id = R.id.clAgreement;
      ConstraintLayout clAgreement = rootView.findViewById(id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = rootView.findViewById(id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clSetting;
      ConstraintLayout clSetting = rootView.findViewById(id);
      if (clSetting == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img101;
      ImageView img101 = rootView.findViewById(id);
      if (img101 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img102;
      ImageView img102 = rootView.findViewById(id);
      if (img102 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img111;
      ImageView img111 = rootView.findViewById(id);
      if (img111 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img112;
      ImageView img112 = rootView.findViewById(id);
      if (img112 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img51;
      ImageView img51 = rootView.findViewById(id);
      if (img51 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img52;
      ImageView img52 = rootView.findViewById(id);
      if (img52 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivTitle;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // v1 is read as a plain View, so any view type with that id satisfies this lookup.
      id = com.dalritro.pipi.wallpaper.R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new OblatoFragmentMineBinding((ConstraintLayout) rootView, appCodeView, clAgreement,
          clPrivacy, clSetting, img101, img102, img111, img112, img51, img52, ivTitle, v1);
    }
    // getResourceName gives the package:type/entry name of the missing id, which is appended to
    // the decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
