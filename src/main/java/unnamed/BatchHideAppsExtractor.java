/*
 * Reads one value from a BatchHideAppsWnd's launch intent on each invoke, choosing the value by
 * the index given at construction.
 */
package unnamed;

import android.content.ComponentName;

import com.lorsaza.gphone.app2sd.wnd.BatchHideAppsWnd;

public final class BatchHideAppsExtractor implements Supplier2 {
    public final BatchHideAppsWnd wnd;
    public final int index;

    @Override
    public final Object invoke() {
        int index = this.index;
        final BatchHideAppsWnd wnd = this.wnd;
        // Index 0 returns the hide flag, which defaults to true when the extra is absent; every
        // other index returns the ComponentName extra.
        switch (index) {
            case 0:
                return (Boolean)wnd.getIntent().getBooleanExtra(BatchHideAppsWnd.EXTRA_HIDE_HANDLE, true);
            default:
                return ProtoUtils.getParcelableExtraCompat(wnd.getIntent(), BatchHideAppsWnd.EXTRA_COMPONENT, ComponentName.class);
        }
    }

    public BatchHideAppsExtractor(BatchHideAppsWnd wnd, int index)
    {
        this.index = index;
        this.wnd = wnd;
    }
}
