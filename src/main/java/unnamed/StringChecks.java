package unnamed;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

/**
 * Whether a once-only message dialog has been shown: BaseDialogFragment.showDialogMessage marks the
 * dialog's tag when it builds the message, and the windows ask isBlockedPackage(tag) before they
 * offer the dialog again.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlockedPackage(String tag) {
        final NativeSharedPreferencesHandler h = PrefsStore.handler;
        return h != null && h.prefs.getBoolean(shownKey(tag), false);
    }

    static void markShown(String tag) {
        PrefsStore.putBoolean(true, shownKey(tag));
    }

    private static String shownKey(String tag) {
        return "msg_dlg_shown_" + tag;
    }
}
