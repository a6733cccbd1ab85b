/*
 * Callback with two int notifications: one carries a single value, the other an offset paired with
 * a total duration.
 */
package unnamed;

public interface PositionListener {

  void onIndex(int msToAppend);

  void onRange(int offsetToAppend, int totalDuration);
}
