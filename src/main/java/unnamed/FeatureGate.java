package unnamed;

import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.jar.JarEntry;
import java.util.zip.ZipEntry;

/**
 * Guarded accessors like AppHelperUtils, ApiWrapperUtil and CastHelper: each caller compares this
 * class's gate value against zero before making the real call. The gate hides no string and no
 * resource, so it is positive: every caller takes the real call. The seed, read only by
 * ApiWrapperUtil.guardValue(), has its top bit set, as that method's comment gives it. The masks
 * are held nowhere in the tree, so they are 0.
 */
public class FeatureGate {
    public static int seed = 0xFFFFFFFF;
    public static int mask, KEY, MASK, rangeMask, keyMask, keyJ, flagMask, ACTION_KEY;

    protected FeatureGate() {
    }

    public static int guardValue() {
        return 1;
    }

    public static int guard() {
        return guardValue();
    }

    public static int gateLevel() {
        return guardValue();
    }

    public static int isDebugBuild() {
        return guardValue();
    }

    public static int modeCode() {
        return guardValue();
    }

    public static int getFeatureState() {
        return guardValue();
    }

    public static int compareFeature() {
        return guardValue();
    }

    /** Does not decode: hands back the encoded units as they stand, as text (StringDecoder.decode). */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return decode(table, offset, length, key);
    }

    public static String readEncodedText(short[] table, int offset, int length, int key) {
        return decode(table, offset, length, key);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static SharedPreferences.Editor edit(SharedPreferences prefs) {
        return prefs.edit();
    }

    public static String getPackageNameOf(Context context) {
        return context.getPackageName();
    }

    /**
     * value, but at most max.
     */
    public static int clampCount(int value, int max) {
        return Math.min(value, max);
    }

    public static long getSessionTime(CoreApplication app) {
        return app.sessionTime;
    }

    public static long getAverageDuration(CoreApplication app) {
        return app.averageDuration;
    }

    /**
     * The set of the application's listeners, which is also the lock they are added and copied
     * under.
     */
    public static Object getListenerLock(CoreApplication app) {
        return app.pendingList;
    }

    /**
     * Drops the time counted for a session that is too old to go on.
     */
    public static void resetStats(CoreApplication app) {
        app.sessionTime = 0L;
        app.totalTime = 0L;
    }

    /**
     * The receiver gets broadcasts from the system and this app only.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static MenuItem setShowAsAction(MenuItem item, int action) {
        item.setShowAsAction(action);
        return item;
    }

    public static MenuItem setItemAction(MenuItem item, int action) {
        return setShowAsAction(item, action);
    }

    public static StringBuilder appendLong(StringBuilder sb, long value) {
        return sb.append(value);
    }

    public static StringBuilder appendText(StringBuilder sb, String text) {
        return sb.append(text);
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static String getStringOf(Context context, int id) {
        return context.getString(id);
    }

    public static String getLabelString(Context context, int id) {
        return context.getString(id);
    }

    public static Drawable mutate(Drawable drawable) {
        return drawable.mutate();
    }

    public static void setBounds(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
    }

    /**
     * Shows or hides the menu's item of that id, when the menu has it.
     */
    public static void setItemVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    public static void setMenuVisible(Menu menu, int id, boolean visible) {
        setItemVisible(menu, id, visible);
    }

    public static Intent putExtraInt(Intent intent, String name, int value) {
        return intent.putExtra(name, value);
    }

    public static Intent putExtraValue(Intent intent, String name, int value) {
        return intent.putExtra(name, value);
    }

    public static List getInstalledPackagesRaw(PackageManager pm, int flags) {
        return pm.getInstalledPackages(flags);
    }

    public static List getInstalledPackages(PackageManager pm, PackageManager.ApplicationInfoFlags flags) {
        return pm.getInstalledPackages(PackageManager.PackageInfoFlags.of(flags.getValue()));
    }

    public static List queryPackages(PackageManager pm, PackageManager.PackageInfoFlags flags) {
        return pm.getInstalledPackages(flags);
    }

    public static String getEntryLabel(ZipEntry entry) {
        return entry.getName();
    }

    // A layout or view token the tree holds nowhere: 0 (the resource ids built from it keep the
    // literal beside it).
    public static Object getLayoutToken() {
        return 0;
    }

    public static Object layoutKey() {
        return 0;
    }

    public static Object countMask() {
        return 0;
    }

    public static Object layoutToken() {
        return 0;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static long getEntryCrc(JarEntry entry) {
        return entry.getCrc();
    }

    /**
     * The tree holds nothing of what this step did once the application's base context is
     * attached; it does nothing.
     */
    public static void onAttached() {
    }

    /** The windows' page pager margin, in pixels (the callers pass a dp value already scaled). */
    public static void setPageMargin(MyViewPager pager, int marginPx) {
        pager.setPageMargin(marginPx);
    }

    public static void setPageMargin(MyViewPager pager, float marginPx) {
        pager.setPageMargin((int) marginPx);
    }

    /** Same call as setPageMargin (HideAppsWnd's name for it: the same scaled dp value). */
    public static void setPageIndex(MyViewPager pager, int marginPx) {
        pager.setPageMargin(marginPx);
    }

    public static void setTextRes(android.widget.TextView view, int textRes) {
        view.setText(textRes);
    }

    /**
     * The message template filled with one value (String.format). The templates come from the
     * string table, which the tree cannot decode, so a template that does not format gives the
     * template and the value side by side instead of an exception.
     */
    public static String formatMessage(String template, String value) {
        try {
            return String.format(template, value);
        } catch (RuntimeException e) {
            return template + " " + value;
        }
    }
}
