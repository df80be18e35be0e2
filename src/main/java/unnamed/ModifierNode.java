package unnamed;

/**
 * A modifier element and the node it makes in a layout node's chain. As an element of a
 * widget-node modifier it may carry a click action (density). As a node it is linked to its
 * neighbours in the chain (parent towards the head, child towards the tail), carries the bit set
 * of the kinds it implements (kindMask) and of those below it (aggregateMask), and is attached
 * while its layout node is, measured by its coordinator. node is the node itself.
 */
public class ModifierNode extends ModifierFactory.Element {
    public final ModifierNode node = this;
    public DensityProvider density;
    /** The ripple drawable shown over a clickable widget node; 0 for the default ripple. */
    public int id;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindMask;
    public int aggregateMask;
    public boolean isAttached;
    public Coordinator coordinator;

    public ModifierNode() {
    }

    public ModifierNode(DensityProvider density) {
        this.density = density;
    }
}
