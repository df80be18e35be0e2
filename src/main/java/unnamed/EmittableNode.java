package unnamed;

/**
 * A node of a remote-views (widget) tree before it is translated: it carries a modifier, and
 * copy() makes a deep copy of it.
 */
public interface EmittableNode {

    NodeModifier getModifier();

    void setModifier(NodeModifier modifier);

    EmittableNode copy();
}
