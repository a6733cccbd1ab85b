/*
 * Binds the main fragment layout of the nature section. It contains an app bar with a banner
 * image, a MinAbleTabLayout, a ViewPager2 and a no-network panel with an image and two hint texts.
 * inflate inflates without attaching, optionally adds the root to the parent, and then calls bind.
 * bind looks up eight views in a fixed order, reading ids from two R classes, and builds the
 * binding only when every one is found.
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

import com.google.android.material.appbar.AppBarLayout;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class NatureLayoutFragmentMainBinding implements ViewBinding {
  /**
   * Root of the fragment layout, returned by getRoot; the public fields are views found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout noNetRoot;

  @NonNull
  public final ImageView noNetImage;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final TextView noNetHint1;

  @NonNull
  public final TextView noNetHint2;

  @NonNull
  public final ViewPager2 viewPager;

  private NatureLayoutFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout noNetRoot,
      @NonNull ImageView noNetImage, @NonNull ImageView banner, @NonNull MinAbleTabLayout tabLayout,
      @NonNull TextView noNetHint1, @NonNull TextView noNetHint2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noNetRoot = noNetRoot;
    this.noNetImage = noNetImage;
    this.banner = banner;
    this.tabLayout = tabLayout;
    this.noNetHint1 = noNetHint1;
    this.noNetHint2 = noNetHint2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureLayoutFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureLayoutFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; only the explicit addView below does. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nature_layout_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureLayoutFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the id left at a break is the first missing view.
    // For example, if appBarLayout is present but clNoNetRoot is not, id holds the kiyoduck
    // clNoNetRoot id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This lookup and the ivBanner, tbHome and vpHome lookups use com.effect.kiyoduck.R. The
      // other lookups use this package's R.
      id = com.effect.kiyoduck.R.id.clNoNetRoot;
      ConstraintLayout noNetRoot = rootView.findViewById(id);
      if (noNetRoot == null) {
        break missingId;
      }

      id = R.id.imgNoNet;
      ImageView noNetImage = rootView.findViewById(id);
      if (noNetImage == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.ivBanner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.tbHome;
      // The result is assigned to the custom MinAbleTabLayout type, so a view with this id of any
      // other class fails with ClassCastException rather than a null result.
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoNet1;
      TextView noNetHint1 = rootView.findViewById(id);
      if (noNetHint1 == null) {
        break missingId;
      }

      id = R.id.tvNoNet2;
      TextView noNetHint2 = rootView.findViewById(id);
      if (noNetHint2 == null) {
        break missingId;
      }

      id = com.effect.kiyoduck.R.id.vpHome;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new NatureLayoutFragmentMainBinding((ConstraintLayout) rootView, appBarLayout,
          noNetRoot, noNetImage, banner, tabLayout, noNetHint1, noNetHint2, viewPager);
    }
    // Reached only through a break; the message ends with the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
