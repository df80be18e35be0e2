package unnamed;

import android.content.Intent;

/**
 * Hands a widget provider's own broadcasts to its handler: the widget window's refresh
 * ("widget.ActionRefresh") and the end of a cache clearing ("ActionClearAppCachesFinished"), the
 * two after which the widgets' figures are stale. Any other action is left alone.
 */
public final class IntentDispatcher {
    private IntentDispatcher() {
    }

    public static void dispatch(Intent intent, IntentHandler handler) {
        String action = intent.getAction();
        if ("com.lorsaza.gphone.app2sd.widget.ActionRefresh".equals(action)
                || "com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished".equals(action)) {
            handler.invoke(action);
        }
    }
}
