package unnamed;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;

/**
 * Named coroutine contexts that share one exception handler.
 */
public abstract class CoroutineDispatchers {
   public static final blCoroutineExceptionHandler exceptionHandler = new blCoroutineExceptionHandler();
   public static final Layout2 defaultDispatcher = DefaultDispatchers.DEFAULT.plus(exceptionHandler).plus(new ContextName("bl" + "Default"));
   public static final Layout2 ioDispatcher = IoDispatchers.IO.plus(exceptionHandler).plus(new ContextName(""));
   public static final Layout2 mainDispatcher = MainDispatchers.MAIN.plus(exceptionHandler).plus(new ContextName("bl" + "Main"));
   public static final Layout2 mainImmediateDispatcher = MainDispatchers.MAIN.immediate.plus(exceptionHandler).plus(new ContextName("bl" + "MainNow"));
   public static final Layout2 unconfinedDispatcher = DefaultDispatchers.UNCONFINED.plus(exceptionHandler).plus(new ContextName("bl" + "Unconfined"));
}   // end CoroutineDispatchers
