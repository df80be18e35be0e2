package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import com.lorsaza.gphone.app2sd.wnd.BatchHideAppsWnd;

import kotlin.jvm.functions.Function0;

/**
 * Reads a BatchHideAppsWnd state from the intent the window was started with; kind picks it.
 * Kind 0: the mode flag (hKey), false when missing. Kind 1: the calling window (crKey), null
 * when missing.
 */
public final class BatchHideInitializer implements Function0<Object> {
    public final BatchHideAppsWnd wnd;
    public final byte kind;

    public BatchHideInitializer(BatchHideAppsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent = wnd.getIntent();
        switch (kind) {
            case 0:
                return intent != null && intent.getBooleanExtra(BatchHideAppsWnd.hKey, false);
            case 1:
                return intent != null
                        ? IntentExtras.getParcelable(intent, BatchHideAppsWnd.crKey, ComponentName.class)
                        : null;
            default:
                return null;
        }
    }
}
