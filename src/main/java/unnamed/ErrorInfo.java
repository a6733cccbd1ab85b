package unnamed;

/** A stored value the SDK could not read back: where it was (key, tag) and what it was. */
public class ErrorInfo extends ReportBean {
    public String key;
    public String value;
    public String tag;
}
