/*
 * Click handler that either pins or unpins one app package in PrefWnd's stored preferences, then
 * asks the AppInfoWnd to bind its shortcuts again for the same entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorsaza.gphone.app2sd.wnd.AppInfoWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

public final class AppActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final String packageName;
    public final AppInfoWnd wnd;
    public final AppEntry item;

    public AppActionClickListener(Context context, String str, AppInfoWnd appInfoWnd, AppEntry appEntry, int mode) {
        this.mode = mode;
        this.context = context;
        this.packageName = str;
        this.wnd = appInfoWnd;
        this.item = appEntry;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 adds the package to the pinned set, and any other mode removes it, so the action
        // is fixed by the int passed at construction.
        switch (this.mode) {
            case 0:
                Context context = this.context;
                String str = this.packageName;
                PrefWnd.addPinnedPackage(context, str);
                // Runs after the preference change so the rebinding sees the updated pinned state,
                // and both branches keep this order.
                this.wnd.bindShortcuts(this.context, this.item);
                return;
            default:
                Context context2 = this.context;
                String str2 = this.packageName;
                PrefWnd.removePinnedPackage(context2, str2);
                this.wnd.bindShortcuts(this.context, this.item);
                return;
        }
    }
}
