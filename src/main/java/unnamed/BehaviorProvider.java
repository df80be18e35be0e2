package unnamed;

/**
 * Implemented by types that hand out a WindowBehavior when asked.
 */
public interface BehaviorProvider {
  WindowBehavior getBehavior();
}
