/*
 * Binds the dialog_pay_successful layout to typed fields: two images, three texts, and the root
 * ConstraintLayout returned by getRoot. Both inflate overloads end in bind, so a binding comes
 * either from a fresh inflation or from an existing view. bind probes the five children in
 * declaration order and stops at the first id that resolves to null, reporting that id's resource
 * name in a NullPointerException. Only a complete lookup produces an instance, so none of the
 * public fields is ever null.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogPaySuccessfulBinding implements ViewBinding {
    /**
     * The root of the bound tree; the five child fields are all descendants found from it by
     * findViewById.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView finishText;

    private DialogPaySuccessfulBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage, @NonNull ImageView closeImage,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView finishText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.closeImage = closeImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.finishText = finishText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with a null parent and no attaching, so the root has no container
        // layout params until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses parent to create layout
        // params; whether the view is actually attached depends on attachToParent alone.
        View root = inflater.inflate(R.layout.dialog_pay_successful, parent, false);
        // A true flag with a null parent fails at addView, so callers who attach must supply the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySuccessfulBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            id = R.id.img1;
            ImageView firstImage = (ImageView) rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            // This id and tvFinish come from com.effect.kiyoduck.R, while img1, tv1 and tv2 come
            // from the app's R; all five are searched in the same rootView tree.
            id = com.effect.kiyoduck.R.id.imgClose;
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView secondText = (TextView) rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            // Last lookup: if it succeeds, every field is non-null and control reaches the
            // constructor instead of the code after the block.
            id = com.effect.kiyoduck.R.id.tvFinish;
            TextView finishText = (TextView) rootView.findViewById(id);
            if (finishText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, since it is cast here and stored as the private
            // root.
            return new DialogPaySuccessfulBinding((ConstraintLayout) rootView, firstImage,
                    closeImage, firstText, secondText, finishText);
        }
        // Runs only after a break, with id set to the lookup that failed; for example, a layout
        // without tvFinish gets past four checks and then reports tvFinish's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
