/*
 * Binds the dialog_result_save_loading layout, which holds a LottieAnimationView and a TextView
 * under a ConstraintLayout root. Views come from either inflate overload, which call bind, or from
 * a view the caller already has. bind resolves the two children in order and throws a
 * NullPointerException naming the first id that cannot be found. A successful call therefore
 * always returns a binding whose two public fields are non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogResultSaveLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LottieAnimationView, so the view with id pb in the layout must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final TextView progressText;

    private DialogResultSaveLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView progressBar, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResultSaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached and no
        // container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResultSaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below through addView,
        // and only when attachToParent is true, which also requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_result_save_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResultSaveLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId: {
            // Checked first, so when both children are missing the error names pb, not tvProgress.
            id = R.id.pb;
            LottieAnimationView progressBar = (LottieAnimationView) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView progressText = (TextView) rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires rootView itself to be a ConstraintLayout.
            return new DialogResultSaveLoadingBinding((ConstraintLayout) rootView, progressBar,
                    progressText);
        }
        // id is the value from the failed lookup, so the resource name in the message points at
        // the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
