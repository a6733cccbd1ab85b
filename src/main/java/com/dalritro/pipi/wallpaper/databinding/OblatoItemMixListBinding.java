/*
 * Binds the oblato_item_mix_list layout, a ConstraintLayout root with a CardView, an ImageView and
 * a BLTextView title. Each inflate overload inflates the layout, optionally adds it to a parent,
 * and passes the root to bind, which resolves every child once or throws naming the first one
 * missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * All view fields are final and non-null, set once by the private constructor from bind.
 */
public final class OblatoItemMixListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final BLTextView tvTitle;

  private OblatoItemMixListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdCover, @NonNull ImageView ivCover, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblatoItemMixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblatoItemMixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the view is added at most once; attachToParent true
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.oblato_item_mix_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblatoItemMixListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cdCover, ivCover, tvTitle; if only tvTitle is missing, the first two succeed
      // and id is left at tvTitle's id.
      id = R.id.cdCover;
      CardView cdCover = rootView.findViewById(id);
      if (cdCover == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvTitle;
      BLTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new OblatoItemMixListBinding((ConstraintLayout) rootView, cdCover, ivCover, tvTitle);
    }
    // getResourceName converts the failing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
