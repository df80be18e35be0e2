package unnamed;

/** A node of the widget tree that holds children, nested at most maxDepth levels deep. */
public abstract class ContainerNode extends LayoutGroup {
    protected ContainerNode(int maxDepth) {
        super(maxDepth);
    }
}
