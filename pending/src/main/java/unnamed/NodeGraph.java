package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * A graph whose edges are represented by their pairs of endpoints.
 *
 * @param <K> the type of node used to identify each node in this graph
 */
@DoNotMock("Use GraphBuilder to create a real instance")
@Beta
public interface NodeGraph<K> extends Graph2<K> {

    /**
     * Returns true if the NodeGraph's edges have an orientation assigned.
     */
    @Override
    boolean isDirected();

    /**
     * Returns true if this NodeGraph allows self-loops (edges that connect a node to itself).
     */
    @Override
    boolean allowsSelfLoops();

    /**
     * Returns the order of iteration for the elements of {@link #nodes()}.
     */
    @Override
    ElementOrder<K> nodeOrder();

    /**
     * Returns the order of iteration for the elements of {@link #edges()}.
     */
    @Override
    ElementOrder<K> edgeOrder();

    /**
     * Returns all nodes in this NodeGraph.
     */
    @Override
    Set<K> nodes();

    /**
     * Returns all edges in this NodeGraph.
     */
    @Override
    Set<EdgeEndpoints<K>> edges();

    /**
     * Returns true if there is an edge that directly connects {@code nodeU} to {@code nodeV}.
     */
    @Override
    boolean hasEdgeBetween(K nodeU, K nodeV);

    /**
     * Returns true if this graph contains the edge given by {@code endpoints}.
     */
    @Override
    boolean containsEdge(EdgeEndpoints<K> endpoints);

    /**
     * Returns the set of nodes that are one hop after the given node along an outgoing edge.
     */
    @Override
    Set<K> successors(K node);

    /**
     * Returns the set of nodes that precede the given node along an incoming edge.
     */
    @Override
    Set<K> predecessors(K node);

    /**
     * Returns the set of nodes adjacent to the given node.
     */
    @Override
    Set<K> adjacentNodes(K node);

    /**
     * Returns the edges incident to the given node.
     */
    @Override
    Set<EdgeEndpoints<K>> incidentEdges(K node);

    /**
     * Returns the count of {@code node}'s incoming edges.
     */
    @Override
    int inDegree(K node);

    /**
     * Returns the count of {@code node}'s outgoing edges.
     */
    @Override
    int outDegree(K node);

    /**
     * Returns the count of {@code node}'s incident edges.
     */
    @Override
    int degree(K node);

    @Override
    boolean equals(@CheckForNull Object object);

    @Override
    int hashCode();
}
