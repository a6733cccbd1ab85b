package unnamed;

import java.util.Set;
import java.util.SortedSet;

public final class ElementSetsKt {
   public static Set toSet(SortedElementCollection collection) {
      return collection.elementSet_3();
   }

   public static SortedSet toSortedSet(SortedElementCollection collection) {
      return collection.elementSet_3();
   }
}
