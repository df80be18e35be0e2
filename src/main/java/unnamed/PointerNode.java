package unnamed;

/**
 * The background-image element of a widget-node modifier: the image (value) drawn behind the node,
 * and how it is scaled into the node's box (spec).
 */
public final class PointerNode extends ModifierFactory.Element {
    public final AndroidResourceImageProvider value;
    public final FocusSpec spec;

    public PointerNode(AndroidResourceImageProvider value, FocusSpec spec) {
        this.value = value;
        this.spec = spec;
    }

    @Override
    public String toString() {
        return "BackgroundModifier(imageProvider=" + value + ", contentScale=" + spec + ')';
    }
}
