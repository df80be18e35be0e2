/*
 * Handles one entry of an app's context menu, with the action fixed by the kind byte given at
 * construction. Kinds 0 to 3 open the market page, move, uninstall and launch the app. Any other
 * kind toggles the app's exclusion in preferences and refreshes the host's app list. Every branch
 * returns true, which marks the click as handled.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.root.RootFuncWnd;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
  public final byte kind;
  public final AppListBinder host;
  public final AppItem entry;

  @Override
  public final boolean onMenuItemClick(final MenuItem item) {
    byte kind = this.kind;
    AppListBinder binder = this.host;
    AppItem entry = this.entry;
    switch (kind) {
      case 0:
        AppListBinder.openMarketPage(0, binder.host, entry.packageName);
        return true;
      case 1:
        ((AppItemCallbacks) binder.host).onMoveApp(entry);
        return true;
      case 2: {
        String prefKey = PrefsWnd.PREF_KEY;
        boolean rootMode = AppPrefs.isRootMode();
        BaseAppsFrg screen = binder.host;
        // In root mode the package is wrapped in a one-element list for the root uninstall screen.
        // Otherwise the request goes through RequestRegistry with code 10001.
        if (rootMode) {
          String packageName = entry.packageName;
          String extraKey = RootFuncWnd.pkgsExtra;
          ArrayList packages = new ArrayList<>(1);
          packages.add(packageName);
          RootFuncWnd.startUninstall(screen, packages);
        } else {
          RequestRegistry.request(10001, screen, entry.packageName);
        }

        return true;
      }
      case 3:
        AppListBinder.launchApp(binder.host.requireContext(), entry);
        return true;
      default: {
        String packageName = entry.packageName;
        String prefKey = PrefsWnd.PREF_KEY;
        boolean excluded = AppPrefs.isExcluded(packageName);
        String target = entry.packageName;
        if (excluded) {
          AppPrefs.ensureLoaded();
          // The store is written only when the package was actually in the set, so removing an
          // absent package changes nothing.
          if (PrefsWnd.uniqueItems.remove(target)) {
            PrefsEditAction action = new PrefsEditAction((byte)3);
            NativeSharedPreferencesHandler handler = PrefsStore.handler;
            // With no preference handler, the in-memory removal stands but nothing is committed.
            if (handler != null) {
              SharedPreferences.Editor editor = handler.prefs.edit();
              action.invoke(editor);
              EditorUtils.commit(editor);
            }
          }
        } else {
          AppPrefs.exclude(target);
        }

        binder.host.refreshAppsCache(null);
        return true;
      }
    }
  }

  public MenuItemClickHandler(final AppListBinder host, final AppItem entry, byte kind) {
    this.kind = kind;
    this.host = host;
    this.entry = entry;
  }
}
