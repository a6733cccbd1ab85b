/*
 * Marker type that adds nothing to BaseListener2; ad-source callbacks share its methods.
 */
package unnamed;

public interface AdSourceListener extends BaseListener2 {}
