/*
 * Both methods return a Guava SortedMultiset's element set, where each distinct element appears
 * once, in the multiset's sort order.
 */
package unnamed;

import java.util.Set;
import java.util.SortedSet;
import com.google.common.collect.SortedMultiset;

public final class ElementSetsKt {
   public static Set toSet(SortedMultiset collection) {
      return collection.elementSet();
   }

   public static SortedSet toSortedSet(SortedMultiset collection) {
      return collection.elementSet();
   }
}
