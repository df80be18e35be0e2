package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingScope extends ChannelBase {
    public ExceptionHandlingScope(CoroutineContext prevScope, boolean active) {
        super(prevScope, active);
    }

    @Override
    public final boolean handleJobException(Throwable exception) {
        CommonUtils.handleCoroutineException(this.getContext(), exception);
        return true;
    }
}
