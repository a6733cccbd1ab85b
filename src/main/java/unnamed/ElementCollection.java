/*
 * Declares a single method, get, which returns an untyped Object.
 */
package unnamed;

public interface ElementCollection {
    Object get();
}
