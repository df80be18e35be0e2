package com.lorsaza.gphone.base.coroutines;

import java.util.concurrent.CancellationException;

import unnamed.AbstractContextElement;
import unnamed.AppGlobals;
import unnamed.BaseApplication;
import unnamed.ContextKey;
import unnamed.CoroutineContext;
import unnamed.ExceptionHandler;
import unnamed.ExceptionKey;

public final class blCoroutineExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    public blCoroutineExceptionHandler() {
        super(ExceptionKey.key);
    }


    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Cancellation is the normal way a coroutine stops, so it is not logged. Any other
        // throwable is logged with the scope's ContextKey entry and is not rethrown.
        if (!(exception instanceof CancellationException)) {
            String message = "An exception throws from CoroutineScope [" + context.get(ContextKey.key) + "]";
            AppGlobals globals = AppGlobals.INSTANCE;
            BaseApplication.logException(message, exception);
        }
    }
}
