/*
 * Random-access view of items: get by index, reverse lookup, and count.
 */
package unnamed;

public interface IndexedList<T> {
   T getItem(int index);

   int indexOf(T item);

   int size();
}
