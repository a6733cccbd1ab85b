/*
 * A final holder class whose only member is an empty Entry interface.
 */
package unnamed;

public final class AdData2 {
    public interface Entry {
    }
}
