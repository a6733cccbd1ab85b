/*
 * Binds the fragment_mine_work layout: a ConstraintLayout root with seven child views, namely a
 * ConstraintLayout, an ImageView, a RecyclerView and four TextViews. inflate produces the root
 * without attaching it, attaches it only when asked, and passes it to bind. bind finds the seven
 * views in a fixed order, stops at the first one that is missing and throws a NullPointerException
 * with its resource name. A binding therefore exists only when every field is set.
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

public final class FragmentMineWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * clEmpty is a ConstraintLayout found by id inside the root, distinct from rootLayout, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyTips;

  private FragmentMineWorkBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivEmpty, @NonNull RecyclerView rvWork,
      @NonNull TextView tv1, @NonNull TextView tvDelete, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptyTips) {
    this.rootLayout = rootLayout;
    this.clEmpty = clEmpty;
    this.ivEmpty = ivEmpty;
    this.rvWork = rvWork;
    this.tv1 = tv1;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the result is the layout root for bind, and parent only supplies
    // layout params. A true attachToParent needs parent to be non-null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_mine_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWorkBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The seven lookups run in declaration order. For example, if only tvDelete is missing, the
    // first four succeed, id then holds tvDelete's id, and the exception names it.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = rootView.findViewById(R.id.clEmpty);
      if (clEmpty == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.ivEmpty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvWork;
      RecyclerView rvWork = rootView.findViewById(R.id.rvWork);
      if (rvWork == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv1;
      TextView tv1 = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvEmptyTips;
      TextView tvEmptyTips = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tvEmptyTips);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // This cast is unchecked: the root must be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentMineWorkBinding((ConstraintLayout) rootView, clEmpty, ivEmpty, rvWork, tv1,
          tvDelete, tvEmpty, tvEmptyTips);
    }
    // The message is the decoded prefix joined with the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
