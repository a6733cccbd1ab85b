package unnamed;

import com.blankj.utilcode.util.GsonUtils;

/** Sends an ad app's install report to the SDK's server (with the SDK's other reports). */
public final class Reporter {
    private Reporter() {
    }

    public static void report(ReportData data) {
        AnalyticsReporter.reportTextPair(StringDecoder.decode(""), GsonUtils.toJson(data));
    }
}
