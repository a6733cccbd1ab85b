/*
 * Static forwarders that call one of an IterableSource's two conversion methods on the given
 * element and return the resulting Iterable as is.
 */
package unnamed;

public final class IterableBridge {

  public static Iterable asIterable(IterableSource _this, Object element) {
    return _this.toIterable(element);
  }

  public static Iterable asIterableSecondary(IterableSource _this, Object element) {
    return _this.toIterableSecondary(element);
  }
}
