/*
 * Declares only an empty nested interface and has no other members.
 */
package unnamed;

public final class CallbackOwner {
    public interface Callback {
    }
}
