package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * The placement states of a container: its origin, its offset, the last delta between the
 * requested and the actual position (each a Size2 of packed floats), and its size (an Offset2).
 */
class ContainerHolder {
    @JvmField
    val originState: eqx = mutableStateOf<Any?>(Size2(0L))

    @JvmField
    val offsetState: eqx = mutableStateOf<Any?>(Size2(0L))

    @JvmField
    val deltaState: eqx = mutableStateOf<Any?>(Size2(0L))

    @JvmField
    val sizeState: eqx = mutableStateOf<Any?>(Offset2(0L))
}
