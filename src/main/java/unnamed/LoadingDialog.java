/*
 * Dialog that can inflate a layout as its content and also manages a second dialog, built lazily
 * for the owning activity. onStart and onStop switch a stopped flag that showDialog reads, so the
 * inner dialog is not shown while this dialog is stopped. show and dismiss catch exceptions from
 * the framework and log them instead of passing them on. contentView is kept current both by
 * inflation in onCreate and by the setContentView override.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * Dialog with an optional inflated layout that can also show a secondary alert dialog.
 */
public class LoadingDialog extends Dialog {

   private static final String logTag = StringDecoder.decode("");
   /**
    * Set by casting the constructor's context, so a context that is not an Activity throws
    * ClassCastException when the dialog is constructed.
    */
   public Activity activity;
   /**
    * Null until showDialog first runs while not stopped; after that the same instance is reused.
    */
   public Dialog dialog;
   /**
    * Zero, as passed by the one-argument constructor, means onCreate inflates nothing.
    */
   private int layoutId;
   public View contentView;
   /**
    * False from construction until the first onStop; onStart sets it back to false.
    */
   private boolean stopped;

   /** Creates a dialog without custom content view. */
   public LoadingDialog(Context context) {
      this(context, R.style.SSdkCustomDialog, 0);
   }

   /** Creates a dialog with custom layout id. */
   public LoadingDialog(Context context, int layoutResId) {
      this(context, R.style.SSdkCustomDialog, layoutResId);
   }

   /** Creates a dialog with the given theme and layout id; the context must be an Activity. */
   public LoadingDialog(Context context, int themeResId, int layoutResId) {
      super(context, themeResId);
      // The activity is kept because createDialog builds the inner dialog from it, not from this
      // dialog's themed context.
      this.activity = ((Activity)context);
      this.layoutId = layoutResId;
   }

   public void dismiss() {
      long startTime = System.currentTimeMillis();

      try {
         // A failure here is logged through AdLogger.error with the exception, while show logs
         // only the exception's message.
         super.dismiss();
      }
      catch(Exception e) {
         AdLogger.error(LoadingDialog.logTag, e);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   public void onCreate(Bundle savedInstanceState) {
      long startTime = System.currentTimeMillis();
      super.onCreate(savedInstanceState);
      // Only positive ids are inflated; with the id 0 that the one-argument constructor passes,
      // the dialog keeps whatever content it is later given.
      if(this.layoutId > 0) {
         // Inflating with a null parent drops the layout root's own layout parameters; the
         // override of setContentView then stores the view again.
         this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutId, null);
         this.setContentView(this.contentView);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   public void onStart() {
      long startTime = System.currentTimeMillis();
      this.stopped = false;
      super.onStart();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   public void onStop() {
      long startTime = System.currentTimeMillis();
      this.stopped = true;
      super.onStop();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   public void setContentView(@NonNull View view) {
      long startTime = System.currentTimeMillis();
      super.setContentView(view);
      // Recording the view here keeps getContentView correct when callers set content directly
      // instead of by layout id.
      this.contentView = view;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   public void show() {
      long startTime = System.currentTimeMillis();

      try {
         super.show();
      }
      catch(Exception e) {
         AdLogger.log(LoadingDialog.logTag, e.getMessage());
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   /** Dismisses the inner managed dialog instance. */
   public void dismissDialog() {
      long startTime = System.currentTimeMillis();
      // Nothing is dismissed if showDialog has never created the inner dialog.
      if(this.dialog != null) {
         this.dialog.dismiss();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   /** Shows the inner dialog unless this dialog has been stopped. */
   public void showDialog() {
      long startTime = System.currentTimeMillis();
      // Returning here means a call made after onStop neither creates nor shows the inner dialog.
      if(this.stopped) {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1741259563969L) {
            System.out.println(elapsed + "");
         }

         return;
      }

      if(this.dialog == null) {
         this.dialog = this.createDialog();
      }

      // Skips show when the inner dialog is already visible, so repeated calls do not show it
      // again.
      if(!this.isDialogShowing()) {
         this.dialog.show();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }
   }

   /** Checks whether inner dialog is currently visible. */
   public boolean isDialogShowing() {
      long startTime = System.currentTimeMillis();
      // Reports false when the inner dialog has never been created.
      boolean showing = this.dialog != null && this.dialog.isShowing();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }

      return showing;
   }

   public boolean isStopped() {
      long startTime = System.currentTimeMillis();
      boolean result = this.stopped;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   /** Creates the inner alert dialog for the owning activity. */
   public Dialog createDialog() {
      long startTime = System.currentTimeMillis();
      Dialog created = DialogFactory.createAlertDialog(this.activity);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }

      return created;
   }

   /** Returns the current content view. */
   public View getContentView() {
      long startTime = System.currentTimeMillis();
      View view = this.contentView;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1741259563969L) {
         System.out.println(elapsed + "");
      }

      return view;
   }
}
