/*
 * Holds date-storage and transaction settings for an SQLite JDBC connection. The date settings are
 * the date class, precision, byte size and string format, and a FastDateFormat is kept matching
 * the format. The transaction mode selects a BEGIN statement. fromProperties reads the values from
 * connection properties with defaults, the constructor routes each value through its setter, and
 * copy rebuilds an equal configuration through the same constructor.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import org.sqlite.SQLiteConfig;
import org.sqlite.date.FastDateFormat;

public class SqliteDateConfig implements Cloneable {
  /**
   * Maps each accepted transaction mode to its BEGIN SQL. The misspelt DEFFERED alias has no
   * entry, which is why setTransactionMode rewrites it.
   */
  private final static Map<SQLiteConfig.TransactionMode, String> beginStatements = new EnumMap<SQLiteConfig.TransactionMode, String>(SQLiteConfig.TransactionMode.class);
  private SQLiteConfig.DateClass dateClass = SQLiteConfig.DateClass.INTEGER;
  private SQLiteConfig.DatePrecision datePrecision = SQLiteConfig.DatePrecision.MILLISECONDS;
  private int dateBytes = 8;
  private String dateFormatString = "yyyy-MM-dd HH:mm:ss.SSS";
  private FastDateFormat formatter;
  private SQLiteConfig.TransactionMode transactionMode;
  private boolean enabled;

  static {
    beginStatements.put(SQLiteConfig.TransactionMode.DEFERRED, "begin;");
    beginStatements.put(SQLiteConfig.TransactionMode.IMMEDIATE, "begin immediate;");
    beginStatements.put(SQLiteConfig.TransactionMode.EXCLUSIVE, "begin exclusive;");
  }

  public SqliteDateConfig(SQLiteConfig.DateClass dc, SQLiteConfig.DatePrecision dp, String format, int bytes, SQLiteConfig.TransactionMode tm, boolean enabled) {
    // These defaults are overwritten at once by the setters below; for example,
    // setDateFormatString replaces the formatter with one for the given pattern.
    this.formatter = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss.SSS");
    this.transactionMode = SQLiteConfig.TransactionMode.DEFERRED;
    this.enabled = true;
    this.setDateClass(dc);
    this.setDatePrecision(dp);
    this.setDateFormatString(format);
    this.setDateBytes(bytes);
    this.setTransactionMode(tm);
    this.setEnabled(enabled);
  }

  public static SqliteDateConfig fromProperties(Properties p) {
    // Each setting falls back to its default when its property is absent, so no date-class
    // property gives INTEGER. Date bytes are always 8 and enabled is always true here.
    return new SqliteDateConfig(SQLiteConfig.DateClass.getDateClass(p.getProperty(SQLiteConfig.Pragma.DATE_CLASS.pragmaName, SQLiteConfig.DateClass.INTEGER.name())), SQLiteConfig.DatePrecision.getPrecision(p.getProperty(SQLiteConfig.Pragma.DATE_PRECISION.pragmaName, SQLiteConfig.DatePrecision.MILLISECONDS.name())), p.getProperty(SQLiteConfig.Pragma.DATE_STRING_FORMAT.pragmaName, "yyyy-MM-dd HH:mm:ss.SSS"), 8, SQLiteConfig.TransactionMode.getMode(p.getProperty(SQLiteConfig.Pragma.TRANSACTION_MODE.pragmaName, SQLiteConfig.TransactionMode.DEFERRED.name())), true);
  }

  public void setDateClass(SQLiteConfig.DateClass dc) {
    this.dateClass = dc;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setTransactionMode(SQLiteConfig.TransactionMode tm) {
    // Folds the DEFFERED alias into DEFERRED, so getBeginStatement finds a map entry and returns
    // "begin;".
    if (tm == SQLiteConfig.TransactionMode.DEFFERED) {
      tm = SQLiteConfig.TransactionMode.DEFERRED;
    }

    this.transactionMode = tm;
  }

  public void setDateBytes(int dateBytes) {
    this.dateBytes = dateBytes;
  }

  public long getPrecisionScale() {
    // MILLISECONDS gives 1 and any other precision gives 1000, so a seconds-precision config
    // reports 1000.
    return this.datePrecision == SQLiteConfig.DatePrecision.MILLISECONDS ? 1L : 1000L;
  }

  public FastDateFormat getFormatter() {
    return this.formatter;
  }

  public String getBeginStatement() {
    return beginStatements.get(this.transactionMode);
  }

  public SQLiteConfig.DateClass getDateClass() {
    return this.dateClass;
  }

  public String getDateFormatString() {
    return this.dateFormatString;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public SQLiteConfig.TransactionMode getTransactionMode() {
    return this.transactionMode;
  }

  public void setDateFormatString(String format) {
    this.dateFormatString = format;
    // Rebuilds the formatter from the new pattern, so the stored string and the formatter stay in
    // step.
    this.formatter = FastDateFormat.getInstance(format);
  }

  public SQLiteConfig.DatePrecision getDatePrecision() {
    return this.datePrecision;
  }

  public int getDateBytes() {
    return this.dateBytes;
  }

  public void setDatePrecision(SQLiteConfig.DatePrecision datePrecision) {
    this.datePrecision = datePrecision;
  }

  public SqliteDateConfig copy() {
    // Goes through the constructor, so the copy's formatter is obtained again from the same
    // pattern and its transaction mode is already normalised.
    return new SqliteDateConfig(this.dateClass, this.datePrecision, this.dateFormatString, this.dateBytes, this.transactionMode, this.enabled);
  }
}
