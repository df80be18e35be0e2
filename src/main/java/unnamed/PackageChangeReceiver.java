package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.main.PkgChgMgr.PkgChgRecv;

/**
 * The package-change receiver the application registers while it runs (its action is encoded):
 * broadcasts about packages reach the app this way since Android 8, and go to the app's package
 * handler PkgChgRecv (PkgChgMgr).
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final Object owner;
    public final byte kind;

    public PackageChangeReceiver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 15 is the application's receiver. The windows' receivers of the other kinds (8, 9, 10)
     * are their owners' and are not written here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 15:
                new PkgChgRecv().onReceive(context, intent);
                break;
            default:
                break;
        }
    }
}
