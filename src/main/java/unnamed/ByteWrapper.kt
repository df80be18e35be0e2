package unnamed

import java.nio.ByteBuffer

/**
 * Holds a byte buffer that shares its bytes with the array it was made from; kind says which
 * wrapper made it.
 */
class ByteWrapper(@JvmField val buffer: ByteBuffer, @JvmField val kind: Byte)
