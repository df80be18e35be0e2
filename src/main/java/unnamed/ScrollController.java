package unnamed;

/**
 * A state that can be scrolled: scroll runs block (a suspend body over a scroll scope) as one
 * mutation, dispatchRawDelta applies a delta at once and answers how much was used.
 */
public interface ScrollController {

    Object scroll(ScrollPriority scrollPriority, BinaryFunction block, Continuation2 completion);

    float dispatchRawDelta(float delta);

    boolean isScrollInProgress();

    boolean canScrollForward();

    boolean canScrollBackward();
}
