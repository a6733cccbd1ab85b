package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;
import java.util.SortedMap;

/**
 * Variant of {@link MultimapBase} whose map views are also offered as {@link SortedMap}s.
 */
@GwtCompatible
public interface SortedMultimapView<K extends Object, V extends Object> extends MultimapBase<K, V> {

  @Override
  Map asMap();

  SortedMap<K, MultimapBase.ValueHolder<V>> sortedAsMap();

  @Override
  Map rowMap();

  SortedMap<K, V> sortedRowMap();

  @Override
  Map columnMap();

  SortedMap<K, V> sortedColumnMap();

  @Override
  Map cellMap();

  SortedMap<K, V> sortedCellMap();
}
