package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;

/**
 * The circle widgets' answer to the size calculation's status broadcast (the circle provider's
 * WidgetUpdateTask): status 1 (started) redraws them with the progress text, status 2 (done) with
 * the summary; any other status does nothing.
 */
public final class StatusUpdateTask implements Runnable {
    public final Context context;
    public final int status;

    public StatusUpdateTask(Context context, int status) {
        this.context = context;
        this.status = status;
    }

    @Override
    public final void run() {
        if (status == 1) {
            WidgetCircleProvider.updateAllWidgets(context, false);
        } else if (status == 2) {
            WidgetCircleProvider.updateAllWidgets(context, true);
        }
    }
}
