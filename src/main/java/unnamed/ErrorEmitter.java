/*
 * FlowCollector whose emit ignores the value and throws the Throwable given at construction,
 * checked or not, every time it is called.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorEmitter implements FlowCollector
{
    public final Throwable throwable;
    
    public ErrorEmitter(final Throwable throwable) {
        this.throwable = throwable;
    }
    
    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        try {
            throw this.throwable;
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns normally; putting throw in front of its call lets emit end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }
    
    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
