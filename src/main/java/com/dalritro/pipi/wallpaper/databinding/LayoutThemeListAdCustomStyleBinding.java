/*
 * Binds the theme list's custom-style ad layout to typed fields. The layout is a RelativeLayout
 * holding a close button, title, description, tag image, banner image and several nested
 * containers. inflate builds the view tree without attaching it during inflation, adds it to the
 * parent afterwards if asked, and then hands the root to bind. bind resolves eight child views by
 * id in a fixed order and stops at the first one that is missing. The ids come from two R classes,
 * so both resource sets must define the names used here.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutThemeListAdCustomStyleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields below are all descendants
   * found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adTag;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final CardView cardAdContainer;

  @NonNull
  public final FrameLayout tagFrame;

  @NonNull
  public final ImageView adBanner;

  private LayoutThemeListAdCustomStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull FrameLayout adContainer,
      @NonNull TextView adDescription, @NonNull ImageView adTag, @NonNull TextView adTitle,
      @NonNull CardView cardAdContainer, @NonNull FrameLayout tagFrame,
      @NonNull ImageView adBanner) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.adContainer = adContainer;
    this.adDescription = adDescription;
    this.adTag = adTag;
    this.adTitle = adTitle;
    this.cardAdContainer = cardAdContainer;
    this.tagFrame = tagFrame;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater. If it
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_theme_list_ad_custom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked. If both adTitle and imgAdBanner are missing,
    // the error names adTitle, because it is checked first.
    missingId: {
      id = R.id.adClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // This one id is read from com.effect.kiyoduck.R, unlike the other lookups in this method.
      id = com.effect.kiyoduck.R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adDes;
      TextView adDescription = rootView.findViewById(id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adTag;
      ImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.cdAdContainer;
      CardView cardAdContainer = rootView.findViewById(id);
      if (cardAdContainer == null) {
        break missingId;
      }

      id = R.id.flTag;
      FrameLayout tagFrame = rootView.findViewById(id);
      if (tagFrame == null) {
        break missingId;
      }

      id = R.id.imgAdBanner;
      ImageView adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires a RelativeLayout root,
      // otherwise ClassCastException.
      return new LayoutThemeListAdCustomStyleBinding((RelativeLayout) rootView, closeButton,
          adContainer, adDescription, adTag, adTitle, cardAdContainer, tagFrame, adBanner);
    }
    // Turns the numeric id of the first missing view into its full resource name and appends it to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
