/*
 * Static helpers that pass a root object to Graph2 and return one of its two iterable views.
 */
package unnamed;

public final class IterableBridge2 {

    public static Iterable toIterable(Graph2 graph, Object root) {

        return graph.toIterable2(root);
    }

    public static Iterable toIterableAlt(Graph2 graph, Object root) {

        return graph.toIterableAlt2(root);
    }
}
