package com.lorsaza.gphone.app2sd.wnd;

import android.view.View;

/**
 * Restore button handler of the licence window: restores the purchases.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public final LicWnd wnd;

    public RestoreClickListener(LicWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public void onClick(View view) {
        wnd.restoreTransactions();
    }
}
