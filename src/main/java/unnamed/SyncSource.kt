package unnamed

import android.content.Context

/** Where a sync takes the package names it keeps apart: the packages installed for [context]. */
class SyncSource(@JvmField val context: Context)
