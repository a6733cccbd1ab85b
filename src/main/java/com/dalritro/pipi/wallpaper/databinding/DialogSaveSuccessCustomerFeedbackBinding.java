/*
 * Binds the dialog_save_success_customer_feedback layout, whose children are three nested
 * ConstraintLayouts, six image views and one text view, with the root ConstraintLayout available
 * through getRoot. The inflate overloads inflate the layout and pass it to bind, and callers with
 * an existing view can call bind directly. bind resolves the ten children in declaration order. If
 * any of them is missing, it stops at the first one and throws a NullPointerException whose
 * message ends with that view's resource name. Because the constructor is private and reached only
 * from bind, every public field of an instance is non-null.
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

public final class DialogSaveSuccessCustomerFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The descendant with id cl1, distinct from rootView, which is the layout root and is reached
     * only through getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout displeasureLayout;

    @NonNull
    public final ConstraintLayout satisfyLayout;

    @NonNull
    public final ImageView firstImage;

    /**
     * Its id is iv2 from the app's R, as for firstImage with iv1; the close, displeasure, satisfy
     * and success images use ids from com.effect.kiyoduck.R.
     */
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView displeasureImage;

    @NonNull
    public final ImageView satisfyImage;

    @NonNull
    public final ImageView successImage;

    @NonNull
    public final TextView firstText;

    private DialogSaveSuccessCustomerFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout displeasureLayout,
            @NonNull ConstraintLayout satisfyLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView closeImage,
            @NonNull ImageView displeasureImage, @NonNull ImageView satisfyImage,
            @NonNull ImageView successImage, @NonNull TextView firstText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.displeasureLayout = displeasureLayout;
        this.satisfyLayout = satisfyLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.closeImage = closeImage;
        this.displeasureImage = displeasureImage;
        this.satisfyImage = satisfyImage;
        this.successImage = successImage;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveSuccessCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveSuccessCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false, so it only supplies layout params; attaching
        // happens below, and only if attachToParent is true, in which case parent must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_save_success_customer_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveSuccessCustomerFeedbackBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // Checked first of ten, so if several views are missing, cl1 is reported whenever it
            // is one of them.
            id = R.id.cl1;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // The two feedback layouts, clDispleasure and clSatisfy, are looked up back to back
            // and both must exist for bind to succeed.
            id = com.effect.kiyoduck.R.id.clDispleasure;
            ConstraintLayout displeasureLayout = (ConstraintLayout) rootView.findViewById(id);
            if (displeasureLayout == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.clSatisfy;
            ConstraintLayout satisfyLayout = (ConstraintLayout) rootView.findViewById(id);
            if (satisfyLayout == null) {
                break missingId;
            }

            // iv1 and iv2 come from the app's R, unlike the neighbouring ivClose, ivDispleasure,
            // ivSatisfy and ivSuccess; all are searched in the same rootView tree.
            id = R.id.iv1;
            ImageView firstImage = (ImageView) rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView secondImage = (ImageView) rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.ivClose;
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.ivDispleasure;
            ImageView displeasureImage = (ImageView) rootView.findViewById(id);
            if (displeasureImage == null) {
                break missingId;
            }

            id = com.effect.kiyoduck.R.id.ivSatisfy;
            ImageView satisfyImage = (ImageView) rootView.findViewById(id);
            if (satisfyImage == null) {
                break missingId;
            }

            // A null result here means the three layouts and five earlier images were found; the
            // error then names ivSuccess.
            id = com.effect.kiyoduck.R.id.ivSuccess;
            ImageView successImage = (ImageView) rootView.findViewById(id);
            if (successImage == null) {
                break missingId;
            }

            // Final lookup; when it passes, control falls through to the constructor call rather
            // than to the code after the block.
            id = R.id.tv1;
            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            // All ten views exist at this point; the cast to ConstraintLayout assumes rootView is
            // the layout root itself and fails with a ClassCastException otherwise.
            return new DialogSaveSuccessCustomerFeedbackBinding((ConstraintLayout) rootView,
                    contentLayout, displeasureLayout, satisfyLayout, firstImage, secondImage,
                    closeImage, displeasureImage, satisfyImage, successImage, firstText);
        }
        // The failing id is still in id after the break, so for example a layout without iv2
        // passes four checks and reports iv2's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
