package unnamed;

/**
 * A {@link EventListener2} implementation that doesn't perform any actions in response to events
 */
public final class NoOpEventListener implements EventListener2 {

  @Override
  public final void onEvent(EventData data) {}
}
