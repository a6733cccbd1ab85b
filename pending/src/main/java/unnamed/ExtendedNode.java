/*
 * Node variant that can also report whether it is valid.
 */
package unnamed;

public interface ExtendedNode extends Node {
    boolean isValid();
}
