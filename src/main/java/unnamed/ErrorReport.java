package unnamed;

/** A failure of the SDK to report: where (tag) and what. */
public class ErrorReport extends ReportBean {
    public String tag;
    public String message;
}
