package unnamed

/**
 * Two floats packed in one long (the first in the high 32 bits), boxed so it can be held in a
 * state; used for sizes.
 */
class Offset2(@JvmField val packed: Long) {
    override fun equals(other: Any?): Boolean = other is Offset2 && other.packed == packed

    override fun hashCode(): Int = packed.hashCode()

    companion object {
        @JvmStatic
        fun isEqual(first: Long, second: Long): Boolean = first == second
    }
}
