package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;
import com.google.errorprone.annotations.DoNotMock;

@DoNotMock
@Beta
public final class GraphBuilder<N> extends AbstractGraphBuilder<N> {
  private GraphBuilder(boolean directed) {
    super(directed);
  }

  /**
   * Returns a {@link GraphBuilder} for building directed graphs.
   */
  public static GraphBuilder<Object> directed() {
    return new GraphBuilder<>(true);
  }

  /**
   * Returns a {@link GraphBuilder} for building undirected graphs.
   */
  public static GraphBuilder<Object> undirected() {
    return new GraphBuilder<>(false);
  }

  /**
   * Returns a {@link GraphBuilder} initialized with the directedness, self-loop setting, node
   * order and edge order of {@code graph}. The expected node count is not set in the new builder.
   */
  public static <N> GraphBuilder<N> from(NodeGraph<N> graph) {
    return new GraphBuilder<N>(graph.isDirected())
        .allowsSelfLoops(graph.allowsSelfLoops())
        .nodeOrder(graph.nodeOrder())
        .incidentEdgeOrder(graph.edgeOrder());
  }

  /**
   * Specifies the expected number of nodes in the graph.
   */
  public GraphBuilder<N> expectedNodeCount(int expectedNodeCount) {
    this.expectedNodeCount = Optional.of(Graphs.渆渆渆渆渆(expectedNodeCount));
    return this;
  }

  /**
   * Returns a new builder with the same settings as this one.
   */
  public GraphBuilder<N> copy() {
    GraphBuilder<N> newBuilder = new GraphBuilder<>(isDirected);
    newBuilder.allowsSelfLoops = this.allowsSelfLoops;
    newBuilder.nodeOrder = this.nodeOrder;
    newBuilder.expectedNodeCount = this.expectedNodeCount;
    newBuilder.incidentEdgeOrder = this.incidentEdgeOrder;
    return newBuilder;
  }

  /**
   * Returns a new {@link ImmutableGraphFactory.ImmutableGraphImpl} created from this builder.
   */
  public <N1 extends N> ImmutableGraphFactory.ImmutableGraphImpl<N1> build() {
    return new ImmutableGraphFactory.ImmutableGraphImpl<N1>(this.self());
  }

  /**
   * Specifies whether the graph should allow self-loops (edges that connect a node to itself).
   */
  public GraphBuilder<N> allowsSelfLoops(boolean allowsSelfLoops) {
    this.allowsSelfLoops = allowsSelfLoops;
    return this;
  }

  /**
   * Specifies the order of the nodes.
   */
  public <N1 extends N> GraphBuilder<N1> nodeOrder(ElementOrder<N1> nodeOrder) {
    GraphBuilder<N1> newBuilder = this.self();
    newBuilder.nodeOrder = Checks.checkNotNull(nodeOrder);
    return newBuilder;
  }

  /**
   * Specifies the order of the incident edges. Only unordered and stable orders are supported.
   */
  public <N1 extends N> GraphBuilder<N1> incidentEdgeOrder(ElementOrder<N1> incidentEdgeOrder) {
    Checks.checkArgument(
        incidentEdgeOrder.type() == ElementOrder.Type.UNORDERED
            || incidentEdgeOrder.type() == ElementOrder.Type.STABLE,
        "The given elementOrder (%s) is unsupported. incidentEdgeOrder() only supports"
            + " ElementOrder.unordered() and ElementOrder.stable().",
        incidentEdgeOrder);
    GraphBuilder<N1> newBuilder = this.self();
    newBuilder.incidentEdgeOrder = Checks.checkNotNull(incidentEdgeOrder);
    return newBuilder;
  }

  /**
   * Returns a new {@link Graph} created from this builder.
   */
  public <N1 extends N> Graph<N1> immutable() {
    return new ImmutableGraph<>(this);
  }

  @SuppressWarnings("unchecked")
  private <N1 extends N> GraphBuilder<N1> self() {
    return (GraphBuilder<N1>) this;
  }
}
