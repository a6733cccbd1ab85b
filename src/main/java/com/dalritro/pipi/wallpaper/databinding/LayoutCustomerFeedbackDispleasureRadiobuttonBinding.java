/*
 * Binding for layout_customer_feedback_displeasure_radiobutton, whose whole content is a single
 * RadioButton root, so there are no child lookups. inflate creates the view and passes it to bind,
 * which null-checks it and wraps it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutCustomerFeedbackDispleasureRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The root is the only field, and getRoot returns that same RadioButton.
   */
  private LayoutCustomerFeedbackDispleasureRadiobuttonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerFeedbackDispleasureRadiobuttonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerFeedbackDispleasureRadiobuttonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the RadioButton itself is returned. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_customer_feedback_displeasure_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerFeedbackDispleasureRadiobuttonBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no findViewById call runs here to fail first. A null
    // view throws a NullPointerException whose message is the result of StringDecoder.decrypt.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decrypt(""));
    }

    // Any view other than a RadioButton fails this cast with a ClassCastException.
    return new LayoutCustomerFeedbackDispleasureRadiobuttonBinding((RadioButton) rootView);
  }
}
