/*
 * Reacts to visibility updates for a media view by matching both tracked rectangles in the update
 * against the media view's full width and height. Only when both match does it launch, for each
 * entry of b, a call named onMediaViewFullyVisible with the entry's key as id and its value as
 * script.
 */
package unnamed

import ads_mobile_sdk.ei1
import ads_mobile_sdk.re3
import ads_mobile_sdk.vi0
import ads_mobile_sdk.z83
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaViewVisibilityCheck(
    scope: CoroutineScope,
    assets: Map<String, Any?>,
) : vi0(scope, assets), VisibilityStateHandler {

    override suspend fun a(re: re3) {
        val width = re.d.width()
        val height = re.d.height()
        // both tracked rects must be present and cover the whole media view
        val firstMatches = re.h && re.g.height() == height && re.g.width() == width
        val secondMatches = re.j && re.i.height() == height && re.i.width() == width
        if (firstMatches && secondMatches) {
            // Keys are cast to String, so a non-string key throws ClassCastException.
            for ((id, javaScript) in b) {
                val call = ei1("onMediaViewFullyVisible", id as String, javaScript, null)
                @Suppress("UNCHECKED_CAST")
                val block = z83(call, null) as suspend CoroutineScope.() -> Unit
                // Each call is launched separately, and the loop does not wait for any of them.
                a.launch(AdsContexts.callback, block = block)
            }
        }
    }
}
