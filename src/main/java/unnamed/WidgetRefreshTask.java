package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.widget.FreezeApps.WidgetFreezeAppsProvider;

import kotlin.coroutines.Continuation;

/**
 * Kind 7: after a batch force-stop or a finished size calculation the freeze-apps widgets redraw
 * (WidgetFreezeAppsProvider.updateAllWidgets), so their rings count the apps still running.
 */
public final class WidgetRefreshTask implements Runnable {
    public final Context context;
    public final byte kind;

    public WidgetRefreshTask(Context context, Continuation completion, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WidgetFreezeAppsProvider.updateAllWidgets(context);
    }
}
