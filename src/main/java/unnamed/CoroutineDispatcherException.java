/*
 * Wraps a failure thrown by a coroutine dispatcher, with a message such as "Coroutine dispatcher D
 * threw an exception, context = C" built from both objects' toString.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherException extends Exception
{
    public final Throwable cause;

    public CoroutineDispatcherException(Throwable throwable, CoroutineDispatcher coroutinedispatcher, CoroutineContext coroutinecontext)
    {
        super((new StringBuilder("Coroutine dispatcher ")).append(coroutinedispatcher).append(" threw an exception, context = ").append(coroutinecontext).toString(), throwable);
        cause = throwable;
    }

    @Override
    public final Throwable getCause()
    {
        return cause;
    }
}
