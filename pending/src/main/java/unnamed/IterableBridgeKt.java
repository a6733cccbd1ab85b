package unnamed;

public final class IterableBridgeKt {
    public static Iterable asIterable(NodeGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable asIterableAlt(NodeGraph graph, Object node) {
        return graph.successors(node);
    }
}
