package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import android.util.Log;

/**
 * The package-change receiver the application registers while it runs (its action is encoded):
 * broadcasts about packages reach the app this way since Android 8, and go to the app's package
 * handler PkgChgRecv (PkgChgMgr). PkgChgRecv is reached by its class name, because it depends on
 * much of the app (app database sync, ads) that the application core must not wait on.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final Object owner;
    public final byte kind;

    public PackageChangeReceiver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 15 is the application's receiver, kind 11 an app list's (a BaseAppsFrg). The
     * windows' receivers of the other kinds (8, 9, 10) are their owners' and are not written here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 15:
                BroadcastReceiver handler;
                try {
                    handler = (BroadcastReceiver) Class.forName(PackageUtils.PKG_CHG_RECV)
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | RuntimeException e) {
                    Log.e("PackageChangeReceiver", "no package handler", e);
                    break;
                }
                handler.onReceive(context, intent);
                break;
            case 11: {
                // An app list (the all-apps list): a package, sort or status change marks the list
                // to be loaded again, at once when the list is shown.
                BaseAppsFrg frg = (BaseAppsFrg) owner;
                if (frg.selectionHolder != null) {
                    frg.selectionHolder.reset();
                }
                if (frg.isResumed()) {
                    frg.loadAppsIfNeeded();
                } else {
                    frg.refreshOnResume = true;
                }
                break;
            }
            default:
                break;
        }
    }
}
