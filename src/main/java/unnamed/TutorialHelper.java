package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.BundleKt;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import kotlin.Pair;

/**
 * Builds fragment argument bundles from key and value entries, and shows the windows' guide tips
 * (a tap target over a view).
 */
public final class TutorialHelper {
    private TutorialHelper() {
    }

    /** A bundle holding each entry's value under its key (first must be the String key). */
    public static Bundle toBundle(TableEntry[] entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = new Pair(entries[i].first, entries[i].second);
        }
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle createBundle(TableEntry[] entries) {
        return toBundle(entries);
    }

    /** The preferences file that records which guide tips were shown, by their keys. */
    public static final String SHOWN_TIPS = "guide_tips";

    /**
     * Shows the guide tip titled title with memo (none when empty) over target, and records key as
     * shown. With elegant, a tip whose key was shown before is left out. A transparent target lets
     * the view itself show through the circle. When the tip is closed and the window is still
     * there, the guide (controller) goes on with its next step. The text's gravity is not used:
     * the tap target places its text itself. True when the tip is shown.
     */
    public static boolean showTarget(Activity wnd, boolean elegant, String key, View target, String title, String memo,
            boolean transparentTarget, int gravity, DeferredShowFragment controller) {
        if (target == null || ActivityUtils.IsWndInvalid(wnd)) {
            return false;
        }
        SharedPreferences shown = wnd.getSharedPreferences(SHOWN_TIPS, Context.MODE_PRIVATE);
        if (elegant && shown.getBoolean(key, false)) {
            return false;
        }
        TapTarget tip = TapTarget.forView(target, title, TextUtils.isEmpty(memo) ? null : memo)
                .transparentTarget(transparentTarget);
        TapTargetView.showFor(wnd, tip, new TapTargetView.Listener() {
            @Override
            public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                if (!ActivityUtils.IsWndInvalid(wnd)) {
                    controller.step++;
                    controller.advance();
                }
            }
        });
        shown.edit().putBoolean(key, true).apply();
        return true;
    }

    /** The name BatchAppsWnd shows its tip under. */
    public static boolean showTip(Activity wnd, boolean elegant, String key, View target, String title, String memo,
            boolean transparentTarget, int gravity, DeferredShowFragment controller) {
        return showTarget(wnd, elegant, key, target, title, memo, transparentTarget, gravity, controller);
    }
}
