/*
 * A coroutine job whose job exceptions go to the common coroutine exception handler with this
 * job's context, and are then reported as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ErrorReportingCallback extends ChannelBase
{
    @Override
    public final boolean handleJobException(final Throwable t) {
        CommonUtils.handleCoroutineException(this.getContext(), t);
        return true;
    }
    
    public ErrorReportingCallback(CoroutineContext context, boolean b) {
        super(context, b);
    }
}
