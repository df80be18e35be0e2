/*
 * Supplies one of several values chosen by kind: a flag that is true when the accessibility
 * service is enabled and its window class reports being created, or one of two data store files.
 * Each call recomputes the value and caches nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.lorsaza.gphone.app2sd.acs.AutoAccessSrvc;
import com.lorsaza.gphone.app2sd.acs.BgAutoAccessPipWnd;

import java.io.File;

public final class SessionFileSupplier implements Supplier2 {

    /**
     * 0 yields null, 1 yields the Boolean flag, 2 yields the session config data store file, and
     * any other value yields the session data store file.
     */
    public final int kind;

    public final Context context;

    /**
     * @param context The context to use
     * @param kind Selects which value {@link #invoke()} supplies
     */
    public SessionFileSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                // kind 0: nothing constructs it; ContextUtils.fromContext is held nowhere, so it supplies nothing
//                return ContextUtils.fromContext(context);
                return null;
            case 1: {
                ComponentName name = new ComponentName(context, BgAutoAccessPipWnd.class);
                // Returns a Boolean; both conditions must hold, and created is read as a static
                // field of the window class.
                return AutoAccessSrvc.isServiceEnabled(context) && BgAutoAccessPipWnd.created;
            }
            case 2: {
                File configFile = ArrayUtils.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                NullChecks.checkNotNull(configFile);
                return configFile;
            }
            default: {
                File dataFile = ArrayUtils.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                NullChecks.checkNotNull(dataFile);
                return dataFile;
            }
        }
    }

}
