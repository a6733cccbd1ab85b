/*
 * Marker interface that adds nothing to BaseListener2 except a distinct type.
 */
package unnamed;

public interface CompositeListener2 extends BaseListener2 {}
