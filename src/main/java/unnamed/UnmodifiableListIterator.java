/*
 * Base class for read-only list iterators. Subclasses supply the navigation methods, while add and
 * set, like remove inherited from UnmodifiableIterator, throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;
import com.google.common.collect.UnmodifiableIterator;

/**
 * 不支持 {@code add} 和 {@code set} 的列表迭代器。
 */
@GwtCompatible
public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    /**
     * 始终抛出异常，不修改底层数据。
     *
     * @throws UnsupportedOperationException 总是抛出
     */
    @Deprecated
    @Override
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void add(E e) {
        // Declared final so that no subclass can make the iterator mutable. Error Prone's
        // DoNotCall check also flags direct calls at compile time.
        throw new UnsupportedOperationException();
    }

    /**
     * 始终抛出异常，不修改底层数据。
     *
     * @throws UnsupportedOperationException 总是抛出
     */
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    @Override
    public final void set(E e) {
        // Like add, set throws before any element is touched.
        throw new UnsupportedOperationException();
    }
}
