/*
 * Binds the age change result layout to typed fields: a guideline, a background image, and close
 * and settings images. inflate builds the layout and hands it to bind. bind looks up the four
 * children by id in order and returns a binding, or throws with the resource name of the first one
 * missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 年龄变换结果展示
 */
public final class ActivityAgeChangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView settingsImage;

  private ActivityAgeChangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView backgroundImage,
      @NonNull ImageView closeImage, @NonNull ImageView settingsImage) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.settingsImage = settingsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root; attaching, when asked for, is
    // done separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_age_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeChangeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block with id still set to the failed lookup. For
    // example, a missing ivClose is reported even though guideline1 and ivBg were found.
    missingId: {
      // The Guideline is looked up and checked like the other children, so the layout must keep a
      // view with this id even though a guideline only positions other views.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivSet;
      ImageView settingsImage = rootView.findViewById(id);
      if (settingsImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAgeChangeDetailBinding((ConstraintLayout) rootView, guideline1,
          backgroundImage, closeImage, settingsImage);
    }
    // The failed id is turned into its package:type/name form and appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
