/*
 * Declares date formatting for Date, epoch-millisecond and Calendar input. Each input has a
 * String-returning form and a form that takes and returns a StringBuffer. Accessors report the
 * time zone, locale and pattern in use.
 */
package unnamed;

import java.text.FieldPosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DateFormatter {

    public String format(Date date);

    public String format(long milis);

    public String format(Calendar calendar);

    public StringBuffer format(Date date, StringBuffer buf);

    public StringBuffer format(long milis, StringBuffer buf);

    public StringBuffer format(Calendar calendar, StringBuffer buf);

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos);

    public TimeZone getTimeZone();

    public Locale getLocale();

    public String getPattern();

}
