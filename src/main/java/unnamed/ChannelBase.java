package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * The tree's coroutine base: kotlinx's AbstractCoroutine over the given context, a child of that
 * context's job, started active or lazily.
 */
public abstract class ChannelBase extends AbstractCoroutine<Object> {
    public ChannelBase(CoroutineContext context, boolean active) {
        super(context, true, active);
    }
}
