package unnamed;

/** Makes one filter of several. */
public interface FilterFactory {
    Filter combine(Filter... filters);
}
