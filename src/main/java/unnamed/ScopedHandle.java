/*
 * A ResourceHolder that keeps the given key and version but carries its own scope; it registers
 * with its parent on construction and unregisters on disposal. withScope leaves this handle
 * unchanged and returns a new handle on the same parent with the scopes merged.
 */
package unnamed;

public final class ScopedHandle extends ResourceHolder {

    public final UnaryFunction scope;
    public final ResourceHolder parent;

    public ScopedHandle(final long version, final ResourceKey resourceKey,
                        final UnaryFunction scope, final ResourceHolder parent) {
        super(version, resourceKey);
        this.scope = scope;
        this.parent = parent;
        parent.onChildCreated();
    }

    @Override
    public final UnaryFunction getScope() {
        return scope;
    }

    @Override
    public final void dispose() {
        final var parent = this.parent;
        // The disposed flag makes a second dispose call do nothing, so onChildDisposed is not
        // repeated for the same handle.
        if (!disposed) {
            if (version != parent.getVersion()) {
                releaseVersion();
            }
            parent.onChildDisposed();
            disposed = true;
            synchronized (LockUtils.LOCK) {
                releaseLocked();
            }
        }
    }

    @Override
    public final boolean isReusable() {
        return true;
    }

    @Override
    public final ResourceHolder withScope(final UnaryFunction more) {
        return new ScopedHandle(version, resourceKey,
            LockUtils.mergeScopes(more, scope, true), parent);
    }
}
