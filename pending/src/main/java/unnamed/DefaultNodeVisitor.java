package unnamed;

public class DefaultNodeVisitor<R, D> implements NodeVisitor<R, D> {
    @Override
    public R visitNodeR(NodeR v, D data) {
        return visitNodeF(v, data);
    }

    @Override
    public R visitNodeK(NodeK v, D data) {
        return visitNodeF(v, data);
    }

    @Override
    public R visitNodeH(NodeH y, D data) {
        return visitNode(y, data);
    }

    @Override
    public R visitNodeT(NodeT nodeT, D data) {
        return visitNode(nodeT, data);
    }

    @Override
    public R visitNodeJ(NodeJ v, D data) {
        return visitNodeP(v, data);
    }

    @Override
    public R visitNodeQ(AdSourceConfig2 v, D data) {
        return visitNodeF(v, data);
    }

    @Override
    public R visitNodeZ(NodeZ v, D data) {
        return visitNodeF(v, data);
    }

    @Override
    public R visitNodeX(NodeX nodeX, D d) {
        return visitNodeF(nodeX, d);
    }

    @Override
    public R visitNodeY(NodeY y, D data) {
        return visitNodeF(y, data);
    }

    @Override
    public R visitNodeE(NodeE v, D data) {
        return visitNodeP(v, data);
    }

    @Override
    public R visitNodeI(NodeI v, D data) {
        return visitNodeP(v, data);
    }

    @Override
    public R visitNodeP(AdTaskBase v, D data) {
        return visitNodeF(v, data);
    }

    public R visitNode(Node v, D data) {
        return visitNodeF(v, data);
    }

    @Override
    public R visitNodeD(NodeD v, D data) {
        return visitNodeF(v, data);
    }

    /**
     * Every forwarding path ends here; returning null means any node that is not handled yields
     * null.
     */
    public R visitNodeF(NodeF v, D data) {
        return null;
    }
}
