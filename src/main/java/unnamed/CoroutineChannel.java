/*
 * A ChannelBase bound to a coroutine context and an active flag, also typed as ChannelFlow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class CoroutineChannel extends ChannelBase implements ChannelFlow {
    public CoroutineChannel(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
