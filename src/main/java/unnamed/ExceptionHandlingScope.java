package unnamed;

public class ExceptionHandlingScope extends AbstractScope {
    public ExceptionHandlingScope(Layout2 prevScope, boolean active) {
        super(prevScope, active);
    }

    @Override
    public final boolean handleException(Throwable exception) {
        ExceptionDispatch.handle(this.context, exception);
        return true;
    }
}
