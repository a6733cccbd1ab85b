/*
 * Binds the layout_rv_quick_entry_widget layout, a RelativeLayout root with thirteen named
 * descendants: five ImageViews, five TextViews and three RelativeLayouts. inflate creates the tree
 * from the layout resource and passes its root to bind. bind resolves each id in declaration
 * order, throws on the first one missing, and hands all thirteen views to the private constructor.
 * A returned instance therefore always has every field set, and nothing is reassigned afterwards.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutRvQuickEntryWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgDes;

  @NonNull
  public final ImageView imgIcon;

  /**
   * 预览图1
   */
  @NonNull
  public final ImageView imgPreView1;

  /**
   * 预览图2
   */
  @NonNull
  public final ImageView imgPreView2;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCategory;

  /**
   * Typed as RelativeLayout, so callers get a container view here, not a TextView.
   */
  @NonNull
  public final RelativeLayout tvChange;

  @NonNull
  public final TextView tvInfo;

  /**
   * Also a RelativeLayout, found by an id from com.effect.kiyoduck.R.
   */
  @NonNull
  public final RelativeLayout tvMake;

  /**
   * 我的作品
   */
  @NonNull
  public final TextView tvMyProduct;

  private LayoutRvQuickEntryWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView imgDes, @NonNull ImageView imgIcon,
      @NonNull ImageView imgPreView1, @NonNull ImageView imgPreView2,
      @NonNull RelativeLayout llRoot, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCategory, @NonNull RelativeLayout tvChange, @NonNull TextView tvInfo,
      @NonNull RelativeLayout tvMake, @NonNull TextView tvMyProduct) {
    this.rootView = rootView;
    this.img1 = img1;
    this.imgDes = imgDes;
    this.imgIcon = imgIcon;
    this.imgPreView1 = imgPreView1;
    this.imgPreView2 = imgPreView2;
    this.llRoot = llRoot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCategory = tvCategory;
    this.tvChange = tvChange;
    this.tvInfo = tvInfo;
    this.tvMake = tvMake;
    this.tvMyProduct = tvMyProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params. Attaching is done explicitly below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_quick_entry_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding bind(@NonNull View rootView) {
    // missingId is filled only on the failure path, to name in the exception the id that id
    // currently holds.
    String missingId;
    int id;
    id = R.id.img1;
    // Each lookup searches rootView and its whole subtree. A null result stops bind at once, so
    // views later in the order are never checked.
    ImageView img1 = rootView.findViewById(id);
    if (img1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.imgDes;
    ImageView imgDes = rootView.findViewById(id);
    if (imgDes == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.imgIcon;
    ImageView imgIcon = rootView.findViewById(id);
    if (imgIcon == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    // imgPreView1, imgPreView2, tvInfo and tvMake take their ids from com.effect.kiyoduck.R, and
    // the other nine from this app's R. Every one must match an id present in the inflated layout.
    id = com.effect.kiyoduck.R.id.imgPreView1;
    ImageView imgPreView1 = rootView.findViewById(id);
    if (imgPreView1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = com.effect.kiyoduck.R.id.imgPreView2;
    ImageView imgPreView2 = rootView.findViewById(id);
    if (imgPreView2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.llRoot;
    // llRoot is a descendant found by id and is separate from rootView, which bind receives as its
    // argument.
    RelativeLayout llRoot = rootView.findViewById(id);
    if (llRoot == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.tv1;
    TextView tv1 = rootView.findViewById(id);
    if (tv1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.tv2;
    TextView tv2 = rootView.findViewById(id);
    if (tv2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.tvCategory;
    TextView tvCategory = rootView.findViewById(id);
    if (tvCategory == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.tvChange;
    RelativeLayout tvChange = rootView.findViewById(id);
    if (tvChange == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    // tvInfo's id comes from com.effect.kiyoduck.R, so it resolves only if the layout's view
    // carries that same integer id.
    id = com.effect.kiyoduck.R.id.tvInfo;
    TextView tvInfo = rootView.findViewById(id);
    if (tvInfo == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = com.effect.kiyoduck.R.id.tvMake;
    RelativeLayout tvMake = rootView.findViewById(id);
    if (tvMake == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    id = R.id.tvMyProduct;
    TextView tvMyProduct = rootView.findViewById(id);
    // This is the last check. When it passes, all thirteen views exist and construction cannot
    // fail on a missing view.
    if (tvMyProduct == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
        StringDecoder.decode("").concat(missingId));
    }
    // The root is cast to RelativeLayout here, so a root of another type throws ClassCastException
    // after all thirteen lookups have succeeded.
    return new LayoutRvQuickEntryWidgetBinding((RelativeLayout) rootView, img1, imgDes, imgIcon,
      imgPreView1, imgPreView2, llRoot, tv1, tv2, tvCategory, tvChange, tvInfo, tvMake,
      tvMyProduct);
  }
}
