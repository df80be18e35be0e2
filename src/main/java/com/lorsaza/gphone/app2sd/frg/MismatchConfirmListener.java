package com.lorsaza.gphone.app2sd.frg;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import unnamed.AppListBinder;
import unnamed.AppState;

/**
 * The "yes" of AppListFragment's signature-mismatch dialog, as the older list's purchase dialog
 * answers it (ListMovableAppFrg.PurchaseDlgFrg): while the mismatch that raised the dialog stands
 * (there the licence-required flag the mismatch sets), the licence window opens; otherwise the
 * app's store page opens (a device without a store app gets the "no market app" message).
 */
public final class MismatchConfirmListener implements DialogInterface.OnClickListener {
    public final Activity context;

    public MismatchConfirmListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppState.INSTANCE.signatureMismatch.get()) {
            LicWnd.show(context);
        } else {
            AppListBinder.openMarketPage(0, context, context.getPackageName());
        }
    }
}
