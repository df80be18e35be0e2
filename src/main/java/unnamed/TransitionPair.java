package unnamed;

/**
 * A shared-element pair for a scene transition: the view and its transition name.
 */
public final class TransitionPair {
    public final Object view;
    public final Object transitionName;

    public TransitionPair(Object view, Object transitionName) {
        this.view = view;
        this.transitionName = transitionName;
    }
}
