/*
 * Binds the dialog_save_success layout and exposes two nested ConstraintLayouts, an ad
 * FrameLayout, three share images, three texts and a plain divider View as typed final fields. The
 * root ConstraintLayout is available through getRoot. Each inflate overload inflates the layout
 * and ends in bind, which can also be called directly on an existing view. bind resolves the ten
 * children in declaration order and returns an instance only when every lookup succeeds. Otherwise
 * it throws a NullPointerException at the first missing id, naming that id's resource, so no field
 * of a returned binding is null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogSaveSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Separate from the private rootView: this is the descendant with id cl1, while rootView is
     * the layout root passed to bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout shareLayout;

    /**
     * A FrameLayout from the flAd id, exposed so callers can place other views into it.
     */
    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final ImageView douyinShareImage;

    @NonNull
    public final ImageView kuaishouShareImage;

    /**
     * One of three share images; their ids, along with flAd and tvKnow, come from
     * com.effect.kiyoduck.R, and the rest come from the app's R.
     */
    @NonNull
    public final ImageView wechatShareImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView knowText;

    @NonNull
    public final TextView shareText;

    /**
     * Typed as plain View, so any view class with the vLine id satisfies the lookup, and no cast
     * is applied to it.
     */
    @NonNull
    public final View dividerLine;

    private DialogSaveSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout shareLayout,
            @NonNull FrameLayout adFrame, @NonNull ImageView douyinShareImage,
            @NonNull ImageView kuaishouShareImage, @NonNull ImageView wechatShareImage,
            @NonNull TextView firstText, @NonNull TextView knowText, @NonNull TextView shareText,
            @NonNull View dividerLine) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.shareLayout = shareLayout;
        this.adFrame = adFrame;
        this.douyinShareImage = douyinShareImage;
        this.kuaishouShareImage = kuaishouShareImage;
        this.wechatShareImage = wechatShareImage;
        this.firstText = firstText;
        this.knowText = knowText;
        this.shareText = shareText;
        this.dividerLine = dividerLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the root
        // starts unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's own root, which is the
        // view bind needs; parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_save_success, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveSuccessBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // First of ten lookups; the order of these checks decides which id is reported when
            // several views are missing.
            id = R.id.cl1;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.clShare;
            ConstraintLayout shareLayout = (ConstraintLayout) rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            // From here on, several ids switch between com.effect.kiyoduck.R and the app's R, but
            // all of them are searched in the same rootView subtree.
            id = com.effect.kiyoduck.R.id.flAd;
            FrameLayout adFrame = (FrameLayout) rootView.findViewById(id);
            if (adFrame == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.ivDyShared;
            ImageView douyinShareImage = (ImageView) rootView.findViewById(id);
            if (douyinShareImage == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.ivKsShared;
            ImageView kuaishouShareImage = (ImageView) rootView.findViewById(id);
            if (kuaishouShareImage == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.ivWxShared;
            ImageView wechatShareImage = (ImageView) rootView.findViewById(id);
            if (wechatShareImage == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.tvKnow;
            TextView knowText = (TextView) rootView.findViewById(id);
            if (knowText == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView shareText = (TextView) rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            // Last check: if vLine is absent after the other nine succeed, the error names vLine;
            // if cl1 is also absent, cl1 is reported instead, because it is checked first.
            id = R.id.vLine;
            // findViewById already returns View, so no cast is needed here, unlike the earlier
            // lookups.
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            // Runs only when all ten lookups returned views; the cast requires rootView itself to
            // be a ConstraintLayout, or a ClassCastException is thrown here.
            return new DialogSaveSuccessBinding((ConstraintLayout) rootView, contentLayout,
                    shareLayout, adFrame, douyinShareImage, kuaishouShareImage, wechatShareImage,
                    firstText, knowText, shareText, dividerLine);
        }
        // id holds whichever lookup broke out of the block, so getResourceName returns the name of
        // the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
