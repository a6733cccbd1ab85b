package unnamed;

/** A record the SDK reports as one event, with the fields its own class declares (AnalyticsReporter.reportObject). */
public class ReportBean {
}
