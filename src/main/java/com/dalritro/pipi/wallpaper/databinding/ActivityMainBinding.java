/*
 * Binds the activity_main layout into one object with a typed field per view. Its LinearLayout
 * root holds an InterceptableTabLayout and a ViewPager2. inflate builds the tree and passes the
 * root to bind, which looks up the two child ids in order. If either child is missing, bind throws
 * a NullPointerException naming the first one. The root itself is also exposed as rootMain.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.main.view.InterceptableTabLayout;

import unnamed.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final InterceptableTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootMain,
      @NonNull InterceptableTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rootMain = rootMain;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootMain needs no lookup: the root itself is cast, so this step never breaks out, but it
      // does throw ClassCastException if the root is not a LinearLayout.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.tabLayout;
      // The recorded id is passed straight to findViewById, so the id named in a failure is always
      // the one that was looked up.
      InterceptableTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, rootMain, tabLayout, viewPager);
    }
    // Reached only through a break, so id is tabLayout's or viewPager's id, whichever was first to
    // be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
