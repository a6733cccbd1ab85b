/*
 * Provides hash helpers: bit mixing of hash codes, where a null object hashes as 0, and sizing
 * rules for power-of-two tables capped at 2^30.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import javax.annotation.CheckForNull;

@GwtCompatible public final class HashUtils {
  private HashUtils() {
  }

  private static final long SMEAR_C1 = 0xcc9e2d51;

  private static final long SMEAR_C2 = 0x1b873593;

  /** Scrambles the bits of a hash code. */
  public static int smear(int hashCode) {
    // The first product is computed in long and cast back, so only its low 32 bits reach the
    // rotate.
    return (int) (SMEAR_C2 * Integer.rotateLeft((int) (hashCode * SMEAR_C1), 15));
  }

  public static int hashOf(@CheckForNull Object o) {
    return smear((o == null) ? 0 : o.hashCode());
  }

  private static final int MAX_TABLE_SIZE = 1 << 30;

  /** Power-of-two table size that keeps the entries within the load factor. */
  public static int tableSizeFor(int entries, double loadFactor) {
    int expectedEntries = Math.max(entries, 2);
    int tableSize =
        Integer.highestOneBit(expectedEntries);
    // For 10 entries at 0.75, highestOneBit gives 8; since 10 > 6, the size doubles to 16. If
    // doubling overflows to a negative number, the 2^30 cap is returned instead.
    if (expectedEntries > (int) (loadFactor * tableSize)) {
      tableSize <<= 1;
      return (tableSize > 0) ? tableSize : MAX_TABLE_SIZE;
    }
    return tableSize;
  }

  public static boolean needsResize(int size, int tableSize, double loadFactor) {
    return size > loadFactor * tableSize && tableSize < MAX_TABLE_SIZE;
  }

}
