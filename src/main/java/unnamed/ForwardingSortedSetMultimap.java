/*
 * Forwards each SortedSetMultimap call to the multimap from delegate(). The results of get,
 * removeAll and replaceValues are narrowed to SortedSet, so callers keep a sorted view. Subclasses
 * supply delegate and override single methods to change what they do.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Comparator;
import java.util.SortedSet;

import javax.annotation.CheckForNull;
import com.google.common.collect.ForwardingSetMultimap;
import com.google.common.collect.SortedSetMultimap;

@GwtCompatible
public abstract class ForwardingSortedSetMultimap<K, V>
    extends ForwardingSetMultimap<K, V> implements SortedSetMultimap<K, V> {

  @Override
  public abstract SortedSetMultimap<K, V> delegate();

  @Override
  public SortedSet<V> get(K key) {
    return delegate().get(key);
  }

  @Override
  public SortedSet<V> removeAll(@CheckForNull Object key) {
    return delegate().removeAll(key);
  }

  @Override
  public SortedSet<V> replaceValues(K key, Iterable<? extends V> values) {
    return delegate().replaceValues(key, values);
  }

  @Override
  @CheckForNull
  public Comparator<? super V> valueComparator() {
    // Returns whatever the delegate gives, including null, as the CheckForNull annotation allows.
    return delegate().valueComparator();
  }
}
