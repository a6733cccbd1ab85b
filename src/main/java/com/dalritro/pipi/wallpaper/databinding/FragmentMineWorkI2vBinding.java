/*
 * Binds the fragment_mine_work_i2v layout: a ConstraintLayout root with a ConstraintLayout, an
 * ImageView, a PageRefreshLayout, a RecyclerView and three TextViews. The inflate overloads
 * inflate the layout unattached, attach it only on request and pass the root to bind. bind fetches
 * the seven views by id in order and builds the binding only after all are found. The first
 * missing view is reported by resource name in a NullPointerException.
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

import com.drake.brv.PageRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentMineWorkI2vBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cslEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBtnConfirmDelete;

  @NonNull
  public final TextView tvBtnEmpty;

  @NonNull
  public final TextView tvEmptyTips;

  /**
   * This constructor is private and called only from bind after every view is checked, so each
   * public final field is non-null once a binding exists.
   */
  private FragmentMineWorkI2vBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cslEmpty, @NonNull ImageView ivEmpty,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList,
      @NonNull TextView tvBtnConfirmDelete, @NonNull TextView tvBtnEmpty,
      @NonNull TextView tvEmptyTips) {
    this.rootLayout = rootLayout;
    this.cslEmpty = cslEmpty;
    this.ivEmpty = ivEmpty;
    this.page = page;
    this.rvList = rvList;
    this.tvBtnConfirmDelete = tvBtnConfirmDelete;
    this.tvBtnEmpty = tvBtnEmpty;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineWorkI2vBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWorkI2vBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. With true it would return the parent, and
    // getRoot would not return the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mine_work_i2v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWorkI2vBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // If several views are missing, only the first in this order is named: with csl_empty and page
    // both absent, the exception reports csl_empty.
    missingId: {
      id = R.id.csl_empty;
      ConstraintLayout cslEmpty = rootView.findViewById(R.id.csl_empty);
      if (cslEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(R.id.ivEmpty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = rootView.findViewById(R.id.page);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm_delete;
      TextView tvBtnConfirmDelete = rootView.findViewById(R.id.tv_btn_confirm_delete);
      if (tvBtnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.tv_btn_empty;
      TextView tvBtnEmpty = rootView.findViewById(R.id.tv_btn_empty);
      if (tvBtnEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = rootView.findViewById(R.id.tvEmptyTips);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException from this
      // cast.
      return new FragmentMineWorkI2vBinding((ConstraintLayout) rootView, cslEmpty, ivEmpty, page,
          rvList, tvBtnConfirmDelete, tvBtnEmpty, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
