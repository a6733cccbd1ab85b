/*
 * Holds one event stream's scheme id URI, value and timescale, plus arrays of presentation times
 * and EventMessage objects.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class EventStream {

  public final String schemeIdUri;
  public final String value;
  public final long timescale;

  public final long[] presentationTimes;
  public final EventMessage[] events;

  public EventStream(String schemeIdUri, String value, long timescale, long[] presentationTimes,
                     EventMessage[] events) {
    this.schemeIdUri = schemeIdUri;
    this.value = value;
    this.timescale = timescale;
    // The arrays are stored by reference, so final fields do not stop their elements from
    // changing.
    this.presentationTimes = presentationTimes;
    this.events = events;
  }

  /**
   * Returns the scheme id and the value joined by a slash.
   */
  public String getIdentifier() {
    // For example, scheme "urn:a" and value "1" give "urn:a/1"; a null part becomes "null".
    return schemeIdUri + "/" + value;
  }
}
