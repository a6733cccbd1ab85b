package unnamed;

/** A record the SDK reports as one event (AnalyticsReporter.reportBean): its own declared fields are sent. */
public interface ReportBean {
}
