package unnamed;

/**
 * A node of a layout node's modifier chain. Nodes are linked from the outermost (parent side) to
 * the innermost (child side); node is the node itself. kindMask holds the kinds of work this node
 * does (bit 0x400: focus target), aggregateMask those of this node and every node after it. A node
 * is attached while its layout node is in a composed tree; coordinator places the part of the
 * chain it belongs to.
 */
public abstract class NodeElement {
    public NodeElement node = this;
    public NodeElement parent;
    public NodeElement child;
    public int kindMask;
    public int aggregateMask;
    public boolean isAttached;
    public Coordinator coordinator;
}
