/*
 * Abstract callback whose subclasses handle a BaseViewModel passed to onEvent.
 */
package unnamed;

public abstract class EventHandler
{
    public abstract void onEvent(BaseViewModel baseViewModel);
}
