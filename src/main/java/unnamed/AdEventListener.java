/*
 * Declares no members of its own, so implementers carry only what AdCallback defines.
 */
package unnamed;

public interface AdEventListener extends AdCallback {

}
