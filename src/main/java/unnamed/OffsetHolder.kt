package unnamed

import androidx.compose.runtime.MutableState

/** Holds an offset as Compose packs it: x in the high 32 bits, y in the low 32 bits. */
class OffsetHolder(@JvmField val state: MutableState<Long>)
