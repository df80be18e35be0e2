package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation

/**
 * Reads and writes a preferences file, in the compiled form of a suspending serializer: each call
 * takes its continuation and returns its result.
 */
interface PreferencesSerializer {
    fun getDefaultValue(): Any

    fun readFrom(stream: InputStream, continuation: Continuation<*>): Any?

    fun writeTo(o: Any, stream: OutputStream, continuation: Continuation<*>): Any?
}
