package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Runs a work's input step on the calling thread. */
object InputIds {
    /** Blocks until the block has finished; its result. */
    @JvmStatic
    fun run(block: suspend (CoroutineScope) -> Any?): Any? = runBlocking { block(this) }
}
