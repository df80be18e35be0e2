package unnamed

import android.content.Context

/** The scale under the name the window metrics code of WorkManagerHelper reads. */
fun ScaleProvider.density(context: Context): Float = getScale(context)
