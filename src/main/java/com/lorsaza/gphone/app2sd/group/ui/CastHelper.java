/*
 * Wraps Android, JSON, collection and jar calls as static methods that take Object arguments, cast
 * them to the real type and check a guard value first. When the guard falls on the wrong side of
 * zero, the method returns a default (null, 0 or false) or does nothing. The guards come from this
 * class's guardValue(), which is derived from the mutable seed, or from the guardValue() of other
 * classes. Many further methods are typed aliases that forward to one wrapper, so a wrapper's
 * guard also governs its aliases. rethrow lets checked exceptions from await and putInt escape
 * undeclared.
 */
package com.lorsaza.gphone.app2sd.group.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.json.JSONObject;

import unnamed.FeatureGate;
import unnamed.ReflectedCallable;
import unnamed.ViewModelDelegate;
import unnamed.ViewDelegate;
import unnamed.CoreApplication;
import unnamed.PackageUtils;
import unnamed.ApiWrapperUtil;
import unnamed.AppHelperUtils;

/**
 * Static accessors used across screens. Every call is wrapped in a guard
 * check that decides whether the real call is made or a default is returned.
 */
public class CastHelper {

    /**
     * guardValue() here is 0x2ca ^ seed, so with 710 it is 12 and each wrapper gated on this
     * class's guardValue() calls through. The fields below copy seed once at class initialization,
     * so a later write to seed changes guardValue() but not them.
     */
    public static int seed = 710;
    // The same seed, as the callers read it.
    public static int mask = seed, SEED_A = seed, keyMask = seed, keyA = seed, MASK = seed, KEY = seed,
            castOffset = seed, ICON_KEY = seed, guardSeed = seed;

    /** Decodes {@code length} chars of {@code data} starting at {@code offset}, each XOR'ed with {@code key}. */
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // Each output char is data[offset + i] ^ key, for example 0x0A ^ 0x03 = 0x09. offset +
        // length must not exceed data.length, or the loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The cast to char keeps the low 16 bits, so a negative short still yields a single
            // char.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * With the default seed the guard is 12, so this returns the running flag. x must be a
     * CoreApplication, or a ClassCastException is thrown.
     */
    public static AtomicBoolean coreRunningFlag(Object x) { return (guardValue() <= 0) ? null : ((CoreApplication) x).running; }

    /**
     * When the guard is not positive, this returns null without calling next(), so the iterator
     * does not advance.
     */
    public static Object nextElement(Object x) { return (ApiWrapperUtil.guardValue() <= 0) ? null : ((Iterator) x).next(); }

    /**
     * A negative guard yields 0, which makes count-driven loops over the result (also through
     * sizeOf) run zero times.
     */
    public static int collectionSize(Object x) { return (FeatureGate.guardValue() < 0) ? 0 : ((Collection) x).size(); }

    /**
     * The sense is inverted against most wrappers here: the real call happens only when the
     * AppHelperUtils guard is zero or below.
     */
    public static String toUpperCase(Object x, Object l) { return (AppHelperUtils.guardValue() > 0) ? null : ((String) x).toUpperCase((Locale) l); }

    /**
     * The AppHelperUtils-gated void wrappers (this one, setDropDownResource, setViewEnabled,
     * setSpinnerEnabled, startActivity, setDefaultUncaughtHandler) act only when that guard is
     * negative.
     */
    public static void setOnClickListener(Object x, Object l) { if (AppHelperUtils.guardValue() >= 0) return; ((View) x).setOnClickListener((View.OnClickListener) l); }

    public static void setDropDownResource(Object x, int r) { if (AppHelperUtils.guardValue() >= 0) return; ((ArrayAdapter) x).setDropDownViewResource(r); }

    /**
     * Returns a fixed literal, or null when the ApiWrapperUtil guard is negative.
     */
    public static String constantA() { return (ApiWrapperUtil.guardValue() < 0) ? null : "\u06e6\u06e1\u06e5"; }

    public static String substring(Object x, int s, int e) { return (guardValue() < 0) ? null : ((String) x).substring(s, e); }

    /**
     * The null branch throws a NullPointerException if a caller auto-unboxes the result.
     */
    public static Boolean trueOrNull() { return (ApiWrapperUtil.guardValue() >= 0) ? Boolean.TRUE : null; }

    /**
     * The result is null both when the guard is positive and when the jar holds no entry of that
     * name.
     */
    public static JarEntry jarEntryOf(Object x, Object n) { return (AppHelperUtils.guardValue() > 0) ? null : ((JarFile) x).getJarEntry((String) n); }

    /** Always 12 as long as {@link #seed} keeps its initial value. */
    public static int guardValue() { return 0x2ca ^ seed; }

    /**
     * This and the six methods after it return guardValue() unchanged, so each yields 12 while
     * seed is 710.
     */
    public static int guard() { return guardValue(); }

    public static int gateLevel() { return guardValue(); }

    public static int keyB() { return guardValue(); }

    public static int compareCast() { return guardValue(); }

    public static int isLegacyApi() { return guardValue(); }

    public static int statusCode() { return guardValue(); }

    public static int getCastState() { return guardValue(); }

    /**
     * This and the next two methods launch only through startActivity, so they share its
     * AppHelperUtils guard.
     */
    public static void startIntent(Activity activity, Intent intent) { startActivity(activity, intent); }

    public static void startActivityFor(Activity activity, Intent intent) { startActivity(activity, intent); }

    public static void startActivityCompat(Activity activity, Intent intent) { startActivity(activity, intent); }

    /**
     * Goes through listItem. A negative FeatureGate guard gives null; otherwise an index outside
     * the list throws IndexOutOfBoundsException.
     */
    public static Object getList(ArrayList list, int index) { return listItem(list, index); }

    public static Object getListItem(ArrayList list, int index) { return listItem(list, index); }

    /**
     * Null when the FeatureGate guard is zero or below, not only when it is negative.
     */
    public static String getBrand() { return deviceBrand(); }

    /**
     * Returns false without reading value when the AppHelperUtils guard is zero or above; only the
     * real path throws on a null value.
     */
    public static boolean booleanValue(Boolean value) { return unboxBoolean(value); }

    public static int sizeOf(ArrayList list) { return collectionSize(list); }

    /**
     * Unlike setOnClickListener, this calls the view directly with no guard.
     */
    public static void setClickListenerCompat(View view, View.OnClickListener listener) { view.setOnClickListener(listener); }

    /**
     * Whether the window uses the tablet layout (tab strip instead of the action bar list): the
     * resource flag the archive window reads for the same choice.
     */
    public static boolean isTablet(Activity wnd) { return AppHelperUtils.getBoolean(wnd.getResources(), 0x7f0502df ^ CastHelper.MASK); }

    public static boolean isTabletLayout(Activity wnd) { return isTablet(wnd); }

    // A view token the tree holds nowhere: 0 (the ids built from it keep the literal beside it).
    public static Object viewKey() { return 0; }

    /**
     * Returns the same boxed Integer 0 as viewKey, as does getResourceToken.
     */
    public static Object countKey() { return 0; }

    public static Object getResourceToken() { return 0; }

    /**
     * Unguarded. A null value throws NullPointerException and a non-Number throws
     * ClassCastException.
     */
    public static int getIntFrom(Object value) { return toInt(value); }

    /**
     * Both this and setDropDown forward to setDropDownResource and follow its guard.
     */
    public static void setDropDownViewResource(ArrayAdapter adapter, int resource) { setDropDownResource(adapter, resource); }

    public static void setDropDown(ArrayAdapter adapter, int resource) { setDropDownResource(adapter, resource); }

    public static int countMenuItems(Menu menu) { return menuSize(menu); }

    public static String getPath(File file) { return file.getPath(); }

    /**
     * The gated default is 0, which equals MotionEvent.ACTION_DOWN, so a caller cannot tell a
     * skipped call from a down event.
     */
    public static int getActionMasked(MotionEvent event) { return actionMaskedOf(event); }

    /**
     * The platform's setCompoundDrawables draws each drawable at its current bounds, so setBounds
     * must already have been called on it.
     */
    public static void setDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) { setCompoundDrawables(view, left, top, right, bottom); }

    /**
     * When the guard is off, the result is null instead of NameNotFoundException, so callers must
     * handle both outcomes.
     */
    public static ApplicationInfo getApplicationInfoRaw(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException { return getApplicationInfo(pm, packageName, flags); }

    public static PackageInfo getPackageInfoRaw(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException { return getPackageInfo(pm, packageName, flags); }

    public static JarEntry getJarEntry(JarFile jar, String name) { return jarEntryOf(jar, name); }

    /**
     * intValue truncates and wraps: a Double 3.9 gives 3, and a Long 5000000000 gives 705032704.
     * getIntValue behaves identically.
     */
    public static int toInt(Object value) { return ((Number) value).intValue(); }

    public static int getIntValue(Object value) { return ((Number) value).intValue(); }


    /**
     * Registers callbacks on the application: as activity lifecycle callbacks and as component
     * callbacks, whichever of the two they are.
     */
    public static void register(Object app, Object callbacks) {
        // The two checks are independent, so an object implementing both interfaces is registered
        // twice, once for each. An object implementing neither is ignored, and app is cast only
        // when a branch applies.
        if (callbacks instanceof Application.ActivityLifecycleCallbacks) {
            ((Application) app).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
        }
        if (callbacks instanceof ComponentCallbacks) {
            ((Application) app).registerComponentCallbacks((ComponentCallbacks) callbacks);
        }
    }

    public static int configChangesOf(Object x) { return (ApiWrapperUtil.guardValue() < 0) ? 0 : ((CoreApplication) x).configChanges; }

    public static String decodeScrambled(String s) {
        final int top = 15;

        int index = 0;
        String charMap = "";
        String keyMap = "";
        // charMap ends as the hex digits of 0 to 14, "0123456789abcde", which serves as the digit
        // alphabet for the parse below.
        for (int i = 0; i < top; i++) {
            charMap += Integer.toHexString(i);
            keyMap += i ^ (int) (Math.random() * 10);
        }
        // Two input chars make one byte, hence the capacity of half the length.
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(s.length() / 2);
        // Each pair becomes one byte, for example "3a" gives (3 << 4) | 10 = 58. A char missing
        // from charMap gives indexOf -1, and an odd length throws at charAt(i + 1).
        for (int i = 0; i < s.length(); i += 2) {
            bos.write((charMap.indexOf(s.charAt(i)) << 4) | charMap.indexOf(s.charAt(i + 1)));
        }
        byte[] keyCodes = bos.toByteArray();
        // never exits: marker is set back to "a" on every pass
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int length = marker.length();
        int keyLength = keyMap.length();
        for (int a = 0; a < length; a++) {
            keyCodes[a] ^= keyMap.charAt(a % keyLength);
        }
        for (; index < keyCodes.length; index = "".length() + 1) {
        }
        return new String(keyCodes);
    }

    public static void setViewEnabled(Object x, boolean v) { if (AppHelperUtils.guardValue() >= 0) return; ((View) x).setEnabled(v); }

    /**
     * When the call is skipped, this reports false, so the view reads as disabled.
     */
    public static boolean isViewEnabled(Object x) { return (AppHelperUtils.guardValue() >= 0) ? false : ((View) x).isEnabled(); }

    public static String simpleNameOf(Object x) { return (FeatureGate.guardValue() < 0) ? null : ((Class) x).getSimpleName(); }

    public static boolean unboxBoolean(Object x) { return (AppHelperUtils.guardValue() >= 0) ? false : ((Boolean) x).booleanValue(); }

    public static String deviceBrand() { return (FeatureGate.guardValue() <= 0) ? null : Build.BRAND; }

    public static String constantB() { return (ApiWrapperUtil.guardValue() <= 0) ? null : "\u06e1\u06e8"; }

    /**
     * Replaces the process-wide default handler for every thread that has no handler of its own.
     */
    public static void setDefaultUncaughtHandler(Object x) { if (AppHelperUtils.guardValue() >= 0) return; Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) x); }

    /**
     * The platform also returns null when no provider matches the authority, so null has two
     * causes.
     */
    public static ProviderInfo resolveContentProvider(Object x, Object p, int q) { return (guardValue() <= 0) ? null : ((PackageManager) x).resolveContentProvider((String) p, q); }

    public static String constantC() { return (guardValue() <= 0) ? null : "\u06e2\u06e6\u06e4"; }

    public static int[] defaultVersionParts(Object x) { return (FeatureGate.guardValue() < 0) ? null : PackageUtils.defaultVersionParts((ContextWrapper) x); }

    public static CoreApplication coreInstance() { return (guardValue() < 0) ? null : CoreApplication.instance; }

    public static String constantD() { return (FeatureGate.guardValue() < 0) ? null : "\u06df\u06e3\u06e2"; }

    public static byte[] signatureBytes(Object ret) { return (guardValue() <= 0) ? null : PackageUtils.getSignatureBytes((Context) ret); }

    /**
     * Null both when gated and when the reference has been cleared.
     */
    public static Object referentOf(Object x) { return (FeatureGate.guardValue() < 0) ? null : ((Reference) x).get(); }

    /**
     * This skips when the AppHelperUtils guard is positive, while clearAdapter skips when the
     * ApiWrapperUtil guard is zero or below; the two thresholds differ.
     */
    public static void addToAdapter(Object x, Object o) { if (AppHelperUtils.guardValue() > 0) return; ((ArrayAdapter) x).add(o); }

    public static boolean await(Object x, long t, Object u) {
        try {
            // False means either gated or timed out before the count reached zero. An
            // InterruptedException leaves through rethrow undeclared.
            return (AppHelperUtils.guardValue() > 0) ? false : ((CountDownLatch) x).await(t, (TimeUnit) u);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static JSONObject putInt(Object x, Object k, int i) {
        try {
            // JSONObject.put returns the same object, which allows chaining. Its checked
            // JSONException passes out through rethrow.
            return (ApiWrapperUtil.guardValue() < 0) ? null : ((JSONObject) x).put((String) k, i);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String fileName(Object x) { return (AppHelperUtils.guardValue() >= 0) ? null : ((File) x).getName(); }

    public static int actionMaskedOf(Object x) { return (guardValue() <= 0) ? 0 : ((MotionEvent) x).getActionMasked(); }

    public static PackageInfo getPackageInfo(Object x, Object p, int f) throws PackageManager.NameNotFoundException { return (FeatureGate.guardValue() <= 0) ? null : ((PackageManager) x).getPackageInfo((String) p, f); }

    public static ApplicationInfo getApplicationInfo(Object x, Object p, int f) throws PackageManager.NameNotFoundException { return (guardValue() <= 0) ? null : ((PackageManager) x).getApplicationInfo((String) p, f); }

    public static int menuSize(Object x) { return (guardValue() <= 0) ? 0 : ((Menu) x).size(); }

    public static Iterator iteratorOf(Object x) { return (ApiWrapperUtil.guardValue() < 0) ? null : ((List) x).iterator(); }

    public static void clearAdapter(Object x) { if (ApiWrapperUtil.guardValue() <= 0) return; ((ArrayAdapter) x).clear(); }

    /**
     * Guarded counterpart of the registration in register; it never registers component callbacks.
     */
    public static void registerActivityLifecycleCallbacks(Object x, Object c) { if (guardValue() <= 0) return; ((Application) x).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) c); }

    public static Object listItem(Object x, int i) { return (FeatureGate.guardValue() < 0) ? null : ((ArrayList) x).get(i); }

    /**
     * Null when gated, when the key is absent, or when the key maps to null.
     */
    public static Object mapGet(Object x, Object o) { return (guardValue() < 0) ? null : ((Map) x).get(o); }

    public static void setSpinnerEnabled(Object x, boolean e) { if (AppHelperUtils.guardValue() >= 0) return; ((Spinner) x).setEnabled(e); }

    public static void setCompoundDrawables(Object x, Object l, Object t, Object r, Object b) { if (ApiWrapperUtil.guardValue() <= 0) return; ((TextView) x).setCompoundDrawables((Drawable) l, (Drawable) t, (Drawable) r, (Drawable) b); }

    public static String constantE() { return (AppHelperUtils.guardValue() > 0) ? null : "\u06e1\u06e8\u06e0"; }

    /**
     * The caller owns the returned stream and must close it.
     */
    public static InputStream openAsset(Object x, Object n) throws IOException { return (guardValue() < 0) ? null : ((AssetManager) x).open((String) n); }

    public static Long boxLong(long l) { return (AppHelperUtils.guardValue() > 0) ? null : Long.valueOf(l); }

    public static String jsonToString(Object x) { return (ApiWrapperUtil.guardValue() < 0) ? null : ((JSONObject) x).toString(); }

    public static ContentResolver contentResolverOf(Object x) { return (FeatureGate.guardValue() < 0) ? null : ((Context) x).getContentResolver(); }

    /**
     * Milliseconds since boot, including deep sleep, so differences between two readings stay
     * valid across clock changes. The gated value is 0.
     */
    public static long elapsedRealtime() { return (guardValue() < 0) ? 0L : SystemClock.elapsedRealtime(); }

    /**
     * Application.getProcessName exists only from API level 28.
     */
    public static String processName() { return (FeatureGate.guardValue() < 0) ? null : Application.getProcessName(); }

    public static void startActivity(Object x, Object i) { if (AppHelperUtils.guardValue() >= 0) return; ((Activity) x).startActivity((Intent) i); }

    /**
     * Renders the value as unsigned hex, so -1 gives "ffffffffffffffff".
     */
    public static String toHex(long l) { return (ApiWrapperUtil.guardValue() < 0) ? null : Long.toHexString(l); }

    /**
     * Unguarded; a null x throws NullPointerException.
     */
    public static int hashCodeOf(Object x) { return x.hashCode(); }

    public static int orientationOf(Object x) { return (guardValue() <= 0) ? 0 : ((Configuration) x).orientation; }

    /**
     * An absent extra yields d, but a negative guard yields 0 regardless of d.
     */
    public static int getIntExtra(Object x, Object n, int d) { return (FeatureGate.guardValue() < 0) ? 0 : ((Intent) x).getIntExtra((String) n, d); }

    public static String constantF() { return (ApiWrapperUtil.guardValue() < 0) ? null : "\u06e5\u06e2\u06df"; }

    public static PorterDuff.Mode srcInMode() { return (guardValue() < 0) ? null : PorterDuff.Mode.SRC_IN; }

    /**
     * When the guard is negative, the result is false even if d is true.
     */
    public static boolean getBoolean(Object x, Object n, boolean d) { return (guardValue() < 0) ? false : ((SharedPreferences) x).getBoolean((String) n, d); }

    /**
     * Calendar.set defers recomputing the other fields until the next read.
     */
    public static void setCalendarFields(Object x, int f, int v) { if (guardValue() < 0) return; ((Calendar) x).set(f, v); }

    /** Throws a checked exception without declaring it. */
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(t)" so the compiler sees
        // that the path ends.
        throw (T) thrown;
    }

    /** GroupsFragment's name for srcInMode(): the tint mode its icons are drawn with. */
    public static PorterDuff.Mode getTintList() { return srcInMode(); }

    /** Whether the pull-to-refresh layout takes a refresh (it is enabled). */
    public static boolean isRefreshable(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        // Reads the enabled flag only; it does not check whether a refresh is already running.
        return layout.isEnabled();
    }

    /** A step PackageBuildTag takes before it logs a failure; the tree holds nothing of it, so it does nothing. */
    public static void clearErrors() { }

    /** The build tag's entry name as text. */
    public static String formatValue(String value) { return String.valueOf(value); }

    /** The two texts one after the other (the build tag's entry name and its separator). */
    public static String joinValues(String first, String second) { return unnamed.Hashing.combine(first, second); }
}
