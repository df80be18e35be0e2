package unnamed;

import android.app.PendingIntent;
import android.service.quicksettings.TileService;

/** TileService calls that exist only on newer releases; callers check the release first. */
public final class TileCompat {
    /** API 34: starts the activity behind the PendingIntent and collapses the panel. */
    public static void startActivityAndCollapse(TileService service, PendingIntent intent) {
        service.startActivityAndCollapse(intent);
    }
}
