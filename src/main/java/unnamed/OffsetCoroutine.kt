package unnamed

import kotlinx.coroutines.CoroutineScope

/** Moves [holder] to the offset ([offsetX], [offsetY]) when launched. */
class OffsetFocusCoroutine(
    private val holder: OffsetHolder,
    private val offsetX: Float,
    private val offsetY: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // x in the high 32 bits, y in the low 32 bits
        val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        OffsetMotion.moveTo(holder.state, packed)
    }
}
