/*
 * Wraps single platform and app calls (resources, package manager, intents, views, pagers,
 * collections, zip entries) as static helpers that take their receiver as Object, cast it, and
 * make the call only when a guard value passes a sign test; otherwise they return a fixed default
 * of false, 0, 0L or null. The guard value comes from this class's own guardValue or from the
 * same-named method on GuardState, GuardCheck or CastHelper, and each helper picks its own source
 * and comparison. The later typed methods mostly forward to those guarded wrappers under other
 * names, while a few call the platform directly with no guard. The only shared state is the public
 * static int fields below, which any caller can reassign.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.group.ui.CastHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;

import org.json.JSONObject;

/**
 * Because the helpers mix four guard sources and four tests (<, <=, >, >=), one guard value can
 * let some helpers run and turn others into no-ops. For example, if guardValue() here is 0,
 * getResourceBoolean (<= 0) reads the resource but getFirstInstallTime (< 0) returns 0L.
 */
public class AppHelperUtils {
    /**
     * Each field on the next line copies this value once, when the class initializes; they are
     * separate ints, so assigning seed later leaves them at -319.
     */
    public static int seed = -319;
    // The same seed, as the callers read it.
    public static int mask = seed, SEED_A = seed, KEY = seed, keyH = seed, MASK = seed, keyMask = seed,
            maskA = seed, SEPARATOR_KEY = seed;

    /**
     * Each output char is the short at codes[offset + i] XORed with key and narrowed to 16 bits,
     * e.g. 0x0040 ^ 1 gives 0x41, 'A'. A length of 0 gives an empty string, and offset + length
     * past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String xorChars(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static boolean getResourceBoolean(Object resources, int id) {
        // When the guard fails, resources is never cast, so a wrong argument type raises no
        // ClassCastException in that case and false comes back.
        return guardValue() <= 0 ? ((Resources) resources).getBoolean(id) : false;
    }

    public static boolean isEmptyString(Object s) {
        return GuardState.guardValue() >= 0 ? TextUtils.isEmpty((CharSequence) s) : false;
    }

    public static long getFirstInstallTime(Object info) {
        return guardValue() < 0 ? ((PackageInfo) info).firstInstallTime : 0L;
    }

    public static ItemData getHandlerData(Object app) {
        return GuardState.guardValue() > 0 ? ((CoreApplication) app).handler : null;
    }

    public static long getSessionStartTime(Object app) {
        return guardValue() < 0 ? ((CoreApplication) app).lastSessionStart : 0L;
    }

    public static String resolvedString() {
        return GuardState.guardValue() >= 0 ? "\u06e1\u06df\u06e0" : null;
    }

    /**
     * ZipEntry.getCompressedSize gives -1 when the size is not known, so callers can see -1 as
     * well as the guard's 0L.
     */
    public static long getCompressedLength(Object entry) {
        return guardValue() <= 0 ? ((ZipEntry) entry).getCompressedSize() : 0L;
    }

    public static boolean isSpecialProcess(Object app) {
        return CastHelper.guardValue() >= 0 ? ((CoreApplication) app).isSpecialProcess : false;
    }

    public static Context getBasePlainContext(Object context) {
        return CastHelper.guardValue() > 0 ? ((Context) context).getApplicationContext() : null;
    }

    public static int signatureHash(Object sig) {
        return CastHelper.guardValue() >= 0 ? ((Signature) sig).hashCode() : 0;
    }

    public static Context getContextFromView(Object v) {
        return guardValue() <= 0 ? ((View) v).getContext() : null;
    }

    /**
     * The flags argument must be a PackageManager.ApplicationInfoFlags, the Android 13 overload;
     * NameNotFoundException passes straight to the caller and is not turned into null.
     */
    public static ApplicationInfo getAppInfo(Object pm, Object packageName, Object flags)
            throws PackageManager.NameNotFoundException {
        return GuardState.guardValue() >= 0
                ? ((PackageManager) pm).getApplicationInfo((String) packageName,
                        (PackageManager.ApplicationInfoFlags) flags) : null;
    }

    /**
     * When the guard fails, the component's enabled state is left as it is, with no sign of that
     * to the caller.
     */
    public static void setComponentEnabled(Object pm, Object comp, int state, int flags) {
        if (guardValue() <= 0) {
            ((PackageManager) pm).setComponentEnabledSetting((ComponentName) comp, state, flags);
        }
    }

    public static int getSetSize(Object set) {
        return CastHelper.guardValue() > 0 ? ((Set) set).size() : 0;
    }

    public static boolean isSafeModeEnabled(Object context) {
        return GuardCheck.guardValue() > 0 ? CoreApplication.isSafeMode((Context) context) : false;
    }

    /**
     * Settings.System.getInt returns def when the setting is absent, but when the guard fails this
     * returns 0, not def.
     */
    public static int getSystemSettingInt(Object resolver, Object name, int def) {
        return guardValue() < 0 ? Settings.System.getInt((ContentResolver) resolver, (String) name, def) : 0;
    }

    public static void setPagerMarginDrawable(Object pager, int resId) {
        if (GuardState.guardValue() > 0) {
            ((ViewPager) pager).setPageMarginDrawable(resId);
        }
    }

    public static Charset getUtf8Charset() {
        return CastHelper.guardValue() >= 0 ? StandardCharsets.UTF_8 : null;
    }

    public static boolean isAtomicSet(Object a) {
        return GuardCheck.guardValue() >= 0 ? ((AtomicBoolean) a).get() : false;
    }

    /**
     * The first loop builds hexChars as the fifteen digits 0 through e, without f, and xorKey from
     * each index XORed with a random digit.
     */
    public static String decodeHexString(String encoded) {
        String hexChars = "";
        String xorKey = "";
        int i = 0;
        while (i < 15) {
            hexChars += Integer.toHexString(i);
            // Each step appends the decimal text of the XOR, e.g. i = 12 with digit 3 gives "15",
            // so the key's length and content change from call to call.
            xorKey += (i ^ (int) (Math.random() * 10));
            i++;
        }
        // hexChars is never empty, so this loop does not end
        while (hexChars.length() > 0) {
        }
        // Two input characters make one byte: each one's position in hexChars is a nibble, e.g.
        // "1a" gives high 1 and low 10, so 0x1A.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(encoded.length() / 2);
        int pos = 0;
        while (pos < encoded.length()) {
            int high = hexChars.indexOf(encoded.charAt(pos));
            int low = hexChars.indexOf(encoded.charAt(pos + 1));
            baos.write((high << 4) | low);
            pos += 2;
        }
        byte[] bytes = baos.toByteArray();
        int len = bytes.length;
        for (int i2 = 0; i2 < len; i2++) {
            // Byte i2 is XORed with key character i2 modulo the key length, so the key repeats
            // across the output.
            bytes[i2] ^= xorKey.charAt(i2 % xorKey.length());
        }
        // The bytes become text through the platform's default charset.
        return new String(bytes);
    }

    public static PackageManager getPackageManagerFromUtils(Object context) {
        return GuardCheck.guardValue() > 0 ? PackageUtils.getPackageManagerFor((Context) context) : null;
    }

    /**
     * No guard here, unlike guardedHashCode below; a null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static void refreshApp(Object app) {
        if (CastHelper.guardValue() >= 0) {
            ((CoreApplication) app).loadSessionStats();
        }
    }

    public static Boolean boxBoolean(boolean value) {
        return guardValue() <= 0 ? Boolean.valueOf(value) : null;
    }

    /**
     * Configuration.diff returns a bitmask of the fields that differ, 0 when a and b match, so a
     * failed guard looks like "no difference".
     */
    public static int compareResConfig(Object a, Object b) {
        return guardValue() <= 0 ? ((Configuration) a).diff((Configuration) b) : 0;
    }

    public static int toInt(Object obj) {
        return GuardCheck.guardValue() >= 0 ? ((Integer) obj).intValue() : 0;
    }

    public static LazyState getLazyState() {
        return CastHelper.guardValue() >= 0 ? CoreApplication.initState : null;
    }

    /**
     * The result is a read-only view, so later changes to the backing list show through it.
     */
    public static List toUnmodifiableList(Object list) {
        return guardValue() < 0 ? Collections.unmodifiableList((List) list) : null;
    }

    /**
     * The offset from UTC is in milliseconds, daylight time included, at the instant date.
     */
    public static int getTimeZoneOffset(Object tz, long date) {
        return guardValue() <= 0 ? ((TimeZone) tz).getOffset(date) : 0;
    }

    public static int guardedHashCode(Object obj) {
        return CastHelper.guardValue() >= 0 ? obj.hashCode() : 0;
    }

    /**
     * JSONObject.optString returns an empty string for a missing name, so null here only means the
     * guard failed.
     */
    public static String optJsonString(Object json, Object name) {
        return CastHelper.guardValue() >= 0 ? ((JSONObject) json).optString((String) name) : null;
    }

    public static MenuItem setMenuEnabled(Object item, boolean enabled) {
        return GuardCheck.guardValue() >= 0 ? ((MenuItem) item).setEnabled(enabled) : null;
    }

    public static long getStartTime(Object app) {
        return guardValue() < 0 ? ((CoreApplication) app).startTime : 0L;
    }

    public static String getThreadName(Object thread) {
        return CastHelper.guardValue() > 0 ? ((Thread) thread).getName() : null;
    }

    public static StringBuilder sbAppendInt(Object sb, int val) {
        return GuardCheck.guardValue() > 0 ? ((StringBuilder) sb).append(val) : null;
    }

    public static void setViewVisibility(Object view, int visibility) {
        if (GuardState.guardValue() > 0) {
            ((View) view).setVisibility(visibility);
        }
    }

    public static long getPackageMask() {
        return GuardState.guardValue() > 0 ? PackageUtils.highBitMask : 0L;
    }

    public static Configuration getAppConfiguration(Object app) {
        return guardValue() < 0 ? ((CoreApplication) app).lastConfiguration : null;
    }

    /**
     * This writes CoreApplication.sessionOpen directly; when the guard fails, the flag keeps its
     * old value.
     */
    public static void setAppActive(Object app, boolean active) {
        if (GuardState.guardValue() >= 0) {
            ((CoreApplication) app).sessionOpen = active;
        }
    }

    public static String sbToString(Object sb) {
        return guardValue() < 0 ? ((StringBuilder) sb).toString() : null;
    }

    /**
     * Intent.setFlags replaces every flag already set, unlike the addFlags helpers further down.
     */
    public static Intent getFlagsIntent(Object intent, int flags) {
        return CastHelper.guardValue() > 0 ? ((Intent) intent).setFlags(flags) : null;
    }

    public static void setDrawableTint(Object d, int color) {
        if (guardValue() < 0) {
            ((Drawable) d).setTint(color);
        }
    }

    public static TimeUnit getMinutesUnit() {
        return GuardState.guardValue() >= 0 ? TimeUnit.MINUTES : null;
    }

    /**
     * When the guard fails, the item is not added and false is returned, the same answer List.add
     * gives for a rejected item.
     */
    public static boolean addToList(Object list, Object item) {
        return guardValue() <= 0 ? ((List) list).add(item) : false;
    }

    public static String markerString() {
        return guardValue() <= 0 ? "\u06df\u06e5\u06e3" : null;
    }

    public static Configuration getResourcesConfiguration(Object resources) {
        return GuardState.guardValue() > 0 ? ((Resources) resources).getConfiguration() : null;
    }

    public static Intent setPackageName(Object intent, Object pkg) {
        return CastHelper.guardValue() >= 0 ? ((Intent) intent).setPackage((String) pkg) : null;
    }

    public static int getSessionCountFromApp(Object app) {
        return GuardState.guardValue() > 0 ? ((CoreApplication) app).sessionCount : 0;
    }

    public static void setAdapterSelection(Object adapterView, int position) {
        if (CastHelper.guardValue() > 0) {
            ((AdapterView) adapterView).setSelection(position);
        }
    }

    /**
     * Each of the seven methods from here to guard() returns this class's guardValue() unchanged
     * under a different name.
     */
    public static int isReleaseMode() {
        return guardValue();
    }

    public static int sdkVersionDelta() {
        return guardValue();
    }

    public static int levelCode() {
        return guardValue();
    }

    public static int gateLevel() {
        return guardValue();
    }

    public static int compareApp() {
        return guardValue();
    }

    public static int getState() {
        return guardValue();
    }

    public static int guard() {
        return guardValue();
    }

    /** Does not decode: hands back the encoded units as they stand, as text (StringDecoder.decode). */
    public static String decode(short[] codes, int offset, int length, int key) {
        return StringDecoder.decode(codes, offset, length, key);
    }

    /**
     * The Configuration fields that differ between a and b, as Configuration.diff gives them.
     */
    public static int diff(Configuration a, Configuration b) {
        return a.diff(b);
    }

    /**
     * No guard: a null context, or one with no resources, throws here.
     */
    public static Configuration getConfigurationOf(Context context) {
        return context.getResources().getConfiguration();
    }

    /**
     * When this app was first installed, 0 when the package manager does not know it.
     */
    public static long getInstallTime(Object app) {
        // The app object must be a Context, and the app's own package is read with flags 0; a
        // NameNotFoundException becomes 0L, the same as "not known".
        Context context = (Context) app;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static int getLaunchCount(Object app) {
        // No guard: this reads the field directly, and a null app throws.
        return ((CoreApplication) app).launchCount;
    }

    /**
     * The base context is wrapped for the app's own language only where the platform has no
     * per-app languages (before Android 13).
     */
    public static boolean shouldWrapContext(Context context) {
        return Build.VERSION.SDK_INT < 33;
    }

    // The names the callers use for the accessors above.
    public static boolean readFlag(AtomicBoolean flag) {
        // All five flag readers forward to isAtomicSet, so they return false whenever GuardCheck's
        // value is negative, whatever the flag holds.
        return isAtomicSet(flag);
    }

    public static boolean isSet(AtomicBoolean flag) {
        return isAtomicSet(flag);
    }

    public static boolean getFlag(AtomicBoolean flag) {
        return isAtomicSet(flag);
    }

    public static boolean isTrue(AtomicBoolean flag) {
        return isAtomicSet(flag);
    }

    public static boolean isTrueFlag(AtomicBoolean flag) {
        return isAtomicSet(flag);
    }

    public static Intent setIntentFlags(Intent intent, int flags) {
        // This goes through the guarded getFlagsIntent, which replaces the flags, while the three
        // methods below call addFlags without a guard and OR the new bits into the old ones.
        return getFlagsIntent(intent, flags);
    }

    public static Intent addFlags(Intent intent, int flags) {
        return intent.addFlags(flags);
    }

    public static Intent addIntentFlags(Intent intent, int flags) {
        return intent.addFlags(flags);
    }

    public static Intent putFlags(Intent intent, int flags) {
        return intent.addFlags(flags);
    }

    public static String decodeString(short[] codes, int offset, int length, int key) {
        // readEncoded and buildKey give the same result as this, since all three pass straight to
        // decode.
        return decode(codes, offset, length, key);
    }

    public static String readEncoded(short[] codes, int offset, int length, int key) {
        return decode(codes, offset, length, key);
    }

    public static String buildKey(short[] codes, int offset, int length, int key) {
        return decode(codes, offset, length, key);
    }

    public static StringBuilder appendInt(StringBuilder sb, int value) {
        // This returns null when GuardCheck's value is not positive, and buildString returns null
        // unless this class's guardValue is negative, so a chain through both can fail at either
        // step.
        return sbAppendInt(sb, value);
    }

    public static String buildString(StringBuilder sb) {
        return sbToString(sb);
    }

    public static Boolean boxValue(boolean value) {
        return boxBoolean(value);
    }

    public static Boolean getBoxedBoolean(boolean value) {
        return boxBoolean(value);
    }

    public static void setTintColor(Drawable drawable, int color) {
        setDrawableTint(drawable, color);
    }

    public static void setVisibility(View view, int visibility) {
        setViewVisibility(view, visibility);
    }

    public static boolean getBoolean(Resources resources, int id) {
        return getResourceBoolean(resources, id);
    }

    public static boolean getBooleanRes(Resources resources, int id) {
        return getResourceBoolean(resources, id);
    }

    public static MenuItem setEnabled(MenuItem item, boolean enabled) {
        return setMenuEnabled(item, enabled);
    }

    public static void startWnd(Activity activity, Intent intent) {
        // The three start methods forward to startActivity, which starts nothing, and gives no
        // sign of it, unless GuardCheck's value is positive.
        startActivity(activity, intent);
    }

    public static void startActivityIntent(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    public static void startIntent(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    public static void setComponentEnabledState(PackageManager pm, ComponentName component, int state, int flags) {
        setComponentEnabled(pm, component, state, flags);
    }

    public static String getClassName(Class cls) {
        // Class.getName gives the binary name, with $ before a nested class's simple name.
        return getActivityName(cls);
    }

    public static String decodeClassName(Class cls) {
        return getActivityName(cls);
    }

    public static String getTagName(Class cls) {
        return getActivityName(cls);
    }

    public static PackageManager getPackageManagerOf(Context context) {
        return getPackageManagerFromUtils(context);
    }

    public static void notifyChange(Activity activity) {
        invalidateMenu(activity);
    }

    /**
     * The flags the app reads its own package info with; the tree holds none: 0.
     */
    public static int getPackageInfoFlags() {
        return 0;
    }

    public static long getVersionCodeOf(PackageInfo info) {
        // PackageInfoCompat joins versionCode and versionCodeMajor into one long on every API
        // level.
        return PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * The base context of a wrapping context, null for any other.
     */
    public static Context getBaseContext(Context context) {
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
    }

    public static long getEntrySize(ZipEntry entry) {
        // ZipEntry.getSize gives -1 when the uncompressed size is not known.
        return entry.getSize();
    }

    // A layout or view token the tree holds nowhere: 0 (the resource ids built from it keep the
    // literal beside it).
    public static Object getLayoutSeed() {
        return 0;
    }

    public static Object getLayoutToken() {
        // This gives the same boxed Integer 0 as getLayoutSeed.
        return 0;
    }

    // Value the helpers above compare against zero before doing their work
    public static int guardValue() {
        // The constant is -748 as an int, so the result is 0 when guardSeed is -748; a
        // non-negative guardSeed gives a negative result, and any other negative one gives a
        // positive result.
        return 0xfffffd14 ^ CastHelper.guardSeed;
    }

    public static Object[] copyArray(Object array, int newLength) {
        // Arrays.copyOf cuts off extra elements or pads with nulls up to newLength, and it throws
        // for a negative length.
        return GuardState.guardValue() >= 0 ? Arrays.copyOf((Object[]) array, newLength) : null;
    }

    public static int aliasForCurrentItem(Object viewPager) {
        // If the pager has no adapter yet, getCurrentItem gives its stored position, 0 at first.
        return CastHelper.guardValue() >= 0 ? ((ViewPager) viewPager).getCurrentItem() : 0;
    }

    public static void startActivity(Object context, Object intent) {
        if (GuardCheck.guardValue() > 0) {
            ((Context) context).startActivity((Intent) intent);
        }
    }

    public static void invalidateMenu(Object activity) {
        if (GuardCheck.guardValue() >= 0) {
            ((Activity) activity).invalidateOptionsMenu();
        }
    }

    public static String getActivityName(Object cls) {
        return GuardState.guardValue() >= 0 ? ((Class) cls).getName() : null;
    }

    /** The drawable between the windows' pages (a drawable resource id). */
    public static void setPageMarginDrawable(MyViewPager pager, int drawableRes) {
        // No guard, unlike setPagerMarginDrawable above, and it takes the MyViewPager type rather
        // than Object.
        pager.setPageMarginDrawable(drawableRes);
    }

    /** Same call as setPageMarginDrawable (HideAppsWnd's name for it: the same drawable). */
    public static void setPageCount(MyViewPager pager, int drawableRes) {
        pager.setPageMarginDrawable(drawableRes);
    }

    public static int getCurrentItem(MyViewPager pager) {
        // getCurrentPage below makes the same unguarded call.
        return pager.getCurrentItem();
    }

    public static int getCurrentPage(MyViewPager pager) {
        return pager.getCurrentItem();
    }
}
