/*
 * ChannelBase subclass that passes each error to CommonUtils.handleCoroutineException with its
 * context and returns true.
 */
package unnamed;

public class ErrorReportingCallback extends ChannelBase
{
    @Override
    public final boolean onError(final Throwable t) {
        CommonUtils.handleCoroutineException(this.context, t);
        return true;
    }
    
    public ErrorReportingCallback(TaskContext context, boolean b) {
        super(context, b);
    }
}
