package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.acs.BgBatchTaskerWnd;

/**
 * Opens an app's info screen for the background batch tasker: from its window (openAppInfo), by
 * starting the window afresh for the package (show), and, as the bus's lowest-priority subscriber,
 * for a sticky BgBatchEvent that no window took.
 */
public final class AppInfo {
    public static final String ACTION_OPEN_APP_INFO = "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo";

    public static void show(String pkg) {
        Context ctx = ContextUtils.get();
        Intent intent = new Intent(ctx, BgBatchTaskerWnd.class);
        intent.setAction(ACTION_OPEN_APP_INFO);
        intent.putExtra("pkg", pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** The group widget's stored settings (WidgetGroupConfig), as the widget's drawing loads them. */
    public static WidgetGroupConfig load(Context context, int appWidgetId) {
        return WidgetGroupConfig.load(context, appWidgetId);
    }

    public static boolean openAppInfo(Activity wnd, Intent intent, boolean isStopped, String pkg) {
        return AppItemHelper.openAppSettings(wnd, null, pkg, -1, false, false, true, 0, null);
    }

    public void onEvent(BgBatchEvent evt) {
        // A window takes the event first and removes it; one still held means no window took it.
        if (AppEvents.instance.removeStickyEvent(evt)) {
            show(evt.target);
        }
    }
}
