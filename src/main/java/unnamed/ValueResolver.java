/*
 * Produces a T from an arbitrary object, given an ObjectInvoker typed to the same T.
 */
package unnamed;

public interface ValueResolver<T> {
    T resolve(Object object, ObjectInvoker<T> invoker);
}
