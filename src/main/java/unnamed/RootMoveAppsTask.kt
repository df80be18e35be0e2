package unnamed

import android.content.Context
import kotlin.coroutines.Continuation

/** AutoMoveHelper's name for the root move of a newly found app: the same block as RootMoveBlock. */
class RootMoveAppsTask(
    delayInMs: Long, context: Context, pkgs: List<String>, labels: List<String>,
    moveToSd: Boolean, silent: Boolean, completion: Continuation<*>?,
) : RootMoveBlock(delayInMs, context, pkgs, labels, moveToSd, silent, completion)
