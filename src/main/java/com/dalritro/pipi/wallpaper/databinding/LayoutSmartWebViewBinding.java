/*
 * Wraps the smart web view layout as typed fields: a WebView plus a no-network panel with an image
 * and a hint text. Callers either inflate the layout with inflate, which always ends in bind, or
 * pass an existing root to bind directly. bind looks up each child by id and builds the binding
 * only when all four are found; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.effect.kiyoduck.R;

import unnamed.StringDecoder;

public final class LayoutSmartWebViewBinding implements ViewBinding {
  /**
   * The layout's root view, exposed through getRoot as the view to place on screen; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noNetRoot;

  @NonNull
  public final ImageView noNetImage;

  @NonNull
  public final TextView noNetHint;

  @NonNull
  public final WebView webView;

  private LayoutSmartWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noNetRoot, @NonNull ImageView noNetImage,
      @NonNull TextView noNetHint, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noNetRoot = noNetRoot;
    this.noNetImage = noNetImage;
    this.noNetHint = noNetHint;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Passing parent still lets the root take layout
    // params from it. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_smart_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, if only the WebView is absent, id holds R.id.wb when control reaches the
    // throw.
    missingId: {
      id = R.id.clNoNetRoot;
      ConstraintLayout noNetRoot = rootView.findViewById(id);
      if (noNetRoot == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.imgNoNet;
      ImageView noNetImage = rootView.findViewById(id);
      if (noNetImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvNoNetHint;
      TextView noNetHint = rootView.findViewById(id);
      if (noNetHint == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.wb;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSmartWebViewBinding((ConstraintLayout) rootView, noNetRoot, noNetImage,
          noNetHint, webView);
    }
    // Reached only through a break. The exception message ends with the missing view's full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
    .concat(missingId));
  }
}
