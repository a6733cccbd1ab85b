/*
 * A contract with two queries: the held fragment object, returned untyped, and a stale flag.
 */
package unnamed;

public interface PackageFragment {
    Object getFragment();

    boolean isStale();
}
