/*
 * Binds the activity_mine_style layout to typed fields. inflate creates the tree and defers to
 * bind, and bind checks ten required views under a ConstraintLayout root before building the
 * holder. Callers that already have the inflated view can call bind directly; both routes share
 * the same lookups and the same failure on a missing view. After construction the fields are
 * fixed, so the holder simply exposes views that the caller configures.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

/**
 * Instances exist only through bind, so none of the ten public view fields can be null.
 */
public final class ActivityMineStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityMineStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivClose, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvWork, @NonNull TextView tv1, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.rvWork = rvWork;
    this.tv1 = tv1;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTips = tvEmptyTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with no parent and no attachment, so the
    // result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the wallpaper package's R. The bare R in bind is com.effect.kiyoduck.R
    // per the import, while some ids there are fully qualified with the wallpaper R.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_mine_style, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineStyleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. Because findViewById searches the
      // whole subtree, a view nested at any depth under the root counts as present.
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvWork;
      RecyclerView rvWork = rootView.findViewById(id);
      if (rvWork == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvEmptyTips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-ConstraintLayout root throws a
      // ClassCastException instead of the NullPointerException below.
      return new ActivityMineStyleBinding((ConstraintLayout) rootView, clEmpty, ivClose, ivEmpty,
          rvWork, tv1, tvDelete, tvEdit, tvEmpty, tvEmptyTips, tvTitle);
    }
    // getResourceName resolves the id of the lookup that failed, since each step assigns id before
    // searching. An id unknown to the resources throws a Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
