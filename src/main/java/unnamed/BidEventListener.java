/*
 * Adds no methods to AdEventListener and only gives bid events their own listener type.
 */
package unnamed;

public interface BidEventListener extends AdEventListener {

}
