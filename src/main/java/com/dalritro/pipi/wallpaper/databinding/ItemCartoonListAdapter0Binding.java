/*
 * Holds the four child views of the item_cartoon_list_adapter_0 layout: a CardView, an inner
 * ConstraintLayout, an ImageView and a TextView. inflate builds the layout and delegates to bind,
 * which fills the fields by id lookups in declaration order. Any lookup that returns null aborts
 * with a NullPointerException naming that id, so callers get either a complete binding or an
 * exception.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemCartoonListAdapter0Binding implements ViewBinding {
  /**
   * Root given to bind; getRoot hands back this exact view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvInfo;

  private ItemCartoonListAdapter0Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clRootView,
      @NonNull ImageView imgSelect, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clRootView = clRootView;
    this.imgSelect = imgSelect;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonListAdapter0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonListAdapter0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching is
    // done separately so that the returned view is the item root.
    View root = inflater.inflate(R.layout.item_cartoon_list_adapter_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonListAdapter0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clRootView;
      ConstraintLayout clRootView = rootView.findViewById(id);
      if (clRootView == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.imgSelect;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all four
      // lookups have passed.
      return new ItemCartoonListAdapter0Binding((ConstraintLayout) rootView, cardView, clRootView,
          imgSelect, tvInfo);
    }
    // Example: if cardView, clRootView and imgSelect are found but tvInfo is not, id holds the
    // tvInfo id, and its resource name is appended to the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
