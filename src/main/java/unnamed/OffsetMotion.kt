package unnamed

import androidx.compose.runtime.MutableState

/** Moves a packed offset state to a new packed offset. */
object OffsetMotion {
    @JvmStatic
    fun moveTo(state: MutableState<Long>, packed: Long) {
        state.value = packed
    }
}
