/*
 * Runs the app's settings screen and also acts as a static store for the preference values that
 * other parts of the app read and write. The activity lifecycle seeds missing defaults in
 * onCreate, attaches the preference fragment through prefDelegate, and stores the export folder
 * chosen in picker results under "io_path". Most static helpers read through
 * NotyPrefHandler.getPrefs and commit edits through AdSizeFactory.apply. The pinned package list
 * is kept on disk as a count "pi_c" plus keys "pi_i0".."pi_i(n-1)", mirrored in the static
 * pinnedPackages set, which loadPinnedPackages must fill before the set is touched. Root
 * sub-features are enabled only while the "root_access" preference is on and
 * PreferenceItem.hasRootAccess agrees.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.VolumeInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.app2sd.main.CacheCheckerWorker;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import unnamed.AdSizeFactory;
import unnamed.AnalyticsManager;
import unnamed.AppQuery;
import unnamed.AppPrefs;
import unnamed.AppCacheManager;
import unnamed.AppWidgetUtils;
import unnamed.BaseMainActivity;
import unnamed.BaseAdWindow;
import unnamed.Callback3;
import unnamed.ColorConverter;
import unnamed.CustomTabs;
import unnamed.DeviceFeatures;
import unnamed.InfoDialogFragment;
import unnamed.EdgeInsetsApplier;
import unnamed.ExportDir;
import unnamed.InterstitialAdManager;
import unnamed.IntentExtras;
import unnamed.LocalDocument;
import unnamed.Logger2;
import unnamed.MiscUtils;
import unnamed.MultiModeHolder;
import unnamed.NotificationChecker;
import unnamed.NotyPrefHandler;
import unnamed.PackageUtils;
import unnamed.PrefScreenHost;
import unnamed.PrefWndPermissionAction;
import unnamed.PrefWndPermissionCallback;
import unnamed.PreferenceController;
import unnamed.PreferenceItem;
import androidx.core.content.IntentCompat;
import unnamed.StorageVolumes;
import unnamed.StringUtils2;
import unnamed.VolumeUtils;
import unnamed.ThemeAttrUtils;
import unnamed.ThemeMode;
import unnamed.ToolbarPadding;
import unnamed.TreeDocument;
import unnamed.TreeDocumentFile;
import unnamed.ViewUtils;

public final class PrefWnd extends BaseAdWindow implements PrefScreenHost, Callback3 {
    /**
     * Holds the ComponentName of the component that opened this window; createIntent writes it and
     * onCreate reads it.
     */
    static public final String EXTRA_CALLER = StringUtils2.concat(PrefWnd.class.getName(), ".cr");
    /**
     * Int extra that selects the window's mode: startActivityMode1 passes 1, startActivityMode2
     * passes 2, and the result handler passes 3.
     */
    static public final String EXTRA_MODE = StringUtils2.concat(PrefWnd.class.getName(), ".sp");
    // Callers read one of these, unused, only to load this class's statics first.
    static public final String KEY_STOP_WHEN_ERROR = EXTRA_CALLER;
    static public final String PREF_KEY = EXTRA_CALLER;

    /**
     * Snapshot of "ignore_lock_apps" taken in onCreate and refreshed in onPause. onPause compares
     * against it to see whether the user changed the setting while the screen was shown.
     */
    public boolean ignoreLockApps;

    /**
     * Lazily computed by hasRemovableStorage. Null means it has not been checked yet. Once set, it
     * is reused for the life of the process.
     */
    public static Boolean sdCardMounted;

    /**
     * Shared in-memory mirror of the pinned package list. Callers must run loadPinnedPackages
     * before reading or changing it, because it can be null until then.
     */
    static public HashSet pinnedPackages;

    /**
     * Two permission requesters that share PrefWndPermissionAction and PrefWndPermissionCallback.
     * The trailing 0 or 1 tells the shared handlers which requester is calling back.
     */
    public final MultiModeHolder storagePermissionRequester = new MultiModeHolder(
            this, new PrefWndPermissionAction(this, 0), new PrefWndPermissionCallback(this, 0));
    public final MultiModeHolder filePermissionRequester = new MultiModeHolder(
            this, new PrefWndPermissionAction(this, 1), new PrefWndPermissionCallback(this, 1));
    public final NotyPrefHandler prefDelegate = new NotyPrefHandler(this, 1);

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Inflates the layout and then looks up the root view. requireView needs the layout to be
        // set first.
        setContentView(2131493731);
        final View rootView = requireView(2131297866);
        // Applies edge-to-edge insets to the list view only when the transparent navigation bar is
        // in use. The loop adds at most one ToolbarPadding, so repeated calls do not stack extra
        // padding.
        if (ShowTransparentNavigationBar(rootView, null)) {
            final View listView = requireView(2131296338);
            final EdgeInsetsApplier listViewInsets = new EdgeInsetsApplier(3,
                    listView, false);
            boolean found = false;
            for (Object oSpace : m_oAddExtraSpaces) {
                if (oSpace instanceof ToolbarPadding) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                m_oAddExtraSpaces.add(new ToolbarPadding(listViewInsets));
            }
        }
        SetSupportActionBar(2131297868);

        // Writes a default only for keys that are still absent, so values the user already chose
        // are kept. One editor is created on first need and applied once at the end, so nothing is
        // written when every key already exists.
        final SharedPreferences pref = NotyPrefHandler.getPrefs(this);
        Editor edt = null;
        if (!pref.contains("count_external_size")) {
            if (null == edt) {
                edt = pref.edit();
            }
            // Defaults to counting external size when external storage is emulated. This matches
            // the fallback used by isCountExternalSize.
            edt.putBoolean("count_external_size", isStorageEmulated());
        }
        if (!pref.contains("ignore_lock_apps")) {
            if (null == edt) {
                edt = pref.edit();
            }
            edt.putBoolean("ignore_lock_apps", false);
        }
        if (!pref.contains("ignore_tiny_cache2")) {
            if (null == edt) {
                edt = pref.edit();
            }
            edt.putBoolean("ignore_tiny_cache2", true);
        }
        if (!pref.contains("noty_large_cache_enable")) {
            if (null == edt) {
                edt = pref.edit();
            }
            // Large-cache notifications default to on below Android 13 and off from 13 onward.
            // isNotyLargeCacheEnabled uses the same default.
            edt.putBoolean("noty_large_cache_enable", !AppWidgetUtils.isAndroid13OrLater());
        }
        if (!pref.contains("noty_icon_during")) {
            if (null == edt) {
                edt = pref.edit();
            }
            edt.putString("noty_icon_during", Integer.toString(0));
        }
        if (!pref.contains("app_theme2")) {
            if (null == edt) {
                edt = pref.edit();
            }

            int iValue;
            // Theme 2 means follow the system and is only offered from Android 10; older versions
            // get 1. getAppTheme applies the same rule when reading.
            if (AppWidgetUtils.isAndroid10OrLater()) {
                iValue = 2; // set to follow system by default
            } else {
                iValue = 1;
            }
            edt.putString("app_theme2", Integer.toString(iValue));
        }
        if (null != edt) {
            AdSizeFactory.apply(edt);
        }

        // Loads an interstitial only when the window was opened through createIntent by another
        // component. A missing caller, or this window reopening itself, skips the ad load.
        ComponentName siCaller = IntentCompat.getParcelableExtra(getIntent(), EXTRA_CALLER, ComponentName.class);
        if (null != siCaller && !PrefWnd.class.getName().equals(siCaller.getClassName())) {
            InterstitialAdManager.getInstance().loadAdFor(this);
        }
        prefDelegate.attachFragment();
        // Taken after the defaults above are applied, so the onPause comparison starts from the
        // stored value.
        ignoreLockApps = NotyPrefHandler.getPrefs(this).getBoolean("ignore_lock_apps", false);
    }

    @Override
    public final void onDestroy() {
        // Detaches this window from the interstitial manager and then schedules the cache check,
        // so settings changed here are used on the next check.
        InterstitialAdManager.getInstance().removeCallback(this);
        CacheCheckerWorker.enqueue(this);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().trackActivity(this);
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        // Each request code matches a picker or dialog started from the preference screen. Results
        // that were cancelled or carry no data fall through without changing anything.
        switch (requestCode) {
            case 9: {
                if (RESULT_OK != resultCode || null == data) {
                    break;
                }
                final Uri treeUri = data.getData();
                final int flags = data.getFlags();
                if (null == treeUri) {
                    break;
                }   // fail to get data
                // Both read and write grants must be present. If only one is granted, an info
                // dialog naming the URI is shown and nothing is saved.
                if ((flags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) != (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) {
                    // not be able to request both writable and readable flags
                    InfoDialogFragment.show(this, null, getString(2131886471, treeUri.toString()));
                    break;
                }
                final ContentResolver resolver = getContentResolver();
                // Persists the grant so the tree stays usable after restarts. getExportFile later
                // opens this URI as a TreeDocument.
                resolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                final String strValue = treeUri.toString();
                // set settings to use external directory
                final FragmentActivity context = prefDelegate.getHost();
                final SharedPreferences pref = NotyPrefHandler.getPrefs(context);
                Editor edt = pref.edit();
                edt.putString("io_path", strValue);
                AdSizeFactory.apply(edt);
                // update pref UI
                final Preference oPidPref = prefDelegate.getFragment().preferenceHelper.findPreference("io_path");
                if (null == oPidPref) {
                    break;
                }
                oPidPref.setSummary(NotyPrefHandler.getIoPathSummary(context));
                break;
            }
            case 5: {
                // This picker reports success with RESULT_FIRST_USER rather than RESULT_OK, and
                // returns a plain directory path in the "selected_dir" extra.
                if (RESULT_FIRST_USER != resultCode || null == data) {
                    break;
                }
                final String strValue = data.getStringExtra("selected_dir");
                if (TextUtils.isEmpty(strValue)) {
                    break;
                }
                // set settings to use external directory
                final FragmentActivity context = prefDelegate.getHost();
                final SharedPreferences pref = NotyPrefHandler.getPrefs(context);
                final Editor edt = pref.edit();
                edt.putString("io_path", strValue);
                AdSizeFactory.apply(edt);
                // update pref UI
                final Preference oPidPref = prefDelegate.getFragment().preferenceHelper.findPreference("io_path");
                if (null == oPidPref) {
                    break;
                }
                oPidPref.setSummary(NotyPrefHandler.getIoPathSummary(context));
                break;
            }
            case 8:
                if (RESULT_OK != resultCode) {
                    break;
                }
                // Below Android 10 the next step still needs storage permission. From 10 onward it
                // goes ahead without it.
                if (!AppWidgetUtils.isAndroid10OrLater() && !RuntimePermissionsWnd.hasStoragePermissions(this)) {
                    // lack of write storage permission
                    break;
                }
                // Reopens this window with mode 3. createIntent records this class as the caller,
                // so onCreate skips the interstitial load.
                final Intent intent = createIntent(this);
                intent.putExtra(EXTRA_MODE, 3);
                startActivity(intent);
                break;
            case 7: {
                // Passes to setTipPopup whether the user accepted (RESULT_OK) or not.
                NotyPrefHandler.setTipPopup(this, prefDelegate, RESULT_OK == resultCode);
                break;
            }
        }   // switch
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Runs only on the first resume, so rotations and returning from other screens do not
        // request another ad or schedule the delayed interstitial again.
        if (GetResumeFragmentsCalledCount() == 1) {
            requestAd("/Ad/Pref");
            InterstitialAdManager.postDelayedTask(this);
        }
    }

    @Override
    public final void onStateChanged(boolean succ) {

    }

    /**
     * The settings window ignores the interstitial's completion, as it ignores its state changes.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final PreferenceController getPrefHost() {
        return prefDelegate;
    }

    @Override
    public final void onPause() {
        // If "ignore_lock_apps" changed since the last snapshot, the shared cache is marked dirty
        // so that app lists are rebuilt with the new filter. Without this, stale results would
        // show until some other event triggered a reload.
        boolean lockIf = NotyPrefHandler.getPrefs(this).getBoolean("ignore_lock_apps", false);
        if (lockIf != ignoreLockApps) {
            ignoreLockApps = lockIf;
            // setting changed, mark the cached data for reload
            final AppCacheManager mgr = MiscUtils.getInstance().cacheManager;
            mgr.isDirty = true;
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsManager.getInstance().isEnabled();
    }

    /**
     * Creates the intent to open this window, recording the calling component.
     */
    static public Intent createIntent(Context context) {
        final Intent intent = new Intent(context, PrefWnd.class);
        // Records the caller's own class. onCreate compares it with this class to decide whether
        // to load an interstitial.
        final ComponentName caller = new ComponentName(context, context.getClass());
        intent.putExtra(PrefWnd.EXTRA_CALLER, caller);
        return intent;
    }

    /**
     * Returns false when external size counting is off. On Android O and later it also needs
     * StorageVolumes to find a volume; below O, an enabled setting is enough.
     */
    static public boolean hasExternalVolume(Context context) {
        if (isCountExternalSize(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return StorageVolumes.getVolume(context) != null;
            }
            return true;
        }
        return false;
    }

    /**
     * Counts pinned packages that are still installed and not excluded by AppQuery. For example,
     * three pinned names, one uninstalled and one excluded, give 1.
     */
    static public int countPinnedInstalled(Context ctx) {
        loadPinnedPackages(ctx);
        final HashSet hs = pinnedPackages;
        final PackageManager mgr = ctx.getApplicationContext().getPackageManager();
        int count = 0;
        for (Object item : hs) {
            final String pkgName = (String) item;
            if (null == PackageUtils.getApplicationInfoCompat(
                    mgr, pkgName, 0L)) {
                continue;
            }
            if (AppQuery.isExcluded(mgr, pkgName)) {
                continue;
            }
            count += 1;
        }   // for
        return count;
    }

    // Other names callers use for the getters of this class.
    static public boolean isInList(Context ctx, String pkgName) {
        return isPinnedPackage(ctx, pkgName);
    }

    static public boolean isExcluded(Context ctx, String pkgName) {
        return isPinnedPackage(ctx, pkgName);
    }

    static public int getExcludedCount(Context ctx) {
        return countPinnedInstalled(ctx);
    }

    static public boolean isIgnoredApp(Context ctx, String pkgName) {
        return isPinnedPackage(ctx, pkgName);
    }

    static public void addIgnoredApp(Context ctx, String pkgName) {
        addPinnedPackage(ctx, pkgName);
    }

    static public void removeIgnoredApp(Context ctx, String pkgName) {
        removePinnedPackage(ctx, pkgName);
    }

    static public void setIgnoredApps(ContextWrapper context, Collection pkgNames) {
        savePinnedPackages(context, pkgNames);
    }

    static public void showMoreApps(Context context) {
        openMoreApps(context);
    }

    /**
     * Inverts isGridView, so a missing "view_type" (default "grid") reports false here.
     */
    static public boolean isGridViewDisabled(Context context) {
        return !isGridView(context);
    }

    static public boolean isIncludeExternalSize(Context context) {
        return isCountExternalSize(context);
    }

    static public boolean isRootModeEnabled(Context context) {
        return isRootCacheCleanerEnabled(context);
    }

    static public boolean useRootToClearCache(Context context) {
        return isRootCacheCleanerEnabled(context);
    }

    static public boolean useRootToMove(Context context) {
        return isRootAppMoverEnabled(context);
    }

    static public boolean isRootEnabled(Context context) {
        return isRootAppMoverEnabled(context);
    }

    static public boolean shouldCheckRootAccess(Context context) {
        return isRootAccessEnabled(context);
    }

    static public boolean canClearCacheWithoutPermission(Context context) {
        return isRootCacheCleanerEnabled(context);
    }

    /**
     * Same value as getLargeCacheBytes: the "large_cache" setting multiplied by 1024.
     */
    static public long readSetting(Context context) {
        return getLargeCacheBytes(context);
    }

    /**
     * Reads from a SharedPreferences object the caller already holds. Like isSizeHistoryEnabled,
     * it defaults to true.
     */
    static public boolean isAppSizeHistoryEnabled(SharedPreferences pref) {
        return pref.getBoolean("size_hist_enable", true);
    }

    static public boolean isPinnedPackage(Context ctx, String pkgName) {
        loadPinnedPackages(ctx);
        return pinnedPackages.contains(pkgName);
    }

    static public void addPinnedPackage(Context ctx, String pkgName) {
        // Loads the set as a side effect, so pinnedPackages is non-null below. A duplicate name
        // writes nothing.
        if (isPinnedPackage(ctx, pkgName)) {
            return;
        }
        // add package to pinned list
        final SharedPreferences pref = NotyPrefHandler.getPrefs(ctx);
        // Appends at the slot named by the current count. For example, with "pi_c" = 3 it writes
        // "pi_i3" and sets "pi_c" to 4.
        final int piCount = pref.getInt("pi_c", 0);
        Editor edt = pref.edit();
        edt.putString("pi_i" + piCount, pkgName);
        edt.putInt("pi_c", piCount + 1);
        AdSizeFactory.apply(edt);
        pinnedPackages.add(pkgName);
    }

    static public void loadPinnedPackages(Context ctx) {
        // Prefers the set that AppPrefs keeps in PrefsWnd.uniqueItems, so both views share one
        // cache. The preference keys are read only when that set is null.
        AppPrefs.ensureSelectedPackagesLoaded(); // one cache with the move's check (AppPrefs.isInSelectedPackages)
        pinnedPackages = PrefsWnd.uniqueItems;
        if (null != pinnedPackages) {
            return;
        }
        final SharedPreferences pref = NotyPrefHandler.getPrefs(ctx);
        final int loadCount = pref.getInt("pi_c", 0);
        // With no stored count, it installs an empty set rather than leaving null, so callers can
        // add to it at once.
        if (0 == loadCount) {
            pinnedPackages = new HashSet();
            return;
        }
        final HashSet hs = new HashSet(loadCount);
        // keep a copy in memory
        for (int x = 0; x < loadCount; ++x) {
            final String key = "pi_i" + x;
            final String value = pref.getString(key, null);
            if (null == value) {
                continue;
            }
            hs.add(value);
        }   // for
        pinnedPackages = hs;
    }

    static public CharSequence[] getMenuEntries(FragmentActivity fragment) {
        // Six fixed entries, plus a seventh from Android 15. The order must match the positions
        // returned by getDefaultTopWndIndex.
        final List<String> list = new ArrayList<>(6);
        list.add(fragment.getString(2131886395));
        list.add(fragment.getString(2131886127));
        list.add(fragment.getString(2131886131));
        list.add(fragment.getString(2131886145));
        list.add(fragment.getString(2131886439));
        list.add(fragment.getString(2131886454));
        final boolean isAndroid15 = AppWidgetUtils.isAndroid15OrLater();
        if (isAndroid15) {
            list.add(fragment.getString(2131886154));
        }
        return list.toArray(new CharSequence[0]);
    }

    static public boolean isGridView(Context context) {
        return "grid".equals(NotyPrefHandler.getPrefs(context).getString("view_type", "grid"));
    }

    static public String getLargeCacheSize(Context context) {
        // The value is kept as a string, as list preferences store it. getLargeCacheBytes does the
        // parsing.
        return NotyPrefHandler.getPrefs(context).getString("large_cache", "1024");
    }

    static public void savePinnedPackages(ContextWrapper context, Collection pkgNames) {
        loadPinnedPackages(context);
        final SharedPreferences pref = NotyPrefHandler.getPrefs(context);
        final int origCount = pref.getInt("pi_c", 0);
        final int newCount = pkgNames.size();
        Editor edt = pref.edit();
        int index = 0;
        // Rewrites slots from 0 in the collection's iteration order. The next loop removes old
        // slots past the new size; for example, an old count of 5 and 3 new names remove "pi_i3"
        // and "pi_i4".
        for (Object item : pkgNames) {
            final String pkgName = (String) item;
            edt.putString("pi_i" + index, pkgName);
            index += 1;
        }   // for
        for (; index < origCount; ++index) {
            edt.remove("pi_i" + index);
        }   // for
        edt.putInt("pi_c", newCount);
        AdSizeFactory.apply(edt);
        // update memory
        pinnedPackages.clear();
        pinnedPackages.addAll(pkgNames);
    }

    static public boolean isNotificationEnabled(Context context) {
        boolean enable = false;
        // The default is on only when notifications are supported and removable storage is
        // present. A stored "show_notification" value overrides it either way.
        if (NotificationChecker.isSupported(context) && hasRemovableStorage()) {
            enable = true;
        }
        enable = NotyPrefHandler.getPrefs(context).getBoolean("show_notification", enable);
        return enable;
    }

    static public boolean hasRemovableStorage() {
        if (null == sdCardMounted) {
            Boolean _result = null;
            // A volume with a path counts as present. Otherwise VolumeUtils.querySupport decides,
            // and a null answer is stored as FALSE, so the check is not repeated.
            final VolumeInfo vol = VolumeUtils.findVolumeInfo();
            if (null != vol && null != vol.getPath()) {
                _result = Boolean.TRUE;
            } else {
                _result = VolumeUtils.querySupport();
            }
            if (null == _result) {
                sdCardMounted = Boolean.FALSE;
            } else {
                sdCardMounted = _result;
            }
        }
        return sdCardMounted;
    }

    static public void removePinnedPackage(Context ctx, String pkgName) {
        loadPinnedPackages(ctx);
        // Removes from memory first. A name that was not pinned leaves the stored keys untouched.
        if (!pinnedPackages.remove(pkgName)) {
            // not pinned yet
            return;
        }
        final SharedPreferences pref = NotyPrefHandler.getPrefs(ctx);
        Editor edt = pref.edit();
        int toIndex = 0;
        // Compacts the remaining names into slots 0..n-1. The single removal after the branch
        // clears the old last slot; for example, removing one of 4 rewrites slots 0–2 and deletes
        // "pi_i3". When the set becomes empty, "pi_c" is removed and "pi_i0" is deleted.
        if (!pinnedPackages.isEmpty()) {
            for (Object oItem : pinnedPackages) {
                String pkgName2 = (String) oItem;
                edt.putString("pi_i" + toIndex, pkgName2);
                toIndex += 1;
            }
            edt.putInt("pi_c", toIndex);
        } else {
            edt.remove("pi_c");
        }
        edt.remove("pi_i" + toIndex);

        AdSizeFactory.apply(edt);
    }

    static public boolean isCountExternalSize(Context context) {
        // The default follows isStorageEmulated, the same value onCreate seeds.
        return NotyPrefHandler.getPrefs(context).getBoolean("count_external_size", isStorageEmulated());
    }

    /**
     * Open more apps page.
     */
    static public void openMoreApps(Context context) {
        final Uri uri = Uri.parse("https://apps.example/more_apps.htm");
        CustomTabs.openCustomTab(context, uri);
        final AnalyticsManager tcm = AnalyticsManager.getInstance();
        // Tracking happens only when analytics is enabled. The tab opens either way.
        if (!tcm.isEnabled()) {
            return;
        }
        IntentExtras.trackMoreApps(context);
    }

    static public void startActivityMode2(BaseMainActivity context) {
        final Intent intent = createIntent(context);
        intent.putExtra(EXTRA_MODE, 2);
        context.startActivity(intent);
    }

    static public void startActivityMode1(Context context) {
        final Intent intent = createIntent(context);
        intent.putExtra(EXTRA_MODE, 1);
        context.startActivity(intent);
    }

    static public String getDefaultTopWnd(Context context) {
        // Any stored key passes except "archive_app" below Android 15, which falls back to
        // "dashboard". Unknown keys reach the default branch and are also accepted.
        String key = NotyPrefHandler.getPrefs(context).getString("default_top_wnd", "dashboard");
        boolean isValid = false;
        switch (key) {
            case "dashboard":
            case "app_group":
            case "app2sd":
            case "freeze_app":
            case "hide_app":
                isValid = true;
                break;
            case "archive_app":
                final boolean isAndroid15 = AppWidgetUtils.isAndroid15OrLater();
                if (isAndroid15) {
                    isValid = true;
                }
                break;
            default:
                isValid = true;
                break;
        }
        if (!isValid) {
            key = "dashboard";
        }
        return key;
    }

    static public int getDefaultTopWndIndex(Context context) {
        final String key = getDefaultTopWnd(context);
        // Maps the key to a menu position that matches getMenuEntries. An unknown key yields 2,
        // and an empty key is treated as "dashboard" (0). For example, "freeze_app" gives 4.
        int index = 2;
        switch (TextUtils.isEmpty(key) ? "dashboard" : key) {
            case "dashboard":
                index = 0;
                break;
            case "app_group":
                index = 1;
                break;
            case "app2sd":
                index = 3;
                break;
            case "freeze_app":
                index = 4;
                break;
            case "hide_app":
                index = 5;
                break;
            case "archive_app":
                index = 6;
                break;
        }   // switch
        return index;
    }

    static public int getSortIndex(Context context) {
        // Returns the stored key's position in the sort key array. Before Oreo "otime" is replaced
        // with "total" first, and a key not found in the array gives 0.
        final String[] oKeys = context.getResources().getStringArray(2130903054);
        final SharedPreferences pref = NotyPrefHandler.getPrefs(context);
        String strValue = pref.getString("sort", "total");
        if (!DeviceFeatures.isOreoOrNewer() && strValue.equals("otime")) {
            strValue = "total";
        }
        for (int x = 0; x < oKeys.length; ++x) {
            final String key = oKeys[x];
            if (strValue.equals(key)) {
                return x;
            }
        }   // for
        return 0;
    }

    static public void setSortOrder(Context context, int index) {
        final String[] oKeys = context.getResources().getStringArray(2130903054);
        // An index out of range falls back to the first key, so a bad caller value never throws
        // here.
        if (index < 0 || index >= oKeys.length) {
            index = 0;
        }
        String strValue = oKeys[index];
        final SharedPreferences pref = NotyPrefHandler.getPrefs(context);
        Editor edt = pref.edit();
        edt.putString("sort", strValue);
        AdSizeFactory.apply(edt);
    }

    static public String[] getInfoLabels(blBaseGgFrgWnd frg) {
        final List<String> list = new ArrayList<>();
        // The first label keeps its case; the rest are lowercased for the current locale. A ninth
        // label is added from Android 15.
        list.add(frg.getString(2131886200));
        list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886953)));
        list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886955)));
        list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886950)));
        list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886948)));
        list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886946)));
        list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886942)));
        list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886944)));
        final boolean isAndroid15 = AppWidgetUtils.isAndroid15OrLater();
        if (isAndroid15) {
            list.add(MiscUtils.toLowerCaseLocale(frg.getString(2131886938)));
        }
        return list.toArray(new String[0]);
    }

    static public String getExportPath(Context context) {
        final SharedPreferences pref = NotyPrefHandler.getPrefs(context);
        // check to verify if the saved path fits this Android version
        String path = pref.getString("io_path", null);
        // From Android 10 the stored value must be a content URI (not starting with the path
        // separator); below 10 it must be an absolute file path. A value of the wrong form is
        // logged and ignored, for example a "/storage/..." path saved before an upgrade to 10.
        if (!TextUtils.isEmpty(path)) {
            if (AppWidgetUtils.isAndroid10OrLater()) {
                if (path.startsWith(File.separator)) {
                    // should be a content uri
                    Logger2.log(context, "reset export folder as it is not a uri path, " + path);
                    path = null;
                }
            } else {
                if (!path.startsWith(File.separator)) {
                    // should be a local file path
                    Logger2.log(context, "reset export folder as it is not a local file path, " + path);
                    path = null;
                }
            }
        }
        if (TextUtils.isEmpty(path)) {
            if (AppWidgetUtils.isAndroid10OrLater()) {
                // From Android 10 the fallback is an "export" folder beside the app's own external
                // files folder. It returns null if that folder or its parent is unavailable.
                final File oExtApp = context.getExternalFilesDir(null);
                if (null == oExtApp) {
                    return null;
                }
                final File oSdCard = oExtApp.getParentFile();
                if (null == oSdCard) {
                    return null;
                }
                return new File(oSdCard, "export").getAbsolutePath();
            } else {
                // Below Android 10 the fallback is "App2SD/export" under the external storage
                // root, or under "/sdcard" when that lookup throws or returns null.
                File oSdCard = null;
                try {
                    oSdCard = Environment.getExternalStorageDirectory();
                } catch (Throwable ignore) {
                }
                if (null == oSdCard) {
                    oSdCard = new File("/sdcard");
                }
                return new File(oSdCard, StringUtils2.appendAll(new StringBuilder("App2SD"), File.separator, "export")).getAbsolutePath();
            }
        }
        return path;
    }

    static public ExportDir getExportFile(Context context) {
        final String strPath = getExportPath(context);
        if (null == strPath) {
            return null;
        }
        String sDirPath = null;
        // An absolute path is used directly as a local folder. Anything else is parsed as a URI,
        // and a "file" URI is turned back into its path.
        if (strPath.startsWith(File.separator)) {
            sDirPath = strPath;
        }
        final Uri uri;
        if (null == sDirPath) {
            // uri path
            uri = Uri.parse(strPath);
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                sDirPath = uri.getPath();
            }
        } else {
            uri = null;
        }
        if (null != sDirPath) {
            final File destDir = new File(sDirPath);
            // A local target that exists but is not a directory gives null. A folder that does not
            // exist yet is still returned.
            if (destDir.exists() && !destDir.isDirectory()) {
                return null;
            }
            final LocalDocument file = new LocalDocument(destDir);
            return new ExportDir(file);
        } else if (!"file".equalsIgnoreCase(uri.getScheme())) {
            // Any other scheme is opened as a document tree from the URI saved in the picker
            // result. A failure there gives null.
            try {
                final TreeDocument tree = TreeDocumentFile.fromTreeUri(context, uri);
                return new ExportDir(tree);
            } catch (Throwable ignore) {
                return null;
            }
        } else {
            final String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                final File destDir = new File(path);
                final LocalDocument file = new LocalDocument(destDir);
                return new ExportDir(file);
            }
        }
        return null;
    }

    static public boolean isIgnoreTinyCache(Context context) {
        return NotyPrefHandler.getPrefs(context).getBoolean("ignore_tiny_cache2", true);
    }

    static public boolean isRootAccessEnabled(Context context) {
        // The user toggle is checked first, so PreferenceItem.hasRootAccess is only called when
        // root access is switched on.
        if (!NotyPrefHandler.getPrefs(context).getBoolean("root_access", false)) {
            return false;
        }
        boolean granted = PreferenceItem.hasRootAccess();
        return granted;
    }

    /**
     * Each root sub-feature defaults to true but is gated by isRootAccessEnabled. When root is
     * unavailable, they all report false whatever their stored value.
     */
    static public boolean isRootCacheCleanerEnabled(Context context) {
        if (!isRootAccessEnabled(context)) {
            return false;
        }
        return NotyPrefHandler.getPrefs(context).getBoolean("root_cache_cleaner", true);
    }

    static public boolean isRootAppMoverEnabled(Context context) {
        if (!isRootAccessEnabled(context)) {
            return false;
        }
        return NotyPrefHandler.getPrefs(context).getBoolean("root_app_mover", true);
    }

    static public boolean isRootFreezeEnabled(Context context) {
        if (!isRootAccessEnabled(context)) {
            return false;
        }
        return NotyPrefHandler.getPrefs(context).getBoolean("root_freeze_app", true);
    }

    static public boolean isRootUninstallerEnabled(Context context) {
        if (!isRootAccessEnabled(context)) {
            return false;
        }
        return NotyPrefHandler.getPrefs(context).getBoolean("root_uninstaller", true);
    }

    static public boolean isStorageEmulated() {
        try {
            // Any error from the platform query counts as not emulated.
            return Environment.isExternalStorageEmulated();
        } catch (Throwable ignore) {
            return false;
        }
    }

    static public int getAppUseCount(Context context) {
        return NotyPrefHandler.getPrefs(context).getInt("app_use_count", 0);
    }

    /** The app's run count (the form the rewarded video offers read): its use count. */
    static public int getRunCount(Context context) {
        return getAppUseCount(context);
    }

    static public int getNotyIconInterval(Context context) {
        // The interval is stored as a string and parsed here, with a default of "24".
        return Integer.parseInt(NotyPrefHandler.getPrefs(context).getString("noty_icon_interval", "24"));
    }

    static public Uri getNotifyRingtone(Context context) {
        // The default is the system notification sound setting. An empty stored string means no
        // ringtone and returns null, as does a value that fails to parse.
        String ringTone = NotyPrefHandler.getPrefs(context).getString("notify_ringtone", "content://settings/system/notification_sound");
        if (TextUtils.isEmpty(ringTone)) {
            return null;
        }
        try {
            return Uri.parse(ringTone);
        } catch (Exception e) {
            return null;
        }
    }

    static public boolean isNotyLargeCacheEnabled(Context context) {
        if (NotyPrefHandler.getPrefs(context).getBoolean("noty_large_cache_enable", !AppWidgetUtils.isAndroid13OrLater())) {
            return true;
        }
        return false;
    }

    static public ThemeMode getAppTheme(Context context) {
        int iDefault;
        final boolean isAndroid10 = AppWidgetUtils.isAndroid10OrLater();
        if (isAndroid10) {
            iDefault = 2;     // set to follow system
        } else {
            iDefault = 1;
        }
        // A non-numeric stored value falls back to the version default. The value 2 (follow
        // system) also falls back on API 28 and below, where it reduces to 1; for example, a
        // stored "2" on Android 9 gives ThemeMode.values()[1].
        String strValue = NotyPrefHandler.getPrefs(context).getString("app_theme2", Integer.toString(iDefault));
        int iValue;
        try {
            iValue = Integer.parseInt(strValue);
        } catch (Throwable ignore) {
            iValue = iDefault;
        }
        if (iValue == 2) {
            // following the system theme needs API 29+
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                iValue = iDefault;
            }
        }
        return ThemeMode.values()[iValue];
    }

    static public long getLargeCacheBytes(Context ctx) {
        final String sizeVal = getLargeCacheSize(ctx);
        // A value that cannot be parsed leaves 0, a negative one becomes 1024, and the result is
        // multiplied by 1024. For example, the default "1024" gives 1,048,576 and "abc" gives 0.
        int mb = 0;
        try {
            mb = Integer.parseInt(sizeVal);
        } catch (NumberFormatException ignore) {
        }
        if (mb < 0) {
            mb = 1024;
        }
        return ((long) mb) * 1024L;
    }

    static public String[] getFilterLabels(Context context) {
        final String[] oFilters = context.getResources().getStringArray(2130903053);
        // Below Oreo the last filter label is dropped, so list positions stay aligned with the
        // filters available there.
        if (DeviceFeatures.isOreoOrNewer()) {
            return oFilters;
        }
        // drop the last entry
        final List<String> filters = new ArrayList(Arrays.asList(oFilters));
        filters.remove(oFilters.length - 1);
        return filters.toArray(new String[0]);
    }

    static public boolean isSystemColorsEnabled(Context context) {
        // The "sys_colors" preference counts only while ThemeAttrUtils reports its flag set.
        // Otherwise the answer is false.
        if (ThemeAttrUtils.isLazyFlagSet()) {
            return NotyPrefHandler.getPrefs(context).getBoolean("sys_colors", true);
        }
        return false;
    }

    static public boolean isSizeHistoryEnabled(Context context) {
        return NotyPrefHandler.getPrefs(context).getBoolean("size_hist_enable", true);
    }

    static public void saveVersionAndCancelNotification(Context context) {
        final SharedPreferences pref = NotyPrefHandler.getPrefs(context);
        final Editor edt = pref.edit();
        // Stores the running version code as "last_ver" and then cancels the notification with id
        // 100. Any failure getting the notification service or cancelling is ignored, after the
        // version is already saved.
        edt.putInt("last_ver", MiscUtils.getInstance().versionCode);
        AdSizeFactory.apply(edt);
        try {
            final NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationMgr.cancel(100);
        } catch (Exception ignore2) {
        }
    }
}   // PrefWnd
