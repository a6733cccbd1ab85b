/*
 * Binds the dialog_customer_feedback_satisfy layout, giving typed access to a close button, a
 * FlowRadioGroup of options and three text views. inflate builds the tree and calls bind. bind
 * finds the five children by id in field order and aborts on the first missing one. The fields are
 * final and reference views inside that one root.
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
import com.dalritro.pipi.wallpaper.detail.elment.FlowRadioGroup;

import unnamed.StringDecoder;

public final class DialogCustomerFeedbackSatisfyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FlowRadioGroup radioGroup;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private DialogCustomerFeedbackSatisfyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull FlowRadioGroup radioGroup, @NonNull TextView tvMore,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.tvMore = tvMore;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerFeedbackSatisfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerFeedbackSatisfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root, which is the view
    // bind expects.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_customer_feedback_satisfy,
        parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerFeedbackSatisfyBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Leaving this block early skips construction and carries the failing id to the error path.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The view with this id is assigned as the app's FlowRadioGroup, so the layout must declare
      // that type for the assignment to hold.
      FlowRadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // tvTitle is the last check, so it is only reported when all four earlier views were found.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast limits bind to roots that are ConstraintLayouts.
      return new DialogCustomerFeedbackSatisfyBinding((ConstraintLayout) rootView, ivClose,
          radioGroup, tvMore, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the error from a decoded prefix and the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
