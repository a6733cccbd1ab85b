package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Tells the tester of a debug build a short message on screen (e.g. that sources were left out of a load). */
public final class ReportUtils {
    private ReportUtils() {
    }

    public static void report(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
