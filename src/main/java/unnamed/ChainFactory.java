/*
 * Each call wraps the varargs array in a new CompositeFilter.
 */
package unnamed;

/**
 * 默认组合实现，将多个过滤器合并为一个组合过滤器。
 */
public final class ChainFactory implements FilterFactory {

    @Override
    public Filter combine(Filter... filters) {
        return new CompositeFilter(filters);
    }

}
