/*
 * Context element whose update of a thread's context returns a state value that is later passed
 * back to restore it.
 */
package unnamed;

public interface ContextSwitcher extends ContextElement {
    void restoreThreadContext(ExecutionContext oldContext, Object oldState);

    Object updateThreadContext(ExecutionContext context);
}
