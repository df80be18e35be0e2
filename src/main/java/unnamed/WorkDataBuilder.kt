package unnamed

import androidx.work.Data

/** Builds the input data of a work; the value comes first, then its key. */
class WorkDataBuilder(@JvmField val kind: Byte) {
    private val builder = Data.Builder()

    constructor() : this(14.toByte())

    fun put(value: Any?, key: String) {
        builder.put(key, value)
    }

    fun putValue(value: Any?, key: String) {
        builder.put(key, value)
    }

    fun build(): Data = builder.build()
}
