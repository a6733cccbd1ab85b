/*
 * Holds the act_gender_select layout's root ConstraintLayout and its two TextViews, tvBoy and
 * tvGirl. inflate builds the view tree and delegates to bind, which finds both TextViews by id and
 * throws rather than return a holder missing either.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  private ActGenderSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBoy,
      @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind requires. Attaching
    // with a null parent fails.
    View root = inflater.inflate(R.layout.act_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGenderSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvBoy;
      TextView tvBoy = rootView.findViewById(id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tvGirl;
      TextView tvGirl = rootView.findViewById(id);
      if (tvGirl == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded. The root must be a ConstraintLayout for this
      // cast.
      return new ActGenderSelectBinding((ConstraintLayout) rootView, tvBoy, tvGirl);
    }
    // If tvBoy is found but tvGirl is not, id is R.id.tvGirl and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
