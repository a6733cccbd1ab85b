/*
 * Binds the activity_hair_change_exec layout to typed fields. inflate creates the tree unattached
 * and passes it to bind. bind looks up thirty-five views by id in a fixed order and returns a
 * binding only if every one is found. The root itself fills both rootView and rootContainer, and
 * getRoot returns that root LinearLayout. Instances exist only through bind, since the constructor
 * is private.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityHairChangeExecBinding implements ViewBinding {
  /**
   * The layout's root view, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is never looked up by id. bind passes the root here as well, so rootContainer and
   * rootView are the same object and changes through either affect both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * backButton, titleText and saveButton are the first three lookups, so a missing backButton is
   * reported before any other view.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView saveButton;

  /**
   * editorLayout and resultLayout are FrameLayouts. Each is looked up just before its ImageView,
   * originImage and resultImage respectively.
   */
  @NonNull
  public final FrameLayout editorLayout;

  @NonNull
  public final ImageView originImage;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView compareButton;

  /**
   * The four guide TextViews are looked up in declaration order, with the two lacking the test
   * prefix first.
   */
  @NonNull
  public final TextView guideFirst;

  @NonNull
  public final TextView guideSecond;

  @NonNull
  public final TextView testGuideFirst;

  @NonNull
  public final TextView testGuideSecond;

  /**
   * Each option is looked up as a triple in the order LinearLayout, ImageView, TextView:
   * optionOne, tony1, tabA, then the Two and Three groups the same way.
   */
  @NonNull
  public final LinearLayout optionOne;

  @NonNull
  public final ImageView tony1;

  @NonNull
  public final TextView tabA;

  @NonNull
  public final LinearLayout optionTwo;

  @NonNull
  public final ImageView tony2;

  @NonNull
  public final TextView tabB;

  @NonNull
  public final LinearLayout optionThree;

  @NonNull
  public final ImageView tony3;

  @NonNull
  public final TextView tabC;

  /**
   * hintA and hintB are TextViews looked up right after tabC.
   */
  @NonNull
  public final TextView hintA;

  @NonNull
  public final TextView hintB;

  /**
   * levelBg through levelBorder are looked up one after another. levelBorder is typed as plain
   * View, so any view class with that id is accepted.
   */
  @NonNull
  public final LinearLayout levelBg;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final View levelBorder;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final TextView expandedHint;

  /**
   * recyclerView is looked up after the two expanded TextViews and before the three buttons. This
   * class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * closeBtn and collapseBtn are ImageViews, while expandBtn between them is a TextView. A view of
   * another class under these ids fails with ClassCastException in bind rather than the
   * missing-view exception.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final ImageView collapseBtn;

  /**
   * pulseGroup is a FrameLayout and is the second-to-last lookup.
   */
  @NonNull
  public final FrameLayout pulseGroup;

  /**
   * makeButton is the final lookup, so only a layout holding all thirty-five ids gets past it.
   */
  @NonNull
  public final TextView makeButton;

  /**
   * Parameters follow field order, with the root first. The constructor only stores them and
   * checks nothing, relying on bind for non-null views.
   */
  private ActivityHairChangeExecBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView saveButton, @NonNull FrameLayout editorLayout, @NonNull ImageView originImage, @NonNull FrameLayout resultLayout, @NonNull ImageView resultImage, @NonNull ImageView compareButton, @NonNull TextView guideFirst, @NonNull TextView guideSecond, @NonNull TextView testGuideFirst, @NonNull TextView testGuideSecond, @NonNull LinearLayout optionOne, @NonNull ImageView tony1, @NonNull TextView tabA, @NonNull LinearLayout optionTwo, @NonNull ImageView tony2, @NonNull TextView tabB, @NonNull LinearLayout optionThree, @NonNull ImageView tony3, @NonNull TextView tabC, @NonNull TextView hintA, @NonNull TextView hintB, @NonNull LinearLayout levelBg, @NonNull ImageView levelIcon, @NonNull TextView levelText, @NonNull View levelBorder, @NonNull TextView expandedTitle, @NonNull TextView expandedHint, @NonNull RecyclerView recyclerView, @NonNull ImageView closeBtn, @NonNull TextView expandBtn, @NonNull ImageView collapseBtn, @NonNull FrameLayout pulseGroup, @NonNull TextView makeButton) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.backButton = backButton;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.editorLayout = editorLayout;
    this.originImage = originImage;
    this.resultLayout = resultLayout;
    this.resultImage = resultImage;
    this.compareButton = compareButton;
    this.guideFirst = guideFirst;
    this.guideSecond = guideSecond;
    this.testGuideFirst = testGuideFirst;
    this.testGuideSecond = testGuideSecond;
    this.optionOne = optionOne;
    this.tony1 = tony1;
    this.tabA = tabA;
    this.optionTwo = optionTwo;
    this.tony2 = tony2;
    this.tabB = tabB;
    this.optionThree = optionThree;
    this.tony3 = tony3;
    this.tabC = tabC;
    this.hintA = hintA;
    this.hintB = hintB;
    this.levelBg = levelBg;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.levelBorder = levelBorder;
    this.expandedTitle = expandedTitle;
    this.expandedHint = expandedHint;
    this.recyclerView = recyclerView;
    this.closeBtn = closeBtn;
    this.expandBtn = expandBtn;
    this.collapseBtn = collapseBtn;
    this.pulseGroup = pulseGroup;
    this.makeButton = makeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root typed as LinearLayout, the same object as rootContainer.
    return rootView;
  }

  @NonNull
  public static ActivityHairChangeExecBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is never attached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairChangeExecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The root is added to parent by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hair_change_exec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This path also goes through bind, so a freshly inflated layout is checked the same way as
    // any other view.
    return bind(root);
  }

  @NonNull
  public static ActivityHairChangeExecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated id binds whichever copy is found first.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.editorLayout;
      FrameLayout editorLayout = rootView.findViewById(id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.originImage;
      ImageView originImage = rootView.findViewById(id);
      if (originImage == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      FrameLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.compareButton;
      ImageView compareButton = rootView.findViewById(id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.guideFirst;
      TextView guideFirst = rootView.findViewById(id);
      if (guideFirst == null) {
        break missingId;
      }

      id = R.id.guideSecond;
      TextView guideSecond = rootView.findViewById(id);
      if (guideSecond == null) {
        break missingId;
      }

      id = R.id.testGuideFirst;
      TextView testGuideFirst = rootView.findViewById(id);
      if (testGuideFirst == null) {
        break missingId;
      }

      id = R.id.testGuideSecond;
      TextView testGuideSecond = rootView.findViewById(id);
      if (testGuideSecond == null) {
        break missingId;
      }

      id = R.id.optionOne;
      LinearLayout optionOne = rootView.findViewById(id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.tony1;
      ImageView tony1 = rootView.findViewById(id);
      if (tony1 == null) {
        break missingId;
      }

      id = R.id.tabA;
      TextView tabA = rootView.findViewById(id);
      if (tabA == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      LinearLayout optionTwo = rootView.findViewById(id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.tony2;
      ImageView tony2 = rootView.findViewById(id);
      if (tony2 == null) {
        break missingId;
      }

      id = R.id.tabB;
      TextView tabB = rootView.findViewById(id);
      if (tabB == null) {
        break missingId;
      }

      id = R.id.optionThree;
      LinearLayout optionThree = rootView.findViewById(id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.tony3;
      ImageView tony3 = rootView.findViewById(id);
      if (tony3 == null) {
        break missingId;
      }

      id = R.id.tabC;
      TextView tabC = rootView.findViewById(id);
      if (tabC == null) {
        break missingId;
      }

      id = R.id.hintA;
      TextView hintA = rootView.findViewById(id);
      if (hintA == null) {
        break missingId;
      }

      id = R.id.hintB;
      TextView hintB = rootView.findViewById(id);
      if (hintB == null) {
        break missingId;
      }

      id = R.id.levelBg;
      LinearLayout levelBg = rootView.findViewById(id);
      if (levelBg == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // Any View type passes here. Only its absence takes the missing-view path.
      id = R.id.levelBorder;
      View levelBorder = rootView.findViewById(id);
      if (levelBorder == null) {
        break missingId;
      }

      id = R.id.expandedTitle;
      TextView expandedTitle = rootView.findViewById(id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.expandedHint;
      TextView expandedHint = rootView.findViewById(id);
      if (expandedHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      TextView expandBtn = rootView.findViewById(id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.collapseBtn;
      ImageView collapseBtn = rootView.findViewById(id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.pulseGroup;
      FrameLayout pulseGroup = rootView.findViewById(id);
      if (pulseGroup == null) {
        break missingId;
      }

      id = R.id.makeButton;
      TextView makeButton = rootView.findViewById(id);
      if (makeButton == null) {
        break missingId;
      }

      // rootView is cast twice, once for rootView and once for rootContainer. A root that is not a
      // LinearLayout throws ClassCastException here, after every lookup has succeeded.
      return new ActivityHairChangeExecBinding((LinearLayout) rootView, (LinearLayout) rootView, backButton, titleText, saveButton, editorLayout, originImage, resultLayout, resultImage, compareButton, guideFirst, guideSecond, testGuideFirst, testGuideSecond, optionOne, tony1, tabA, optionTwo, tony2, tabB, optionThree, tony3, tabC, hintA, hintB, levelBg, levelIcon, levelText, levelBorder, expandedTitle, expandedHint, recyclerView, closeBtn, expandBtn, collapseBtn, pulseGroup, makeButton);
    }
    // Example: if hintA is absent, id holds R.id.hintA when the block is left, and hintB and all
    // later views were never looked up. The message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException rather than returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
