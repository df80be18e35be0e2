package unnamed;

/**
 * Asked whether its owner is ready (FlexibleWrapper, TypedHolder4).
 */
public interface ReadyCheck {
    boolean isReady();
}
