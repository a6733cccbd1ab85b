/*
 * Binds the activity_last_name_avatar_edit layout into one object with a typed field per view.
 * Under a LinearLayout root it holds a back image, a title and a save text, a LastNameAvatarView
 * and an EditText. inflate builds the tree and always passes its root to bind, which can also be
 * called on a root inflated elsewhere. bind looks up the five ids in a fixed order and constructs
 * the binding only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.functions.last_name_avatar.view.LastNameAvatarView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityLastNameAvatarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * The view is found by id and typed as LastNameAvatarView; the layout must declare that id with
   * this class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LastNameAvatarView avatarView;

  @NonNull
  public final EditText etName;

  /**
   * Private, so the only source of instances is bind, after every lookup has returned non-null.
   */
  private ActivityLastNameAvatarEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvSave, @NonNull LastNameAvatarView avatarView, @NonNull EditText etName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvSave = tvSave;
    this.avatarView = avatarView;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastNameAvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastNameAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. It is attached afterwards
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_last_name_avatar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastNameAvatarEditBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.avatarView;
      LastNameAvatarView avatarView = rootView.findViewById(R.id.avatarView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(R.id.etName);
      if (etName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type ends in a
      // ClassCastException.
      return new ActivityLastNameAvatarEditBinding((LinearLayout) rootView, ivBack, tvTitle, tvSave, avatarView, etName);
    }
    // Reached only via a break, so id is the first id whose lookup returned null, and its resource
    // name ends the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
