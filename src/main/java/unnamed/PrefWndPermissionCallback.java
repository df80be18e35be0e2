package unnamed;

import android.content.SharedPreferences;

import androidx.preference.TwoStatePreference;

import com.lorsaza.gphone.app2sd.main.CacheCheckerWorker;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result of PrefWnd's permission requesters (which 0: the large-cache notice, 1: the status
 * notification). Granted, the large-cache check is queued; refused, the setting is turned off
 * again and its switch follows.
 */
public final class PrefWndPermissionCallback implements Function1<Boolean, Unit> {
    public final PrefWnd wnd;
    public final int which;

    public PrefWndPermissionCallback(PrefWnd wnd, int which) {
        this.wnd = wnd;
        this.which = which;
    }

    @Override
    public Unit invoke(Boolean granted) {
        if (granted) {
            if (which == 0) {
                CacheCheckerWorker.enqueue(wnd);
            }
            return Unit.INSTANCE;
        }
        final String key = which == 0 ? "noty_large_cache_enable" : "show_notification";
        final SharedPreferences.Editor editor = NotyPrefHandler.getPrefs(wnd).edit();
        editor.putBoolean(key, false);
        AdSizeFactory.applyEditor(editor);
        final TwoStatePreference pref = (TwoStatePreference) wnd.prefDelegate.getFragment().preferenceHelper.findPreference(key);
        if (pref != null && pref.isChecked()) {
            pref.setChecked(false);
        }
        return Unit.INSTANCE;
    }
}
