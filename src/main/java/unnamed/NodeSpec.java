package unnamed;

/**
 * An image node of the widget tree: the image (icon), its modifier (wrapper), its content-scale
 * code (kind), the background's own scale code (label) and an optional colour filter (extra).
 */
public final class NodeSpec implements EmittableNode {
    public NodeModifier wrapper = ModifierFactory.EMPTY;
    public AndroidResourceImageProvider icon;
    public int kind;
    public int label;
    public Object extra;

    @Override
    public NodeModifier getModifier() {
        return wrapper;
    }

    @Override
    public void setModifier(NodeModifier modifier) {
        this.wrapper = modifier;
    }

    @Override
    public EmittableNode copy() {
        NodeSpec node = new NodeSpec();
        node.wrapper = wrapper;
        node.icon = icon;
        node.kind = kind;
        node.label = label;
        node.extra = extra;
        return node;
    }

    @Override
    public String toString() {
        return "EmittableImage(modifier=" + wrapper + ", provider=" + icon + ", contentScale=" + kind + ", label=" + label + ", colorFilter=" + extra + ')';
    }
}
