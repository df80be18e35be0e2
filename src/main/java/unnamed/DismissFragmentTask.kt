/*
 * Reports a dialog's outcome to a fragment: dismiss waits 500 ms, then calls the accept or cancel
 * callback for the tag, depending on showPanel.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DismissFragmentTask(
    private val showPanel: Boolean,
    private val fragment: Any,
    private val tag: String,
    private val arguments: Bundle?
) {

    suspend fun dismiss() {
        delay(500L)
        // The fragment must implement DialogResultListener, or this throws ClassCastException.
        val listener = fragment as DialogResultListener
        if (showPanel) {
            listener.onDialogAccepted(tag)
        } else {
            listener.onDialogCancel(tag)
        }
    }

    suspend fun dismissOnMain() {
        withContext(Dispatchers.Main) {
            // The copy runs inside the main-dispatcher context, so both the delay and the listener
            // callback happen on the main thread.
            DismissFragmentTask(showPanel, fragment, tag, arguments).dismiss()
        }
    }
}
