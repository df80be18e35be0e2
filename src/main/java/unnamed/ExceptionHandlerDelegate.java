/*
 * Exception handler keyed by HandlerKey.typeFour. It first reports the failure with a dispatcher
 * built from its callback and owner, then forwards to the handler the owner's elements map holds
 * under the same key. When no handler is registered, it rethrows the original exception. Any
 * throwable from these steps leaves unchanged through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ExceptionHandlerDelegate extends KeyedContextElement implements ExceptionHandler {
    public final FailureCallback callback;
    public final ContextHolder owner;

    public ExceptionHandlerDelegate(FailureCallback callback, ContextHolder owner) {
        super(HandlerKey.typeFour);
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void handleException(Layout2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        try {
            ErrorHandling.report(exception, new ActionDispatcher2(this.callback, this.owner, (byte) 18));
            HandlerKey key = HandlerKey.typeFour;
            ContextHolder owner = this.owner;
            ExceptionHandler handler = (ExceptionHandler) owner.elements.get(key);
            if (handler == null) {
                throw exception;
            }
            handler.handleException(context, exception);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; it only lets
            // the method end without a return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
