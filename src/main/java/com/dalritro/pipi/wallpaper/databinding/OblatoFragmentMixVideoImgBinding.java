/*
 * Binds the oblato_fragment_mix_video_img layout, a ConstraintLayout root with a title
 * RelativeLayout, a RecyclerView and a SmartRefreshLayout. Either inflate overload inflates the
 * layout, may add it to a parent, and calls bind, which looks each child up once and keeps it in a
 * final field.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Every public field is non-null because bind constructs this only after all three lookups
 * succeed.
 */
public final class OblatoFragmentMixVideoImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlHomeTab;

  private OblatoFragmentMixVideoImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlHomeTab) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srlHomeTab = srlHomeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblatoFragmentMixVideoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblatoFragmentMixVideoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only shapes layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.oblato_fragment_mix_video_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblatoFragmentMixVideoImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go rlTitle, rvList, srlHomeTab and stop at the first miss; if only srlHomeTab is
      // absent, id still holds its id when the block is left.
      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.srlHomeTab;
      SmartRefreshLayout srlHomeTab = rootView.findViewById(id);
      if (srlHomeTab == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new OblatoFragmentMixVideoImgBinding((ConstraintLayout) rootView, rlTitle, rvList,
          srlHomeTab);
    }
    // The exception message ends with the resource name of whichever id was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
