/*
 * Adds no members, so any AdEventListener contract applies unchanged to implementers.
 */
package unnamed;

public interface CompositeListener extends AdEventListener {
}
