package unnamed;

/** Decides whether an item passes (e.g. a pooled ad for a position). */
public interface Filter {
    boolean accept(Object item);
}
