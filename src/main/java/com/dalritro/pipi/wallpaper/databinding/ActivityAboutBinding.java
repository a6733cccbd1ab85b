/*
 * Binds the about screen layout to typed fields: three images, a logo, an included title bar,
 * three row layouts for disclaimer, policy and user agreement, and texts for the name, the version
 * and a devices id. inflate creates the layout and bind looks up each child by id in order. bind
 * stops at the first missing child and throws with that child's resource name. The included title
 * is wrapped by ViewCommentTitleBinding.bind, so its own children are resolved in that binding,
 * not here.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * The private constructor means instances are made only by bind after every lookup has succeeded.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView aboutLogo;

  /**
   * Holds the nested binding built from the view found under the includeTitle id, not that view
   * itself.
   */
  @NonNull
  public final ViewCommentTitleBinding titleBinding;

  @NonNull
  public final RelativeLayout disclaimerLayout;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final TextView aboutNameText;

  @NonNull
  public final TextView aboutVersionText;

  @NonNull
  public final TextView devicesIdText;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView aboutLogo,
      @NonNull ViewCommentTitleBinding titleBinding, @NonNull RelativeLayout disclaimerLayout,
      @NonNull RelativeLayout policyLayout, @NonNull RelativeLayout userAgreementLayout,
      @NonNull TextView aboutNameText, @NonNull TextView aboutVersionText,
      @NonNull TextView devicesIdText) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.aboutLogo = aboutLogo;
    this.titleBinding = titleBinding;
    this.disclaimerLayout = disclaimerLayout;
    this.policyLayout = policyLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.aboutNameText = aboutNameText;
    this.aboutVersionText = aboutVersionText;
    this.devicesIdText = devicesIdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root; the parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id still naming the view that was not found. For
    // example, if imgAboutLogo is missing, the three images before it have already been found, the
    // block exits at that check, and the message reports imgAboutLogo.
    missingId: {
      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgAboutLogo;
      ImageView aboutLogo = rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found, so a missing include is
      // reported here under the includeTitle id.
      ViewCommentTitleBinding titleBinding = ViewCommentTitleBinding.bind(includeTitle);

      id = com.effect.kiyoduck.R.id.rlAboutDisclaimer;
      RelativeLayout disclaimerLayout = rootView.findViewById(id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.rlAboutPolicy;
      RelativeLayout policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.rlAboutUserAgreement;
      RelativeLayout userAgreementLayout = rootView.findViewById(id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvAboutName;
      TextView aboutNameText = rootView.findViewById(id);
      if (aboutNameText == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvAboutVersion;
      TextView aboutVersionText = rootView.findViewById(id);
      if (aboutVersionText == null) {
        break missingId;
      }

      id = R.id.tvDevicesId;
      TextView devicesIdText = rootView.findViewById(id);
      if (devicesIdText == null) {
        break missingId;
      }

      // All eleven lookups succeeded here; the cast requires the layout root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, image1, image2, image3, aboutLogo,
          titleBinding, disclaimerLayout, policyLayout, userAgreementLayout, aboutNameText,
          aboutVersionText, devicesIdText);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
