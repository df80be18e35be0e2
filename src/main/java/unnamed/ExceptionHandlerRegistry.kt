package unnamed

import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineExceptionHandler

/** The CoroutineExceptionHandlers registered as services, which see every uncaught coroutine exception. */
object ExceptionHandlerRegistry {
    @JvmField
    val handlers: Collection<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}
