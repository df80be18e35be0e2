package unnamed

import androidx.room.Transactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** A source with no current value has no data to read. */
fun ValueSource.hasNoData(): Boolean = value == null

/** Runs [block] inside one transaction of [mode] on the source's current value, a database connection. */
suspend fun ValueSource.fetch(mode: TransactionMode, block: suspend (CoroutineScope) -> Any?): Any? =
    (value as Transactor).withTransaction(mode) { coroutineScope { block(this) } }
