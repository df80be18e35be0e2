/*
 * Runs an endless loop over main-pass pointer events and looks only at the first change of each
 * event. For pointer type 2, kind 4 calls onEnter and kind 5 calls onExit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Listens to pointer events forever and reports enter (kind 4) and exit (kind 5) of pointer type 2. */
class RouteCollectorCoroutine(
    private val scope: CoroutineScope,
    private val listener: HoverListener,
) : suspend (PointerEvents) -> Unit {
    override suspend fun invoke(events: PointerEvents) {
        val pass = PointerPass.Main
        while (true) {
            val event = events.awaitEvent(pass) as PointerEventData
            if ((event.changes.get(0) as PointerChange).type == 2) {
                val kind = event.kind
                if (kind.toInt() == 4) {
                    // onEnter runs in a launched coroutine so the loop keeps reading, while onExit
                    // runs inline.
                    scope.launch { listener.onEnter() }
                } else if (kind.toInt() == 5) {
                    listener.onExit()
                }
            }
        }
    }
}
