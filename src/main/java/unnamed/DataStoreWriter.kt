/*
 * Moves DataStore values through migration, transformation and file output. A corrupted commit
 * falls back to writing the held data. A transform result is written back only when it differs
 * from the snapshot. File writes are synced to disk before the stream closes.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

private suspend fun writeValue(
    data: MutableHolder, store: ContinuationState, result: IntHolder
) {
    try {
        data.value = store.applyMigrations()
        result.value = store.accessor.commit()
    } catch (e: CorruptionException) {
        // If applyMigrations threw, data still holds whatever it held before, and that value is
        // what gets written.
        result.value = store.writeData(data.value, true)
    }
}

private suspend fun updateSnapshot(
    store: ContinuationState, context: kotlin.coroutines.CoroutineContext, fn: SuspendFunction
): Any? {
    val snapshot = store.transformData(true)
    val transformed = context.runInContext(SuspendBlock(fn, snapshot, null, 23))
    val current = snapshot.value
    // The hash recorded with the snapshot must still match after the transform, and a mismatch
    // means the snapshot value was changed in place.
    if (current.hashCode() == snapshot.valueHash) {
        if (snapshot.value != transformed) store.writeData(transformed, true)
        return transformed
    }
    throwIllegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    return null
}

private suspend fun writeFile(req: ReadRequest, data: Any?) {
    val file = req.file
    try {
        FileOutputStream(file).use { stream ->
            req.policy.writeTo(data, OutputSink(stream))
            // Syncing the descriptor inside use forces the bytes to storage before the stream is
            // closed.
            stream.fd.sync()
        }
    } catch (e: Exception) {
        // Only a missing file is wrapped with its parent directory, and every other exception is
        // rethrown as it is.
        if (e is FileNotFoundException) throw CamConstants.fileError(file.parent, e)
        throw e
    }
}
