package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ProgressBar;

/** The SDK's waiting dialog: a spinner over the page, not cancelled by a touch outside. */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Dialog createAlertDialog(Activity activity) {
        Dialog dialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
