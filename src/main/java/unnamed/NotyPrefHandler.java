/*
 * Runs one preference screen in one of two modes fixed at construction: mode 0 for the batch-task
 * notification settings and any other value for the main settings. onShow inflates the XML for the
 * mode. onRestore then finds preferences by key, fills in entries and summaries, attaches click or
 * change listeners, and removes items that don't fit the API level, analytics, consent or license
 * state. onSharedPreferenceChanged reacts to stored-value edits by refreshing the matching summary
 * or starting a follow-up step, and onStop (mode 1 only) refreshes counts and paths. All lookups
 * go through getFragment().preferenceHelper, and a key missing from the inflated XML is normally
 * skipped rather than treated as an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
// Mode 0's host: the batch-task settings window, BatchTaskPrefsWnd (its older name BatchTaskPrefWnd is nowhere in the tree).
import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click, change and shared-preference listener for the mode-0 items; most
 * main-settings items get separate listener objects built in onRestore.
 */
public final class NotyPrefHandler extends PreferenceController implements Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read by every lifecycle callback to pick its branch; onStop and onStart act only when it
     * equals 1, so other non-zero values get the main-settings setup without those two steps.
     */
    public final int mode; // 0 - batch task settings, other - main settings

    /**
     * The host is handed to the base class as a Context, so the object passed must also be a
     * Context or the cast throws ClassCastException.
     */
    public NotyPrefHandler(PrefScreenHost fragment,
                           @SuppressWarnings("SameParameterValue") int mode) {
        super((Context) fragment);
        this.mode = mode;
    }

    /**
     * Stores the tip_popup flag first, then updates the matching switch if a handler is given, so
     * the stored value and the visible checkbox agree even when the change came from outside the
     * screen.
     */
    public static void setTipPopup(@NonNull FragmentActivity context, NotyPrefHandler prefHelper,
                                   boolean enabled) {
        // Writes to the same file that getPrefs opens, which is also the file the main-settings
        // handler reads back in onRestore and onSharedPreferenceChanged.
        final SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("tip_popup", enabled);
        AdSizeFactory.applyEditor(editor);

        if (prefHelper != null) {
            TwoStatePreference pref = (TwoStatePreference) prefHelper.getFragment().preferenceHelper.findPreference("tip_popup");
            // setChecked is called only when the state really differs, so a switch that already
            // shows the new value is not written or redrawn again.
            if ((pref != null) && (pref.isChecked() != enabled)) {
                pref.setChecked(enabled);
            }
        }
    }

    /**
     * Builds the name as package name plus "_preferences" and opens it privately, for example
     * "com.example_preferences" for package "com.example".
     */
    @NonNull
    public static SharedPreferences getPrefs(@NonNull Context context) {
        final String prefName = context.getPackageName() + "_preferences";
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Sets up the items after inflation; each branch must run after onShow has added the XML,
     * because the lookups are made against the inflated tree.
     */
    @Override
    public final void onRestore() {
        switch (mode) {
            case 0: {
                final FragmentActivity context = getHost();
                PreferenceHelper prefHelper = getFragment().preferenceHelper;
                // From API 26 (Oreo) notification sound and extras live in system channel
                // settings, so the in-app group is dropped and the v26 entry opens the channel
                // page; below 26 the reverse happens and the ringtone item stays.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Preference pref = prefHelper.findPreference("batch_task_done_noty_addl_settings_group");
                    if (pref != null) {
                        removePreference(pref);
                    }
                    pref = prefHelper.findPreference("batch_task_done_noty_addl_settings_v26");
                    if (pref != null) {
                        pref.setOnPreferenceClickListener(this);
                    }
                } else {
                    Preference pref = prefHelper.findPreference("batch_task_done_noty_addl_settings_v26");
                    if (pref != null) {
                        removePreference(pref);
                    }
                    pref = prefHelper.findPreference("batch_task_done_noty_ringtone");
                    if (pref != null) {
                        Uri ringtoneUri = BatchTaskPrefsWnd.getDoneNotyRingtone();
                        final FragmentActivity host = getHost();
                        // Stays empty when no ringtone is set, the lookup returns null or anything
                        // in it throws, so the summary then shows nothing instead of failing the
                        // screen setup.
                        String title = "";
                        if (ringtoneUri != null) {
                            try {
                                Ringtone ringtone = RingtoneManager.getRingtone(host, ringtoneUri);
                                if (ringtone != null) {
                                    title = ringtone.getTitle(host);
                                }
                            } catch (Throwable th) {
                            }
                        }
                        pref.setSummary(title);
                        // Routes edits to onPreferenceChange, which refreshes this summary to the
                        // new ringtone title.
                        pref.setOnPreferenceChangeListener(this);
                    }
                }
            }
            // Ends mode 0 here, so none of the main-settings setup below runs for the batch-task
            // screen.
            return;
            default: {
                final FragmentActivity context = getHost();
                // With no host there is no context for resources or lookups, so the whole
                // main-settings setup is skipped.
                if (context == null) {
                    return;
                }
                final AppState appState = AppState.instance;
                final PreferenceHelper prefHelper = getFragment().preferenceHelper;
                final NotyPrefHandler prefHandler = this;
                final ActionCallback initCallback = new ActionCallbackLambda(9, this);
                final PreferenceBinder binder = new PreferenceBinder(context, prefHelper, initCallback);
                // Ties the binder to the activity lifecycle through an observer, so it follows the
                // activity rather than this handler.
                context.getLifecycle().addObserver(new LifecycleBinding(2, binder));
                // These two actions are used only by the diagnostics switch listener below.
                final PrefAction adChoiceTip = new PrefAction(23);
                final PrefAction consentTip = new PrefAction(24);
                Preference pref = prefHelper.findPreference("privacy_policy");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new PolicyClickListener(context));
                }
                TwoStatePreference twoPref = (TwoStatePreference) prefHelper.findPreference("bl_send_usage_diagnostics");
                if (twoPref != null) {
                    // The switch shows the inverse of the opt-out flag, so opted out means
                    // unchecked; when analytics is off as a whole, the item is disabled and taken
                    // off the screen.
                    if (AnalyticsManager.getInstance().isEnabled()) {
                        twoPref.setChecked(!AnalyticsManager.isOptedOut());
                        twoPref.setOnPreferenceChangeListener(new Callback2(17, adChoiceTip, consentTip));
                    } else {
                        twoPref.setEnabled(false);
                        removePreference(twoPref);
                    }
                }
                pref = prefHelper.findPreference("ad_consent");
                if (pref != null) {
                    // Only when consent is required does the item get a summary, enabled state and
                    // click handler; otherwise pref stays non-null and falls through to the
                    // removal below.
                    if (ConsentManager.isConsentStatusRequired()) {
                        Utils2.updateSummary(pref);
                        pref.setEnabled(true);
                        pref.setOnPreferenceClickListener(new FlagSource(13));
                        pref = null; // prevents hiding
                    }
                }
                // Reached with a non-null pref only when ad_consent exists and consent is not
                // required, so the item is disabled and removed.
                if (pref != null) {
                    pref.setEnabled(false);
                    removePreference(pref);
                }
                twoPref = (TwoStatePreference) prefHelper.findPreference("show_notification");
                if (twoPref != null) {
                    // Shows the state PrefWnd reports rather than the stored switch value.
                    twoPref.setChecked(PrefWnd.isNotificationEnabled(context));
                }
                pref = prefHelper.findPreference("noty_sys_settings_v26");
                if (pref != null) {
                    // The system notification settings shortcut only makes sense with channels
                    // (API 26+), so older systems lose the item.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        pref.setOnPreferenceClickListener(new NotyClickListener(prefHandler, 3));
                    } else {
                        removePreference(pref);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pref = prefHelper.findPreference("move_app_noty_addl_settings_group");
                    if (pref != null) {
                        removePreference(pref);
                    }
                    pref = prefHelper.findPreference("move_app_noty_addl_settings_v26");
                    if (pref != null) {
                        pref.setOnPreferenceClickListener(new ImportClickListener(prefHandler, 3));
                    }
                } else {
                    pref = prefHelper.findPreference("move_app_noty_addl_settings_v26");
                    if (pref != null) {
                        removePreference(pref);
                    }
                    pref = prefHelper.findPreference("notify_ringtone");
                    if (pref != null) {
                        // Same title lookup as the batch-task ringtone in mode 0: an empty string
                        // is shown when there is no URI or the ringtone can't be read.
                        Uri ringtoneUri = PrefWnd.getNotifyRingtone(context);
                        final FragmentActivity host = getHost();
                        String title = "";
                        if (ringtoneUri != null) {
                            try {
                                Ringtone ringtone = RingtoneManager.getRingtone(host,
                                        ringtoneUri);
                                if (ringtone != null) {
                                    title = ringtone.getTitle(host);
                                }
                            } catch (Throwable th) {
                            }
                        }
                        pref.setSummary(title);
                        pref.setOnPreferenceChangeListener(new ExportClickListener(prefHandler, 3));
                    }
                }
                // Called whether or not the large-cache item exists; the method checks for the key
                // itself.
                updateLargeCacheEnableSummary(context);
                pref = prefHelper.findPreference("noty_large_cache_addl_settings_v26");
                if (pref != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        pref.setOnPreferenceClickListener(new AgExportClickListener(prefHandler, 3));
                    } else {
                        removePreference(pref);
                    }
                }
                ListPreference preferenceList = (ListPreference) prefHelper.findPreference("noty_icon_during");
                if (preferenceList != null) {
                    // Six four-hour slots cover the day: hours 0, 4, 8, 12, 16 and 20 are stored
                    // as "0" to "20", and each label is the range from that hour to four hours
                    // later.
                    final CharSequence[] entries = new CharSequence[6];
                    final CharSequence[] entryValues = new CharSequence[6];
                    // One Calendar is reused across the loop; formatTimeRange resets minutes,
                    // seconds, milliseconds and the hour on each call, so only the time of day
                    // feeds the label.
                    final Calendar cal = Calendar.getInstance();
                    for (int index = 0; index < entries.length; ++index) {
                        final int hr = index * 4;
                        final String daily = formatTimeRange(context, cal, hr);
                        entries[index] = daily;
                        entryValues[index] = Integer.toString(hr);
                    }
                    preferenceList.setEntries(entries);
                    preferenceList.setEntryValues(entryValues);
                    pref = getFragment().preferenceHelper.findPreference("noty_icon_during");
                    if (pref != null) {
                        final FragmentActivity host = getHost();
                        // The stored value must be one of the integer strings written above or
                        // parseInt throws; the default "0" gives the midnight-to-04:00 slot.
                        pref.setSummary(formatTimeRange(host, Calendar.getInstance(),
                                Integer.parseInt(getPrefs(host).getString("noty_icon_during", Integer.toString(0)))));
                    }
                    // Enabling depends on the interval and large-cache settings, so it is worked
                    // out after the list is filled.
                    updateIconDuringEnabled();
                }
                preferenceList = (ListPreference) prefHelper.findPreference("noty_icon_interval");
                if (preferenceList != null) {
                    // The summary is built from PrefWnd.getNotyIconInterval, and setValue then
                    // makes the list show that same interval as selected.
                    updateIconIntervalSummary();
                    preferenceList.setValue(Integer.toString(
                            PrefWnd.getNotyIconInterval(context)));
                    preferenceList.setOnPreferenceChangeListener(new ChoiceListener(prefHandler, 3));
                }
                preferenceList = (ListPreference) getFragment().preferenceHelper.findPreference("default_top_wnd");
                if (preferenceList != null) {
                    final FragmentActivity ctx = requireHost();
                    preferenceList.setEntries(PrefWnd.getMenuEntries(ctx));
                    // Values must follow the order of PrefWnd.getMenuEntries, because the summary
                    // below indexes that array with getDefaultTopWndIndex.
                    final ArrayList<String> windowValues = new ArrayList<>(6);
                    windowValues.add("dashboard");
                    windowValues.add("app_group");
                    windowValues.add("app_mgr");
                    windowValues.add("app2sd");
                    windowValues.add("freeze_app");
                    windowValues.add("hide_app");
                    // archive_app is added last and only where archiving is supported, giving six
                    // values without it and seven with it.
                    if (AppWidgetUtils.isArchiveSupported()) {
                        windowValues.add("archive_app");
                    }
                    preferenceList.setEntryValues(windowValues.toArray(new CharSequence[0]));
                    final String customDefaultWindow = preferenceList.getValue();
                    // An unset or empty stored value is replaced by "dashboard" so the list always
                    // has a selection.
                    if (TextUtils.isEmpty(customDefaultWindow)) {
                        preferenceList.setValue("dashboard");
                    }
                    preferenceList.setSummary(PrefWnd.getMenuEntries(ctx)[PrefWnd.getDefaultTopWndIndex(ctx)]);
                }
                pref = prefHelper.findPreference("move_app_ignored_apps");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new IgnoreClickListener(prefHandler, 0));
                }
                pref = prefHelper.findPreference("io_group");
                if (pref != null) {
                    final Preference ioGroupPref = getFragment().preferenceHelper.findPreference("io_group");
                    if (ioGroupPref != null) {
                        // The summary comes from getIoPathSummary, which can return null when no
                        // export location is set, leaving the summary blank.
                        ioGroupPref.setSummary(getIoPathSummary(context));
                    }
                    pref.setOnPreferenceClickListener(new NotyClickListener(prefHandler, 0));
                }
                pref = prefHelper.findPreference("io_apps_list_group");
                if (pref != null) {
                    // The shared category string is lowercased in the app's locale for use as this
                    // sub-heading.
                    pref.setTitle(MiscUtils.toLowerCaseLocale(context.getString(R.string.prefCategApps)));
                }
                pref = prefHelper.findPreference("import");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new ImportClickListener(prefHandler, 0));
                }
                pref = prefHelper.findPreference("export");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new ExportClickListener(prefHandler, 0));
                }
                pref = prefHelper.findPreference("ag_export");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new AgExportClickListener(prefHandler, 0));
                }
                pref = prefHelper.findPreference("ag_import");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new ChoiceListener(prefHandler, 0));
                }
                pref = prefHelper.findPreference("clear_cache_ignored_group");
                if (pref != null) {
                    pref.setTitle(context.getString(R.string.prefCategIgnored) + " (" + context.getString(2131886895) + ")");
                }
                pref = prefHelper.findPreference("clear_cache_ignored_export");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new OpenClickListener(prefHandler, 0));
                }
                pref = prefHelper.findPreference("clear_cache_ignored_import");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new IgnoreClickListener(prefHandler, 1));
                }
                pref = prefHelper.findPreference("move_apps_ignored_group");
                if (pref != null) {
                    pref.setTitle(context.getString(R.string.prefCategIgnored) + " (" + context.getString(R.string.prefCategStorage) + ")");
                }
                pref = prefHelper.findPreference("move_apps_ignored_export");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new NotyClickListener(prefHandler, 1));
                }
                pref = prefHelper.findPreference("move_apps_ignored_import");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new ImportClickListener(prefHandler, 1));
                }
                pref = prefHelper.findPreference("io_path");
                if (pref != null) {
                    final Preference ioPathPref = getFragment().preferenceHelper.findPreference("io_path");
                    if (ioPathPref != null) {
                        ioPathPref.setSummary(getIoPathSummary(context));
                    }
                    pref.setOnPreferenceClickListener(new ExportClickListener(prefHandler, 1));
                }
                pref = prefHelper.findPreference("clear_cache_ignored_apps");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new AgExportClickListener(prefHandler, 1));
                }
                pref = prefHelper.findPreference("root_group");
                if (pref != null) {
                    // The whole root group stays visible but is greyed out unless root access is
                    // available.
                    pref.setEnabled(PreferenceItem.hasRootAccess());
                }
                pref = prefHelper.findPreference("sel_lang");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new ChoiceListener(prefHandler, 1));
                    // With no preferred locale stored, the summary shows the default-language
                    // string instead of a locale name.
                    final Locale locale = MiscUtils.getAppContext().localeWrapper.getPreferredLocale();
                    if (locale != null) {
                        pref.setSummary(LocaleStore.getLocalizedDisplayName(locale));
                    } else {
                        pref.setSummary(context.getString(R.string.prefSelLangDefault));
                    }
                }
                preferenceList = (ListPreference) prefHelper.findPreference("app_theme2");
                if (preferenceList != null) {
                    String[] entries = context.getResources().getStringArray(R.array.prefAppThemeList2);
                    String[] entryValues = context.getResources().getStringArray(R.array.prefAppThemeListValues2);
                    // On Android 10 and above one more choice, follow the system theme, is added
                    // with stored value "2".
                    if (AppWidgetUtils.isAtLeastQ()) {
                        entries = Arrays.copyOf(entries, entries.length + 1);
                        entries[entries.length - 1] = context.getString(R.string.prefAppThemeListDefault);
                        entryValues = Arrays.copyOf(entryValues, entryValues.length + 1);
                        entryValues[entryValues.length - 1] = Integer.toString(2);
                    }
                    preferenceList.setEntries(entries);
                    preferenceList.setEntryValues(entryValues);
                    // The stored selection is the ordinal of the theme returned by PrefWnd, so
                    // ordinals and the value strings in the arrays must agree.
                    preferenceList.setValue(Integer.toString(PrefWnd.getAppTheme(context).ordinal()));
                    final ThemeMode appTheme = PrefWnd.getAppTheme(context);
                    final String value;
                    // The system-default label is not in prefAppThemeList2, so that case takes its
                    // own string rather than an index into the array.
                    if (appTheme == ThemeMode.SYSTEM_DEFAULT) {
                        value = context.getString(R.string.prefAppThemeListDefault);
                    } else {
                        int valueIdx = appTheme.ordinal();
                        final String[] list = context.getResources().getStringArray(R.array.prefAppThemeList2);
                        // The ordinal is clamped into the array so a short list can't throw; with
                        // ordinal 5 and three labels the last label, index 2, is used.
                        valueIdx = Math.min(valueIdx, list.length - 1);
                        value = list[Math.max(valueIdx, 0)];
                    }
                    preferenceList.setSummary(value);
                }
                // sys_colors stays only when ThemeAttrUtils reports its flag set.
                if (!ThemeAttrUtils.isLazyFlagSet()) {
                    pref = prefHelper.findPreference("sys_colors");
                    if (pref != null) {
                        removePreference(pref);
                    }
                }
                pref = prefHelper.findPreference("manage_permissions");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new OpenClickListener(prefHandler, 1));
                }
                pref = prefHelper.findPreference("purchased_lic");
                if (pref != null) {
                    // Unlicensed builds drop the license item; licensed ones get a click handler,
                    // and a purchase summary is added only when a pro purchase record exists.
                    if (appState.licensed.get()) {
                        pref.setOnPreferenceClickListener(new IgnoreClickListener(prefHandler, 2));
                        if (appState.purchased.get()) {
                            final SimplePurchase purchase = LicWnd.getProLicense();
                            if (purchase != null) {
                                final String sku_name = LicWnd.productLabel(purchase.getProductId());
                                // The purchase time is formatted with a fixed 24-hour pattern, for
                                // example 2024/01/05 13:07:09 style, and shown with the product
                                // label.
                                pref.setSummary(context.getString(R.string.prefPurchasedLic,
                                        sku_name, DateFormat.format("yyyy/MM/dd kk:mm:ss", purchase.info.getPurchaseTime()).toString()));
                            }
                        }
                    } else {
                        removePreference(pref);
                    }
                }
                pref = prefHelper.findPreference("share");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new NotyClickListener(prefHandler, 2));
                }
                pref = prefHelper.findPreference("view_on_market");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new ImportClickListener(prefHandler, 2));
                }
                // Runs a signature check through LicWnd each time the main settings are restored
                // in a licensed state.
                if (AppState.instance.licensed.get()) {
                    LicWnd.verifySignature(context);
                }
                preferenceList = (ListPreference) prefHelper.findPreference("view_type");
                if (preferenceList != null) {
                    // The summary mirrors the selected entry label; onSharedPreferenceChanged
                    // refreshes it when view_type changes.
                    preferenceList.setSummary(preferenceList.getEntry());
                    preferenceList.setOnPreferenceChangeListener(new ExportClickListener(prefHandler, 2));
                }
                twoPref = (TwoStatePreference) prefHelper.findPreference("tip_popup");
                if (twoPref != null) {
                    // The switch reads the stored flag, defaulting to on when nothing is stored.
                    twoPref.setChecked(getPrefs(context).getBoolean("tip_popup", true));
                }
                twoPref = (TwoStatePreference) prefHelper.findPreference("disable_access_on_exit");
                // A licensed state with no pro license record clears both the trial and purchased
                // flags.
                if (appState.licensed.get() && (LicWnd.getProLicense() == null)) {
                    appState.inAppTrial.set(false);
                    appState.purchased.set(false);
                }
                pref = prefHelper.findPreference("report_bug");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new AgExportClickListener(prefHandler, 2));
                }
                pref = prefHelper.findPreference("more_apps");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new ChoiceListener(prefHandler, 2));
                }
                pref = prefHelper.findPreference("open_source_licenses");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new OpenClickListener(prefHandler, 2));
                }
                pref = prefHelper.findPreference("about");
                if (pref != null) {
                    pref.setOnPreferenceClickListener(new IgnoreClickListener(prefHandler, 3));
                }
                preferenceList = (ListPreference) prefHelper.findPreference("large_cache");
                if (preferenceList != null) {
                    final Resources r = context.getResources();
                    final ArrayList<String> cacheLabels = new ArrayList<>(Arrays.asList(r.getStringArray(R.array.prefNotyLargeCacheLabels)));
                    final ArrayList<String> cacheValues = new ArrayList<>(Arrays.asList(r.getStringArray(R.array.prefNotyLargeCacheValues)));
                    // The first label and value are dropped from this list only; the summary
                    // methods still look sizes up in the full arrays, so a value that exists only
                    // as the first element can still get a summary.
                    cacheLabels.remove(0);
                    cacheValues.remove(0);
                    preferenceList.setEntries(cacheLabels.toArray(new String[0]));
                    preferenceList.setEntryValues(cacheValues.toArray(new String[0]));
                    preferenceList.setValue(PrefWnd.getLargeCacheSize(context));
                    updateLargeCacheSummary(context);
                }
            }
            return;
        }
    }

    /**
     * Inflates the preference XML for the mode; onRestore depends on this having added the items.
     */
    @Override
    public final void onShow() {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                final HostFragment fragment = getFragment();
                try {
                    // An inflation failure is logged and not rethrown, so the screen can open with
                    // no items.
                    fragment.inflatePreferences(R.xml.beautify, null);
                } catch (Exception e) {
                    ContextUtils.logError("failed to add pref resource", e);
                }
            }
            return;
            default: {
                final PreferenceHelper prefHelper = getFragment().preferenceHelper;
                final Activity context = requireHost();
                String name = null;
                final BaseBundle extras = context.getIntent().getExtras();
                if (extras != null) {
                    // A missing EXTRA_MODE counts as 1, the full main screen; 2, 3 and 4 set the
                    // window title and the key of the sub-screen to open, and any other value
                    // leaves name null.
                    final int extra_mode = extras.getInt(PrefWnd.EXTRA_MODE, 1);
                    switch (extra_mode) {
                        case 1:
                            break;
                        case 2:
                            context.setTitle(R.string.prefRootGroup);
                            name = "root_group";
                            break;
                        case 3:
                            context.setTitle(R.string.prefCategIO);
                            name = "io_group";
                            break;
                        case 4:
                            context.setTitle(R.string.prefCategNoty);
                            name = "notification_group";
                            break;
                    }
                }
                final HostFragment fragment = getFragment();
                try {
                    // A null name inflates the whole main XML; a key such as "io_group" inflates
                    // only that part of the tree.
                    fragment.inflatePreferences(R.xml.main, name);
                } catch (Exception e) {
                    ContextUtils.logError("failed to add pref resource", e);
                }
            }
            return;
        }
    }

    @Override
    public final void onDetach() {
        // Mode 0 uses PreferenceHelper's default preferences and other modes the file from
        // getPrefs; the matching call in onViewCreated must pick the same file, or the listener is
        // not removed from where it was added.
        if (mode == 0) {
            PreferenceHelper.getDefaultSharedPreferences(getHost()).registerOnSharedPreferenceChangeListener(this);
        } else {
            getPrefs(requireHost()).registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onViewCreated() {
        if (mode == 0) {
            PreferenceHelper.getDefaultSharedPreferences(getHost()).unregisterOnSharedPreferenceChangeListener(this);
        } else {
            getPrefs(requireHost()).unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Looks the stored size up in the full value array and shows the label at the same index; a
     * size not in the array passes null as the format argument. For example, a stored size
     * matching values[2] gives labels[2].
     */
    public void updateLargeCacheEnableSummary(@NonNull FragmentActivity context) {
        final Preference pref = getFragment().preferenceHelper.findPreference("noty_large_cache_enable");
        if (pref != null) {
            final String size = PrefWnd.getLargeCacheSize(context);
            final Resources resources = context.getResources();
            final String[] labels = resources.getStringArray(R.array.prefNotyLargeCacheLabels);
            final List<String> values = Arrays.asList(resources.getStringArray(R.array.prefNotyLargeCacheValues));
            final String label = context.getString(R.string.prefNotyLargeCacheEnableSummary, values.indexOf(size) >= 0
                    ? labels[values.indexOf(size)] : null);
            pref.setSummary(label);
        }
    }

    /**
     * Same lookup as updateLargeCacheEnableSummary but formatted with the large-cache summary
     * string for the list item itself.
     */
    public void updateLargeCacheSummary(@NonNull FragmentActivity context) {
        final Preference pref = getFragment().preferenceHelper.findPreference("large_cache");
        if (pref != null) {
            final String size = PrefWnd.getLargeCacheSize(context);
            final Resources resources = context.getResources();
            final String[] labels = resources.getStringArray(R.array.prefNotyLargeCacheLabels);
            final List<String> values = Arrays.asList(resources.getStringArray(R.array.prefNotyLargeCacheValues));
            final String label = context.getString(R.string.prefLargeCacheSummary, values.indexOf(size) >= 0
                    ? labels[values.indexOf(size)] : null);
            pref.setSummary(label);
        }
    }

    /**
     * Handles only the mode-0 ringtone item; returning true lets that new value be saved, and
     * false for any other key rejects the change.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ("batch_task_done_noty_ringtone".equals(preference.getKey())) {
            final String strUri = (String) newValue;
            Uri ringtoneUri = null;
            // An empty string means silent or unset, so no URI is built and the summary becomes
            // empty.
            if (!TextUtils.isEmpty(strUri)) {
                try {
                    ringtoneUri = Uri.parse(strUri);
                } catch (Exception e) {
                }
            }
            final FragmentActivity context = getHost();
            String title = "";
            if (ringtoneUri != null) {
                try {
                    Ringtone ringtone = RingtoneManager.getRingtone(context, ringtoneUri);
                    if (ringtone != null) {
                        title = ringtone.getTitle(context);
                    }
                } catch (Throwable th) {
                }
            }
            preference.setSummary(title);
            return true;
        }
        return false;
    }

    /**
     * Only the batch-task v26 item is handled; it opens the system page for the batch_task_done
     * notification channel. Other keys return false so the default handling runs.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        final FragmentActivity context = getHost();
        if ("batch_task_done_noty_addl_settings_v26".equals(preference.getKey())) {
            NotificationHelper.openChannelSettings(context, context, NotyChannels.getChannelId(context, "batch_task_done"), -1);
            return true;
        }
        return false;
    }

    /**
     * Runs for every stored-value change while registered; each branch refreshes the UI or starts
     * follow-up work for one key.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (mode) {
            case 0: {
                // A null or empty key, as sent when the whole file is cleared, has no item to
                // refresh.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                if ("batch_task_done_noty".equals(key)) {
                    // In mode 0 the host must be a BatchTaskPrefsWnd; turning the done
                    // notification on or off makes its task helper refresh.
                    final FragmentActivity activity = requireHost();
                    ((BatchTaskPrefsWnd) activity).taskHelper.refresh(activity);
                }
            }
            return;
            default: {
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // The change can arrive when no host is attached, in which case nothing is
                // updated.
                final FragmentActivity context = getHost();
                if (context == null) {
                    return;
                }
                final PreferenceHelper prefHelper = getFragment().preferenceHelper;
                if (key.equals("default_top_wnd")) {
                    Preference pref = prefHelper.findPreference(key);
                    if (pref != null) {
                        // The summary is taken from the menu entries at the index PrefWnd now
                        // reports, so it follows the newly stored window.
                        pref.setSummary(PrefWnd.getMenuEntries(context)[PrefWnd.getDefaultTopWndIndex(context)]);
                        PrefWnd.getDefaultTopWnd(context);
                        AnalyticsManager.updateDefaultWnd(context);
                    }
                } else if (key.equals("view_type")) {
                    final Preference pref = prefHelper.findPreference(key);
                    if (pref != null) {
                        pref.setSummary(((ListPreference) pref).getEntry());
                    }
                } else if (key.equals("root_access")) {
                    // Main-settings changes assume the host is a PrefWnd; this cast and the ones
                    // below throw ClassCastException otherwise.
                    if (PrefWnd.shouldCheckRootAccess(context)) {
                        final FragmentActivity activity = (PrefWnd) context;
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // The tag "fds" keeps one root check at a time: if a fragment with that
                        // tag is already attached, a repeated toggle adds no second task.
                        if (fragmentManager.findFragmentByTag("fds") == null) {
                            final PrefsWnd.RootCheckTask fragment = new PrefsWnd.RootCheckTask();
                            final FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
                            transaction.addOperation(0, fragment, "fds", 1);
                            FragmentUtil.commitSafely(activity, transaction);
                        }
                    }
                } else if (key.equals("root_auto_move")) {
                    // Acts only when root is on and auto-move has just been turned on; a licensed
                    // but unpurchased state turns the switch back off and shows a confirmation
                    // instead.
                    if (PrefWnd.isRootEnabled(context) && getPrefs(context).getBoolean("root_auto_move", false)) {
                        final AppState appState = AppState.instance;
                        if (!appState.purchased.get() && appState.licensed.get()) {
                            final TwoStatePreference pref = (TwoStatePreference) prefHelper.findPreference(key);
                            if (pref != null) {
                                pref.setChecked(false);
                            }
                            AppListFragment.showConfirmFragment(context);
                        }
                    }
                } else if (key.equals("noty_icon_interval")) {
                    // Changing the interval also changes whether the time-of-day list may be used,
                    // so both are refreshed.
                    updateIconIntervalSummary();
                    updateIconDuringEnabled();
                } else if (key.equals("noty_icon_during")) {
                    Preference pref = getFragment().preferenceHelper.findPreference("noty_icon_during");
                    if (pref != null) {
                        final FragmentActivity host = getHost();
                        pref.setSummary(formatTimeRange(host, Calendar.getInstance(),
                                Integer.parseInt(getPrefs(host).getString("noty_icon_during", Integer.toString(0)))));
                    }
                } else if (key.equals("noty_large_cache_enable")) {
                    // Turning large cache on or off triggers the host's storage permission check.
                    final PrefWnd activity = (PrefWnd) context;
                    activity.storagePermissionRequester.checkRuntimePermissions(activity);
                } else if (key.equals("large_cache")) {
                    updateLargeCacheSummary(context);
                    updateLargeCacheEnableSummary(context);
                    // After a size change both summaries are rebuilt and cache sizes are
                    // recalculated for every app, since what counts as large may have changed.
                    CacheSizeReader.startCalcAll(context);
                } else if (key.equals("tip_popup")) {
                    final boolean enabled = getPrefs(context).getBoolean("tip_popup", true);
                    // Turning tips off is applied at once; turning them on goes through only when
                    // requestDefaultPermissions returns true.
                    if (!enabled || RuntimePermissionsWnd.requestDefaultPermissions(context, 7)) {
                        setTipPopup(context, this, enabled);
                    }
                } else if (key.equals("ignore_tiny_cache2")) {
                    final boolean enabled = getPrefs(context).getBoolean("ignore_tiny_cache2", true);
                    final CacheSettings settings = CacheSettingsHolder.instance;
                    // The flag is written while holding the lock on cacheMap, so code that reads
                    // it under the same lock sees the update together with the map.
                    synchronized (settings.cacheMap) {
                        settings.ignoreTiny = enabled;
                    }
                } else if (key.equals("disable_access_on_exit")) {
                    final boolean disabled = getPrefs(context).getBoolean("disable_access_on_exit", false);
                    // Only switching the option on shows the warning dialog; switching it off is
                    // silent.
                    if (disabled) {
                        InfoDialogFragment.show(context,
                                context.getString(R.string.prefDisableAccessOnExit),
                                context.getString(R.string.prefDisableAccessOnExitWarn));
                    }
                } else if (key.equals("show_notification")) {
                    final PrefWnd activity = (PrefWnd) context;
                    activity.filePermissionRequester.checkRuntimePermissions(activity);
                } else {
                    // Theme and colour changes make the current activity record update and ads
                    // refresh so the new look is applied; any other key is ignored.
                    if (key.equals("app_theme2") || key.equals("sys_colors") || key.equals("bl_color_contrast")) {
                        final BaseApplication appbase = MiscUtils.getAppContext();
                        appbase.currentActivityRecord.update(appbase, false);
                        AdsUtils.refresh(context);
                    } else {
                        return;
                    }
                }
            }
            return;
        }
    }

    /**
     * Refreshes the summaries that depend on data changed elsewhere, the pinned and ignored app
     * counts, notification state and export path, and only in mode 1.
     */
    @Override
    public void onStop() {
        switch (mode) {
            case 1: {
                final Context context = requireHost();
                Preference pref = getFragment().preferenceHelper.findPreference("move_app_ignored_apps");
                if (pref != null) {
                    final int count = PrefWnd.countPinnedInstalled(context);
                    // A count of zero shows the plain description; otherwise the count is
                    // formatted in, for example "3" into prefCategIgnoredSummary.
                    pref.setSummary(count == 0 ? context.getString(R.string.prefCategIgnoredDesc)
                            : context.getString(R.string.prefCategIgnoredSummary, count));
                }
                pref = getFragment().preferenceHelper.findPreference("clear_cache_ignored_apps");
                if (pref != null) {
                    final int count = ClearCacheIgnoreList.countInstalledIgnored(context);
                    pref.setSummary(count == 0 ? context.getString(R.string.prefCategIgnoredDescApps)
                            : context.getString(R.string.prefCategIgnoredSummary, count));
                }
                if (AppWidgetUtils.isAtLeastOreo()) {
                    pref = getFragment().preferenceHelper.findPreference("noty_sys_settings_v26");
                    if (pref != null) {
                        // The summary is cleared while notifications are enabled and shows the
                        // notice string while they are off.
                        pref.setSummary(NotificationHelper.areNotificationsEnabled(context) ? null
                                : context.getString(R.string.prefNotyDsc));
                    }
                }
                pref = getFragment().preferenceHelper.findPreference("io_group");
                if (pref != null) {
                    pref.setSummary(getIoPathSummary(context));
                }
            }
            return;
        }
    }

    /**
     * Maps the stored interval to its label by matching it against the value strings; with values
     * "0","24","48" and interval 24 the second label is shown.
     */
    public void updateIconIntervalSummary() {
        final PreferenceHelper prefHelper = getFragment().preferenceHelper;
        final Preference pref = prefHelper.findPreference("noty_icon_interval");
        if (pref != null) {
            final Context context = requireHost();
            final String val = Integer.toString(PrefWnd.getNotyIconInterval(context));
            final String[] labels = context.getResources().getStringArray(R.array.prefNotyIconIntervalLabels);
            final String[] values = context.getResources().getStringArray(R.array.prefNotyIconIntervalValues);
            String label = "";
            // There is no break, so a value listed twice takes the later label, and an interval
            // not listed leaves the summary empty.
            for (int idx = 0; idx < values.length; ++idx) {
                if (values[idx].equals(val)) {
                    label = labels[idx];
                }
            }
            pref.setSummary(label);
        }
    }

    /**
     * The time-of-day choice only applies to whole-day intervals with large cache on.
     */
    public void updateIconDuringEnabled() {
        final Preference pref = getFragment().preferenceHelper.findPreference("noty_icon_during");
        if (pref != null) {
            final FragmentActivity context = getHost();
            final int interval = PrefWnd.getNotyIconInterval(context);
            // Enabled only for a positive multiple of 24 with large cache enabled: 24 or 48 enable
            // it, while 0, 12 or 36 disable it.
            pref.setEnabled(PrefWnd.isNotyLargeCacheEnabled(context) && ((interval > 0) && ((interval % 24) == 0)));
        }
    }

    /**
     * In mode 1 the app signature's hashCode is compared with a fixed value; on a mismatch the
     * process kills itself, and any error from the kill is swallowed.
     */
    @Override
    public void onStart() {
        switch (mode) {
            case 1: {
                if (SignatureHelper.getSignature(getHost()).hashCode() != -1105923880) {
                    /* purposely crash */
                    try {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    /**
     * Formats a four-hour window starting at hour idx in the app locale, showing times only with
     * abbreviated form; idx 8 yields a range like 8:00 to 12:00.
     */
    @NonNull
    public static String formatTimeRange(FragmentActivity context, Calendar cal, int idx) {
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // The Calendar is lenient by default, so idx 20 sets hour 24 for the end, which rolls to
        // midnight of the next day instead of failing.
        cal.set(Calendar.HOUR_OF_DAY, idx);
        final long startTimeMillis = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, idx + 4);
        final long endTimeMillis = cal.getTimeInMillis();
        final int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_TIME;
        return LocaleDateUtils.formatDateRange(context, LocaleStore.getAppLocale(), startTimeMillis, endTimeMillis, flags);
    }

    /**
     * Returns null when no export location is set; otherwise the display name, with lines added
     * for a missing target or a storage-root choice.
     */
    public static String getIoPathSummary(Context context) {
        String path = null;
        final ExportDir exportFile = PrefWnd.getExportFile(context);
        if (exportFile != null) {
            final TreeDocumentFile file = exportFile.document;
            path = exportFile.getDisplayName();
            String selectedPath = path;
            // Only non-file URIs are percent-decoded and checked for existence, because their
            // display name comes in encoded form.
            if (!"file".equalsIgnoreCase(file.getUri().getScheme())) {
                path = Uri.decode(path);
                selectedPath = path;
                // A target that is missing or is not a directory gets the not-exists notice as the
                // first line, above the path.
                if (!file.isDirectory() || !file.exists()) {
                    path = context.getString(R.string.prefArchiveNotExistsSummary) + "\n" + path;
                }
            }

            // check if selected object is external storage root
            final File selected = new File(selectedPath);
            // Canonical paths let a path given through a symlink or with "." parts still match a
            // root; if resolving fails, the absolute path is used instead.
            String canonicalPath;
            try {
                canonicalPath = selected.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = selected.getAbsolutePath();
            }

            // Each storage root is resolved the same way as the selected path, so both sides of
            // the comparison are in the same form.
            final List<File> roots = StorageDirs.getStorageRoots(context);
            for (final File dir : roots) {
                String rootAbsPath;
                try {
                    rootAbsPath = dir.getCanonicalPath();
                } catch (IOException e) {
                    rootAbsPath = dir.getAbsolutePath();
                }
                // This is an exact path match, so only a storage root itself gets the warning. The
                // break keeps it to one warning line even when several roots match.
                if (canonicalPath.equals(rootAbsPath)) {
                    path = path + "\n" + context.getString(R.string.prefArchiveTreeSummaryRootWarn);
                    break;
                }
            }
        }
        return path;
    }

}
