package unnamed;

/** A modifier element that lays out a node's content offset by the scroll position of state. */
public final class ScrollStateElement implements ElementModifier {
    public final Object state;

    public ScrollStateElement(Object state) {
        this.state = state;
    }
}
