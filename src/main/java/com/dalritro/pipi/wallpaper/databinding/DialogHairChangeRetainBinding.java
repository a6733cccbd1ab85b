/*
 * Binds the retain dialog layout's four text views to final fields. The inflate overloads create
 * the view tree and call bind. bind looks up each id in turn and jumps past the constructor on the
 * first null, so the binding is built only when all four views exist. One id is from the app's R
 * and the other three come from a second R class.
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

public final class DialogHairChangeRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView retainText;

  private DialogHairChangeRetainBinding(@NonNull ConstraintLayout root,
      @NonNull TextView firstText, @NonNull TextView exitText, @NonNull TextView messageText,
      @NonNull TextView retainText) {
    this.root = root;
    this.firstText = firstText;
    this.exitText = exitText;
    this.messageText = messageText;
    this.retainText = retainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHairChangeRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHairChangeRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the method always returns the layout's
    // own root; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_hair_change_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHairChangeRetainBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The null checks break out of this labelled block. The code after it runs only when a lookup
    // fails.
    missingId: {
      id = R.id.tv1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvExit;
      TextView exitText = rootView.findViewById(id);
      if (exitText == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvMessage;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tvRetain;
      TextView retainText = rootView.findViewById(id);
      if (retainText == null) {
        break missingId;
      }

      return new DialogHairChangeRetainBinding((ConstraintLayout) rootView, firstText, exitText,
          messageText, retainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the resource name. The exception type is
    // NullPointerException even though no null is dereferenced.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
