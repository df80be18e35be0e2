/*
 * Routes every event through a cast to ResetEvent into the overridable no-op onReset; handleEvent
 * is left abstract.
 */
package unnamed;

public abstract class AbstractEventHandler {

  public void onEvent(HandlerEvent event) {
    // Any other event type fails here with a ClassCastException before onReset runs.
    ResetEvent ev = (ResetEvent) event;
    onReset();
  }

  public void onReset() {}

  public abstract void handleEvent(HandlerEvent event);
}
