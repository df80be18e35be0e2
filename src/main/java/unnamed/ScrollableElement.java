package unnamed;

/**
 * A modifier element that makes a node scroll along orientation, moving state by the user's drags
 * and flings (reverseDirection flips them; a disabled one ignores input).
 */
public final class ScrollableElement implements ElementModifier {
    public final Object overscrollEffect;
    public final Object bringIntoViewSpec;
    public final Object interactionSource;
    public final ScrollAxis orientation;
    public final Object state;
    public final Object flingBehavior;
    public final boolean enabled;
    public final boolean reverseDirection;

    public ScrollableElement(Object overscrollEffect, Object bringIntoViewSpec, Object interactionSource,
            ScrollAxis orientation, Object state, Object flingBehavior, boolean enabled, boolean reverseDirection) {
        this.overscrollEffect = overscrollEffect;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.flingBehavior = flingBehavior;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
    }
}
