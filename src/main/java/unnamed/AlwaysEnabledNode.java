/*
 * AttachableNode variant that always reports itself ready and hands both constructor arguments to
 * the parent.
 */
package unnamed;

public final class AlwaysEnabledNode extends AttachableNode {
    @Override
    public final boolean isReady() {
        return true;
    }

    public AlwaysEnabledNode(LazyValue lazyValue, ValueCallback2 valueCallback) {
        super(lazyValue, valueCallback);
    }
}
