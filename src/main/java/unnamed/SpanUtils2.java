/*
 * Replaces a span of the same class that has the exact same start, end and flags before setting
 * the new one, so repeated calls do not stack duplicates.
 */
package unnamed;

import android.text.Spannable;

public final class SpanUtils2 {
    private SpanUtils2() {
    }

    public static void replaceSpan(
        Spannable spannable,
        Object span,
        int start,
        int end,
        int flags
    ) {
        for (Object existingSpan : spannable.getSpans(start, end, span.getClass())) {
            int existingStart = spannable.getSpanStart(existingSpan);
            int existingEnd = spannable.getSpanEnd(existingSpan);
            int existingFlags = spannable.getSpanFlags(existingSpan);
            // Spans that only overlap the range, or have other flags, are kept; only an exact
            // match is removed.
            if (existingStart == start && existingEnd == end && existingFlags == flags) {
                spannable.removeSpan(existingSpan);
            }
        }
        // Always set, whether or not a match was removed.
        spannable.setSpan(span, start, end, flags);
    }
}
