/*
 * Settings screen plus static accessors that read and write the default SharedPreferences for the
 * rest of the app. onCreate loads the preference XML, wires the click and change listeners, and
 * fills the about summary with either a purchase order or a license period. onPause compares
 * show_sys_apps with the value read at creation and refreshes the shared app list cache when it
 * differs. Pinned packages are stored as a count under pi_c plus keys pi_i0 up to pi_i(count-1),
 * and mirrored in a static set loaded lazily on first use.
 */
package com.lorsaza.gphone.app2sd.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.lorsaza.gphone.app2sd.ResArray;
import com.lorsaza.gphone.app2sd.ResLayout;
import com.lorsaza.gphone.app2sd.ResString;
import com.lorsaza.gphone.app2sd.ResXml;
import com.lorsaza.gphone.app2sd.dnd.DndInfo;
import com.lorsaza.gphone.app2sd.track.AdHelper;
import com.lorsaza.gphone.app2sd.track.Tracker;
import com.lorsaza.gphone.base.pref.PrefUtil;
import com.lorsaza.gphone.base.util.SdkVersion;
import com.lorsaza.gphone.iab.PurchaseOrder;

import java.util.HashSet;
import java.util.Locale;

public class PrefWnd extends PreferenceActivity {
    static String TAG = PrefWnd.class.getSimpleName();
    /**
     * Process-wide copy of the pinned packages: null until loadPinnedItems reads it, then kept in
     * step by addPinnedItem and removePinnedItem; writes to the keys made elsewhere are not seen.
     */
    private static HashSet<String> pinnedItems;

    /**
     * Value read at creation, compared in onPause to detect a change.
     */
    private boolean showSysAppsCache;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.pref_wnd);
        addPreferencesFromResource(ResXml.pref);
        showSysAppsCache = isShowSysApps(this);

        final DndInfo dnd = DndInfo.getInstance();

        final CheckBoxPreference notiCheck = (CheckBoxPreference) findPreference("show_notification");
        notiCheck.setOnPreferenceChangeListener(new NotificationPrefListener(this));
        final App licInfo = App.getInstance();

        findPreference("import").setOnPreferenceClickListener(new ImportPrefListener(this));

        findPreference("export").setOnPreferenceClickListener(new ExportPrefListener(this));

        final Preference countExternal = findPreference("count_external_size");
        // Below API 14 the option is disabled, matching isCountExternalSize, which returns false
        // there whatever is stored.
        if (SdkVersion.get() < 14) {
            countExternal.setEnabled(false);
        }

        final Preference selLang = findPreference("sel_lang");
        selLang.setOnPreferenceClickListener(new SelLangPrefListener(this));
        final Locale cacheLocale = App.getInstance().getLangSetting().getLocale();
        // A null locale gets the default-language text as summary; otherwise the locale's name is
        // shown in its own language.
        if (cacheLocale != null) {
            selLang.setSummary(cacheLocale.getDisplayName(cacheLocale));
        } else {
            selLang.setSummary(getString(ResString.bl_pref_sel_language_default));
        }

        findPreference("report_bug").setOnPreferenceClickListener(new ReportBugPrefListener(this));

        findPreference("share").setOnPreferenceClickListener(new SharePrefListener(this));

        final Preference moreApps = findPreference("more_apps");
        final boolean supportedMoreApps = dnd.moreAppsSupported;
        moreApps.setOnPreferenceClickListener(new MoreAppsPrefListener(this));

        final Preference about = findPreference("about");
        about.setOnPreferenceClickListener(new AboutPrefListener(this));

        // With in-app billing, the order id and time are shown only for a purchase when
        // showOrderInfo is set and an order is found; without billing, a positive license period
        // is shown as date and time.
        if (dnd.iabEnabled) {
            if (App.getInstance().purchased && dnd.showOrderInfo) {
                final PurchaseOrder order = LicWnd.getPurchaseOrder(this);
                if (order != null) {
                    about.setSummary(getString(
                        ResString.lic_purchased_order_info,
                        LicWnd.formatOrderId(order.orderId),
                        DateFormat.format("yyyy/MM/dd kk:mm:ss", order.purchaseTime)));
                }
            }
        } else if (!dnd.iabEnabled) {
            final long period = licInfo.getLicensePeriod();
            if (period > 0) {
                final String periodFmt = DateUtils.formatDateTime(this, period,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
                about.setSummary(getString(ResString.lc_period, periodFmt));
            }
        }

        if (savedInstanceState == null) {
            Tracker.getInstance().trackPage("/Pref");
        }
        AdHelper.showAd(this, "/Ad/Pref");
    }
    
    @Override
    protected void onPause() {
        boolean needRefresh = false;
        final boolean showSysApps = isShowSysApps(this);
        // Only a change of show_sys_apps since creation triggers the refresh; toggling it twice
        // leaves the cache untouched.
        if (showSysApps != showSysAppsCache) {
            showSysAppsCache = showSysApps;
            needRefresh = true;
        }
        if (needRefresh) {
            App.getInstance().getAppListCache().refresh();
        }
        super.onPause();
    }

    public static boolean isNotificationShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_notification",
                true);
    }

    public static boolean isVibrateEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notify_vibrate",
                true);
    }

    public static boolean isLightEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notify_light",
                false);
    }

    public static Uri getNotifyRingtone(Context context) {
        // A missing key gives the default notification sound URI; an empty stored string yields
        // null.
        String val = PreferenceManager.getDefaultSharedPreferences(context).getString(
                "notify_ringtone", "content://settings/system/notification_sound");
        Uri res = null;
        if (!TextUtils.isEmpty(val)) {
            try {
                res = Uri.parse(val);
            } catch (Exception e) {
            }
        }
        return res;
    }

    public static boolean isClearCacheNotificationEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "clear_cache_notification", true);
    }

    public static boolean isShowSysApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("show_sys_apps", false);
    }

    public static boolean isCountExternalSize(Context context) {
        // Below API 14 the stored value is ignored.
        if (SdkVersion.get() >= 14) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("count_external_size", false);
        } else {
            return false;
        }
    }

    public static boolean isHideIgnoreList(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hide_ignore_list", false);
    }

    public static boolean isHideNoMove2sdApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hide_no_move2sd_apps", false);
    }

    public static int getSortOption(Context context) {
        final String[] values = context.getResources().getStringArray(ResArray.sort_opts_values);
        final String opt = PreferenceManager.getDefaultSharedPreferences(context).getString("sort", "total");
        // default to sort by total
        int i, ret = 0;
        for (i = 0; i < values.length; ++i) {
            if (opt.equals(values[i])) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    public static void setSortOption(Context context, int opt) {
        final String[] values = context.getResources().getStringArray(ResArray.sort_opts_values);
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // opt must be a valid index into sort_opts_values; getSortOption maps the stored value
        // back to the same index.
        editor.putString("sort", values[opt]);
        PrefUtil.save(editor);
    }

    public static boolean isTipPopup(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("tip_popup", true);
    }

    public static void disableTipPopup(Context context) {
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("tip_popup", false);
        PrefUtil.save(editor);
    }

    public static final int getAppUseCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("app_use_count", 0);
    }

    public static final void incrementAppUseCount(Context context) {
        // An unset count reads as 0, so the first call stores 1.
        final int cnt = getAppUseCount(context);
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("app_use_count", cnt + 1);
        PrefUtil.save(editor);
    }

    private static int getCurrentVersion() {
        final App licInfo = App.getInstance();
        return licInfo.getVersionCode();
    }

    public static final boolean hasNewVersion(Context context) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset value reads as -1, so any real version code counts as new until saveLastVersion
        // runs; e.g. stored 41 and current 42 gives true.
        return sp.getInt("last_ver", -1) < getCurrentVersion();
    }

    public static final void saveLastVersion(Context context) {
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("last_ver", getCurrentVersion());
        PrefUtil.save(editor);
    }

    public static final boolean isEulaAccepted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("eula", false);
    }

    public static final void acceptEula(Context context) {
        final Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("eula", true);
        PrefUtil.save(editor);
    }

    public static final boolean consumeSdeFlag(Context context) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // One-shot flag: the first call finds it unset or true, stores false and returns true;
        // later calls return false without writing.
        final boolean set = sp.getBoolean("sde", true);
        if (set) {
            final Editor editor = sp.edit();
            editor.putBoolean("sde", false);
            PrefUtil.save(editor);
        }
        return set;
    }

    public static final boolean consumeLricnFlag(Context context) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Same one-shot pattern as consumeSdeFlag, for the lricn key.
        final boolean set = sp.getBoolean("lricn", true);
        if (set) {
            final Editor editor = sp.edit();
            editor.putBoolean("lricn", false);
            PrefUtil.save(editor);
        }
        return set;
    }

    public static final boolean consumeDdUninstallFlag(Context context) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Same one-shot pattern as consumeSdeFlag, for the dduninstall key.
        final boolean set = sp.getBoolean("dduninstall", true);
        if (set) {
            final Editor editor = sp.edit();
            editor.putBoolean("dduninstall", false);
            PrefUtil.save(editor);
        }
        return set;
    }

    private static final void loadPinnedItems(Context context) {
        // Reads storage only once; later calls reuse the cached set.
        if (pinnedItems == null) {
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            final int cnt = sp.getInt("pi_c", 0);
            // No stored count gives an empty set.
            if (cnt == 0) {
                pinnedItems = new HashSet<String>();
            } else {
                final HashSet<String> set = new HashSet<String>(cnt);
                int i = 0;
                for (;i < cnt; ++i) {
                    // Missing slots are skipped and duplicates collapse, so the set can hold fewer
                    // than cnt items.
                    final String item = sp.getString("pi_i" + i, null);
                    if (item != null) {
                        set.add(item);
                    }
                }
                pinnedItems = set;
            }
        }
    }

    public static final int getPinnedItemCount(Context context) {
        loadPinnedItems(context);
        return pinnedItems.size();
    }

    public static final boolean isPinned(Context context, String pkg) {
        loadPinnedItems(context);
        return pinnedItems.contains(pkg);
    }

    public static final void addPinnedItem(Context context, String pkg) {
        // isPinned loads the set first, so pinnedItems is non-null below.
        if (!isPinned(context, pkg)) {
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            int cnt = sp.getInt("pi_c", 0);
            final Editor editor = sp.edit();
            // Appends at slot cnt and bumps the count; e.g. with pi_c at 3 the package goes to
            // pi_i3 and pi_c becomes 4.
            editor.putString("pi_i" + cnt, pkg);
            editor.putInt("pi_c", ++cnt);
            PrefUtil.save(editor);
            pinnedItems.add(pkg);
        }
    }

    public static final void removePinnedItem(Context context, String pkg) {
        loadPinnedItems(context);
        // After a removal every slot is rewritten from the set in its iteration order, and slot
        // cnt, the one left over, is removed; e.g. three items minus one rewrites pi_i0 and pi_i1,
        // sets pi_c to 2 and removes pi_i2.
        if (pinnedItems.remove(pkg)) {
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            final Editor editor = sp.edit();
            final int cnt = pinnedItems.size();
            if (cnt > 0) {
                int i = 0;
                for (final String item : pinnedItems) {
                    editor.putString("pi_i" + i, item);
                    ++i;
                }
                editor.putInt("pi_c", cnt);
            } else {
                // When the last item goes, the count key is dropped, which loadPinnedItems reads
                // as 0; slot pi_i0 is removed just below.
                editor.remove("pi_c");
            }
            editor.remove("pi_i" + cnt);
            PrefUtil.save(editor);
        }
    }
    
    final void showDialog() {
        new PrefDialog(this).show();
    }
}
