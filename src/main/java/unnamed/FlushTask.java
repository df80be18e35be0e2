package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.acs.AutoAccessPipWnd;
import com.lorsaza.gphone.app2sd.acs.BgAutoAccessPipWnd;

/**
 * The delayed hide of a progress PiP window, posted on HandlerProvider.handler (kind 1:
 * AutoAccessPipWnd, kind 2: BgAutoAccessPipWnd). It asks the window to close by its hide
 * broadcast, limited to this app.
 */
public final class FlushTask extends Task2 {
    public final int kind;

    public FlushTask(int kind) {
        this.kind = kind;
    }

    /** Kind 0: the flush a RunLogger posts 150 ms after its last write. */
    public FlushTask(RunLogger logger) {
        this.kind = 0;
    }

    @Override
    public void run() {
        if (kind == 0) {
            return; // kind 0 (RunLogger's flush): its body is nowhere in the tree
        }
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        String action = kind == 2 ? BgAutoAccessPipWnd.actionHide : AutoAccessPipWnd.actionHide;
        IconCache.sendBroadcast(context, new Intent(action).setPackage(context.getPackageName()));
    }
}
