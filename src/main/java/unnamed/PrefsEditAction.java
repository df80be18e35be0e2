package unnamed;

import android.content.SharedPreferences;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit of the app's preferences, applied to an editor; kind 3 (MenuItemClickHandler, after a
 * package left the selected packages): writes the selected packages (PrefsWnd.uniqueItems) back as
 * "pi_c" plus one "pi_i<n>" each, dropping the slots past the new count.
 */
public final class PrefsEditAction implements Function1<SharedPreferences.Editor, Unit> {
    public final byte kind;

    public PrefsEditAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(SharedPreferences.Editor editor) {
        if (kind == 3) {
            Set<String> items = PrefsWnd.uniqueItems;
            ArrayList<String> packages = items == null ? new ArrayList<String>() : new ArrayList<>(items);
            int oldCount = PrefsStore.handler == null ? packages.size() : PrefsStore.handler.prefs.getInt("pi_c", 0);
            new SelectedPackagesWriter(packages, packages.size(), Math.max(oldCount, packages.size())).invoke(editor);
        }
        return Unit.INSTANCE;
    }
}
