package unnamed

import android.util.SparseArray

/** A command known by its numeric id; BY_ID holds the registered commands under their ids. */
class Command {
    companion object {
        @JvmField
        val BY_ID = SparseArray<Command>()
    }
}
