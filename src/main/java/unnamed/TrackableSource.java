/*
 * Subtype of BaseListener2 that adds no members of its own.
 */
package unnamed;

public interface TrackableSource extends BaseListener2 {
}
