package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.R;

/**
 * Texts the app's windows show in toasts.
 */
public final class Messages {
    private Messages() {
    }

    /**
     * The text shown when an action waits for the app list, which is still loading.
     */
    public static String getBusyText(Context context) {
        return context.getString(R.string.wait_loading);
    }
}
