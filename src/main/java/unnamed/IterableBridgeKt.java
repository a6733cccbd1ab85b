/*
 * Exposes a Guava graph node's predecessors, or with asIterableAlt its successors, as an Iterable.
 */
package unnamed;

import com.google.common.graph.Graph;

public final class IterableBridgeKt {
    public static Iterable asIterable(Graph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable asIterableAlt(Graph graph, Object node) {
        return graph.successors(node);
    }
}
