/*
 * Holds typed references into the activity_mine_work layout. inflate builds the tree from the
 * wallpaper R layout and hands the root to bind. bind finds six required views, among them a
 * MinAbleTabLayout and a ViewPager2, and passes them to the private constructor. A missing view
 * ends in a NullPointerException naming its resource, so a returned binding always has every field
 * set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.effect.kiyoduck.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class ActivityMineWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vCover;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull MinAbleTabLayout tabLayout, @NonNull TextView tvEdit, @NonNull TextView tvTitle,
      @NonNull View vCover, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.vCover = vCover;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root layout_ attributes are not applied, because there is no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the explicit addView below is the only point of attachment; root
    // stays the layout root either way.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_mine_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWorkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The first view checked. If it is absent, the labeled block exits at once and the message
      // names this id.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCover;
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the layout's root has that type; otherwise a
      // ClassCastException is thrown.
      return new ActivityMineWorkBinding((ConstraintLayout) rootView, ivClose, tabLayout, tvEdit,
          tvTitle, vCover, viewPager);
    }
    // For example, if tabLayout through vCover are found but viewPager is not, id equals the
    // viewPager id when the block exits, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
