package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.preference.Preference;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.pref.PrefsFragmentInjector;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import kotlin.Unit;

/**
 * The settings window's Compose content: the window and the page it opens at (PrefsWnd's
 * start-page extra, 1 when absent). The page is the app's settings screen, loaded and bound by the
 * handler of the view-based settings window (NotyPrefHandler, main mode); a start page of 2 (root),
 * 3 (export folder) or 4 (notices), as that handler's modes number them, shows that group's screen. The
 * settings that the view-based window alone acts on go through this window's own code: the root
 * check (PrefsFragmentInjector), the export folder picked with read and write access (its request
 * 12).
 */
public final class PrefsPageFactory extends PreferenceController implements BinaryFunction, PrefScreenHost,
        SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final PrefsWnd wnd;
    public final int startPage;
    public final byte type;
    public final NotyPrefHandler prefHandler;

    public PrefsPageFactory(PrefsWnd wnd, int startPage, byte type) {
        super((Context) wnd);
        this.wnd = wnd;
        this.startPage = startPage;
        this.type = type;
        this.prefHandler = new NotyPrefHandler(wnd, 1);
    }

    @Override
    public PreferenceController getPrefHost() {
        return this;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeHost.preferenceScreen(this, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    @Override
    public void onShow() {
        prefHandler.host = getFragment();
        final String group = startPage == 2 ? "root_group" : startPage == 3 ? "io_group"
                : startPage == 4 ? "notification_group" : null;
        if (group == null) {
            prefHandler.onShow();
            return;
        }
        try {
            getFragment().inflatePreferences(R.xml.main, group);
        } catch (Exception e) {
            ContextUtils.logError("failed to add pref resource", e);
        }
    }

    @Override
    public void onRestore() {
        prefHandler.onRestore();
        final Preference pref = getFragment().preferenceHelper.findPreference("io_path");
        if (pref != null) {
            pref.setOnPreferenceClickListener(this);
        }
    }

    @Override
    public void onStart() {
        prefHandler.onStart();
    }

    @Override
    public void onStop() {
        prefHandler.onStop();
        final Preference pref = getFragment().preferenceHelper.findPreference("io_path");
        if (pref != null) {
            pref.setSummary(NotyPrefHandler.getIoPathSummary(wnd));
        }
    }

    @Override
    public void onDetach() {
        NotyPrefHandler.getPrefs(wnd).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onViewCreated() {
        NotyPrefHandler.getPrefs(wnd).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        wnd.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION), 12);
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("root_access".equals(key)) {
            new PrefsFragmentInjector(wnd, null).invoke(null, prefs.getBoolean(key, false), null);
        } else if (!"noty_large_cache_enable".equals(key) && !"show_notification".equals(key)) {
            // those two ask for the view-based window's permissions; the others are handled alike
            prefHandler.onSharedPreferenceChanged(prefs, key);
        }
    }
}
