/*
 * Builds five coroutine contexts, each joining a base dispatcher, one shared exception handler and
 * a CoroutineName, so a failure in any of them reaches the same handler. Static fields are set in
 * the order written, once per class load.
 */
package unnamed;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

/**
 * Named coroutine contexts that share one exception handler.
 */
public abstract class CoroutineDispatchers {
   /**
    * Declared first because the contexts below read it while static fields are being set; moving
    * it lower would pass null into plus.
    */
   public static final blCoroutineExceptionHandler exceptionHandler = new blCoroutineExceptionHandler();
   public static final CoroutineContext defaultDispatcher = DefaultDispatchers.DEFAULT.plus(exceptionHandler).plus(new CoroutineName("bl" + "Default"));
   public static final CoroutineContext ioDispatcher = IoDispatchers.IO.plus(exceptionHandler).plus(new CoroutineName(""));
   public static final CoroutineContext mainDispatcher = MainDispatchers.MAIN.plus(exceptionHandler).plus(new CoroutineName("bl" + "Main"));
   /**
    * Uses the immediate main dispatcher, which can run work at once when the caller is already on
    * the main thread instead of posting it.
    */
   public static final CoroutineContext mainImmediateDispatcher = MainDispatchers.MAIN.getImmediate().plus(exceptionHandler).plus(new CoroutineName("bl" + "MainNow"));
   public static final CoroutineContext unconfinedDispatcher = DefaultDispatchers.UNCONFINED.plus(exceptionHandler).plus(new CoroutineName("bl" + "Unconfined"));
   /**
    * Refers to the same context object as defaultDispatcher, not a copy.
    */
   public static final CoroutineContext background = defaultDispatcher;
}   // end CoroutineDispatchers
