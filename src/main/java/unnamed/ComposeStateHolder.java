/*
 * Holds composable content together with two observable states, one for the configuration and one
 * for the context, both created holding null. A CallbackDispatcher of kind 4 is installed as the
 * builder callback: it reads both states and calls content with the stored context, or with a
 * local fallback while none is stored. Both refresh overrides dispatch the same DbWaitBlock of
 * kind 0.
 */
package unnamed;

public final class ComposeStateHolder extends ComposeStateBase implements LayoutMarker, ComposeCallbacks {
    public ContentCallback content;
    public final ObservableState configState;
    public final ObservableState contextState;

    public ComposeStateHolder(ContentCallback content) {
        this.content = content;
        this.configState = androidx.compose.runtime.haz.麜(null);
        this.contextState = androidx.compose.runtime.haz.麜(null);
        // Kind 4 makes the dispatcher read configState and contextState from this holder, so both
        // are assigned before the callback is created.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, (byte) 4);
        ComposeBuilder composeBuilder = new ComposeBuilder();
        composeBuilder.callback = callbackDispatcher;
        initialize(composeBuilder);
    }

    @Override
    public final void refreshContent() {
        // Both refresh methods dispatch an identical block, so either one has the same effect.
        NodeUtils.dispatch(this, new DbWaitBlock(this, (byte) 0));
    }

    @Override
    public final void refreshContentView() {
        NodeUtils.dispatch(this, new DbWaitBlock(this, (byte) 0));
    }
}
