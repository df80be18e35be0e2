/*
 * Reports uncaught coroutine failures. Installed as a CoroutineExceptionHandler context element,
 * it logs every exception except cancellations through ActivityChecker.logException, tagging the
 * message with the scope's CoroutineName.
 */
package com.lorsaza.gphone.base.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import unnamed.AppGlobals;
import unnamed.ActivityChecker;
import kotlinx.coroutines.CoroutineName;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler.Key;

public final class blCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public blCoroutineExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutine machinery find
        // this element in a context.
        super(CoroutineExceptionHandler.Key);
    }


    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (!(exception instanceof CancellationException)) {
            // A context without a CoroutineName yields null here, so the message reads "[null]".
            String message = "An exception throws from CoroutineScope [" + context.get(CoroutineName.Key) + "]";
            AppGlobals globals = AppGlobals.INSTANCE;
            ActivityChecker.logException(message, exception);
        }
    }
}
