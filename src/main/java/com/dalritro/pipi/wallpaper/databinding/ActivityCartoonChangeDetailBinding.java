/*
 * Binds the cartoon change result layout to typed fields: a background image, a close image, and
 * settings and title texts. inflate builds the layout and passes it to bind. bind finds the four
 * children by id in a fixed order and either wraps them all or throws with the resource name of
 * the first one missing.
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

/**
 * 动漫化变换结果展示
 */
public final class ActivityCartoonChangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final TextView titleText;

  private ActivityCartoonChangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView closeImage,
      @NonNull TextView settingsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.settingsText = settingsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root; when attachToParent is true, it
    // is attached afterwards with addView on a parent that must be non-null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_cartoon_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonChangeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits the labeled block with id still holding that lookup's id. For example,
    // if title is absent, the block exits after three successful lookups and the title id is
    // reported.
    missingId: {
      id = R.id.ivBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // The view under ivSet is assigned to a TextView here, so the view found must be a TextView
      // or subclass of it; any other type throws ClassCastException at this assignment.
      id = R.id.ivSet;
      TextView settingsText = rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCartoonChangeDetailBinding((ConstraintLayout) rootView, backgroundImage,
          closeImage, settingsText, titleText);
    }
    // The failed id is turned into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
