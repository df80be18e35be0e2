/*
 * Forwards three broadcast actions to the FreeAllCacheWnd that owns this receiver, and writes that
 * window's fields directly. A status update refreshes the UI. The end of a cache clear dismisses
 * the progress dialog, switches the window back to its list and starts a size recalculation. The
 * AutoAccessSrvc finished action brings the window to the front and runs the clear again, but only
 * if the window has returned from settings.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import unnamed.AppSizeTask;
import unnamed.ComposeStates;
import unnamed.ToastUtil;

public final class FreeAllCacheReceiver extends BroadcastReceiver {

    public final FreeAllCacheWnd owner;

    public FreeAllCacheReceiver(FreeAllCacheWnd owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        String action = intent.getAction();
        if (null != action) {
            if ("com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
                // A missing "su" extra reads as 0 and is ignored; any nonzero value refreshes the
                // UI.
                int status = intent.getIntExtra("su", 0);
                if (0 != status) {
                    owner.refreshUi();
                }
            } else if ("com.lorsaza.gphone.app2sd.ActionClearAppCachesFinished".equals(action)) {
                FreeAllCacheWnd.ProgressDialogFrg.dismissIfShowing(owner);
                owner.showList = true;
                owner.message = owner.getString(2131886438);
                ComposeStates.log(owner, "request to get pkgs size: clear cache finished");
                // If a size calculation is already running, no second pass is started and no toast
                // is shown. The refresh below runs in both cases.
                if (!AppSizeTask.isCalcRunning()) {
                    ToastUtil.show(owner, 2131886347, Toast.LENGTH_LONG);
                    AppSizeTask.startCalcAll(owner);
                }
                owner.refreshUi();
            } else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action)) {
                if (owner.returnedFromSetting) {
                    // A missing "sc" extra defaults to false and is logged as "fail".
                    ComposeStates.log(ctx, "acs.ACTION_FINISHED received, "
                            .concat(intent.getBooleanExtra("sc", false) ? "succ" : "fail"));

                    final Intent i = new Intent(owner, FreeAllCacheWnd.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses the existing FreeAllCacheWnd
                    // instance and removes any activities above it, instead of stacking a new copy
                    // on top.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    owner.startActivity(i);

                    owner.runAutoAccessClear();
                }
            }
        }
    }

}
