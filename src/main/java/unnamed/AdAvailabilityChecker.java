/*
 * Returns true only for a PackageFragment whose fragment is non-null and not stale; null and any
 * other source give false.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class AdAvailabilityChecker {

  public static final boolean isAvailable(@Nullable PackageFragmentSource packageFragmentSource) {
    PackageFragment packageFragment = packageFragmentSource instanceof PackageFragment ? (PackageFragment)packageFragmentSource : null;
    return packageFragment != null && packageFragment.getFragment() != null && packageFragment.isStale() ^ true;
  }

}
