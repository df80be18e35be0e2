package unnamed;

/**
 * A modifier node that hands its work to other nodes: delegate is the first of them, and the rest
 * follow through their child links.
 */
public class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;

    /** Adds delegateNode at the end of this node's delegates and returns it. */
    public ModifierNode addDelegate(ModifierNode delegateNode) {
        if (delegate == null) {
            delegate = delegateNode;
        } else {
            ModifierNode last = delegate;
            while (last.child != null) {
                last = last.child;
            }
            last.child = delegateNode;
            delegateNode.parent = last;
        }
        kindMask |= delegateNode.kindMask;
        aggregateMask |= delegateNode.kindMask;
        delegateNode.coordinator = coordinator;
        return delegateNode;
    }
}
