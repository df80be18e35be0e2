package unnamed;

import androidx.preference.Preference;

import com.lorsaza.gphone.base.preference.rt.RingtonePreferenceCompat;

/**
 * An R8-merged class of small jobs told apart by a kind number. Only the kinds its callers
 * construct here are written. Kind 12 is the listener of an app-open ad load that a background
 * refill starts (UiTaskCoroutine kind 16): the manager keeps the ad, so the result is not used.
 */
public final class SettingKey implements PreferenceSummaryProvider, AdLoadListener {
    /** The shared kind-0 summary provider of RingtonePreferenceCompat, made on first use. */
    public static SettingKey defaultInstance;

    public final int kind;

    /**
     * The freeze-apps widgets' update (CacheCheckerTask.refreshFreezeWidgets): each widget of ids is
     * drawn as WidgetUpdateTask kind 1 draws it; a failing widget stops the rest.
     */
    public static void updateWidgetsSuspend(android.content.Context context, android.appwidget.AppWidgetManager manager, int[] ids) {
        for (int widgetId : ids) {
            WidgetUpdateTask.updateFreezeWidget(context, manager, widgetId);
        }
    }

    public SettingKey(int kind) {
        // Kind 8 (SystemStorageUtils.smallPool): its body is nowhere in the tree, so it does nothing.
        this.kind = kind;
    }

    /**
     * Kind 0: a ringtone preference's summary, the title of its ringtone, or the no-ringtone text
     * when none is set. No other kind provides a summary.
     */
    @Override
    public CharSequence getSummary(Preference preference) {
        if (kind != 0) {
            return null;
        }
        final RingtonePreferenceCompat ringtonePreference = (RingtonePreferenceCompat) preference;
        if (ringtonePreference.ringtoneUri == null) {
            return ringtonePreference.getContext().getString(2131886778);
        }
        return ringtonePreference.getRingtoneTitle();
    }
}
