package unnamed;

/** A filter that passes an item only when every one of its filters does. */
public final class CompositeFilter implements Filter {
    private final Filter[] filters;

    public CompositeFilter(Filter... filters) {
        this.filters = filters != null ? filters : new Filter[0];
    }

    @Override
    public boolean accept(Object item) {
        for (Filter f : filters) if (f != null && !f.accept(item)) return false;
        return true;
    }
}
