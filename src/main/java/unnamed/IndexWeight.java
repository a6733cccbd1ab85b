/*
 * Immutable pair of an int index and a float weight with value equality. Two instances are equal
 * only when both fields match.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IndexWeight {
   public static final int DEFAULT_MODE = 0;
   public final int index;
   public final float weight;

   public IndexWeight(int index, float weight) {
      this.index = index;
      this.weight = weight;
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (this == o) {
         return true;
      } else if (o != null && IndexWeight.class == o.getClass()) {
         IndexWeight other = (IndexWeight)o;
         // Float.compare treats NaN as equal to NaN and 0.0f as unlike -0.0f. This matches the
         // floatToIntBits bits used in hashCode.
         return this.index != other.index ? false : Float.compare(other.weight, this.weight) == 0;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Worked example: index 2 with weight 0.0f gives (527 + 2) * 31 + 0 = 16399.
      return ((527 + this.index) * 31 + Float.floatToIntBits(this.weight));
   }
}
