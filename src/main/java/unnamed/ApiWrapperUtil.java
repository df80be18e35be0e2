/*
 * Static wrappers that cast Object arguments to framework or library types and make one call, each
 * behind a comparison of one of four guard values: this class's own guardValue, or those of
 * CastHelper, FeatureGate and AppHelperUtils. When the comparison fails, the call is skipped and
 * null, 0 or false comes back, never a default value the caller passed in. The lower half adds
 * typed overloads under the names callers use, many of them forwarding to a guarded wrapper. It
 * also adds a few unguarded helpers for view bounds, locale and null checks. No instance state is
 * kept, and FeatureGate.seed decides the sign of guardValue on every call.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorsaza.gphone.app2sd.frg.MyViewPager;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/**
 * Guarded wrappers around framework calls and field reads; each call only
 * runs when its guard value passes, otherwise a default is returned.
 */
public class ApiWrapperUtil {

    /**
     * Public and not final, so any code may reassign it; the fields below copy its value once,
     * during class initialization, and do not follow later changes.
     */
    public static int MAGIC_VALUE = 893;
    // The same value, as the callers read it.
    public static int mask = MAGIC_VALUE, KEY = MAGIC_VALUE, baseFlag = MAGIC_VALUE, tabIntId = MAGIC_VALUE,
            SEED_A = MAGIC_VALUE, keyF = MAGIC_VALUE, MASK = MAGIC_VALUE, LABEL_KEY = MAGIC_VALUE;

    /**
     * Calls hashCode directly with no guard, so a null subject throws NullPointerException.
     */
    public static int hashCodeOf(Object subject) {
        return subject.hashCode();
    }

    /**
     * Each unit at buffer[start + i] is XORed with key and narrowed to a char, keeping the low 16
     * bits; for example, the unit 0x46 with key 7 gives 0x41, the letter A. Exactly length units
     * are read, so start + length past the end throws ArrayIndexOutOfBoundsException, and length 0
     * gives the empty string.
     */
    public static String xorShortsToString(short[] buffer, int start, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (buffer[start + i] ^ key);
        }
        return new String(result);
    }

    /**
     * args must already be an Object[]: it is cast and passed as the varargs array itself, so each
     * element fills one placeholder. This runs only when guardValue is strictly positive.
     */
    public static String formatLocale(Object locale, Object format, Object args) {
        if (guardValue() > 0) return String.format((Locale) locale, (String) format, (Object[]) args);
        return null;
    }

    /**
     * When the CastHelper guard is negative, 0 comes back, which looks the same as a real
     * selection of the first item.
     */
    public static int getSelectedPosition(Object spinner) {
        if (CastHelper.guardValue() >= 0) return ((AdapterView) spinner).getSelectedItemPosition();
        return 0;
    }

    /**
     * On a failing guard this returns 0 rather than defaultValue, so defaultValue only ever comes
     * from the Intent itself.
     */
    public static long getLongExtraOrDefault(Object intent, Object key, long defaultValue) {
        if (CastHelper.guardValue() >= 0) return ((Intent) intent).getLongExtra((String) key, defaultValue);
        return 0;
    }

    /**
     * PackageInfoFlags.of exists from API 33 on; this path needs guardValue strictly positive.
     */
    public static PackageManager.PackageInfoFlags packageInfoFlagsOf(long flags) {
        if (guardValue() > 0) return PackageManager.PackageInfoFlags.of(flags);
        return null;
    }

    /**
     * The argument is cast to ArrayList, so other List implementations throw ClassCastException.
     */
    public static int listSize(Object list) {
        if (CastHelper.guardValue() >= 0) return ((ArrayList) list).size();
        return 0;
    }

    public static View findViewByIdSafe(Object view, int id) {
        if (CastHelper.guardValue() >= 0) return ((View) view).findViewById(id);
        return null;
    }

    /**
     * Gives a fixed three-character string when guardValue is zero or above, otherwise null.
     */
    public static String encodedLabelA() {
        if (guardValue() >= 0)
            return "\u06df\u06e1\u06e7";
        return null;
    }

    /**
     * Unlike isListEmpty, which casts to List and checks CastHelper, this casts to ArrayList and
     * checks FeatureGate; a failing guard reports false, as if the list were not empty.
     */
    public static boolean isArrayListEmpty(Object obj) {
        if (FeatureGate.guardValue() > 0) return ((ArrayList) obj).isEmpty();
        return false;
    }

    public static void setOffscreenLimit(Object viewPager, int limit) {
        if (CastHelper.guardValue() >= 0) ((ViewPager) viewPager).setOffscreenPageLimit(limit);
    }

    /**
     * Parses the text two characters per byte, high nibble first, then XORs each byte with the key
     * string's characters in turn, repeating the key. The key is rebuilt on every call from the
     * decimal text of i XOR a random digit for fifteen values of i, so its length and content can
     * differ between calls.
     */
    public static String decodeHexXor(String hex) {
        int pos = 0;
        String alphabet = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            // A character's index in alphabet is its nibble value, because the entries are added
            // in order from Integer.toHexString(0) upwards.
            alphabet += Integer.toHexString(i);
            keyChars += i ^ (int)(Math.random() * 10) ;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        // i steps by two and also reads charAt(i + 1), so an input of odd length throws
        // StringIndexOutOfBoundsException at its last character.
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((alphabet.indexOf(hex.charAt(i)) << 4 | alphabet.indexOf(hex.charAt(i + 1))));
        }

        byte[] bytes = baos.toByteArray();
        int len = bytes.length;

        int keyLen = keyChars.length();
        // i % keyLen wraps the key: with a key of 20 characters, byte 21 uses key character 1.
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyChars.charAt(i % keyLen);
        }
        // pos stays at 1 after the first pass, so this never ends for more than one byte.
        for (; pos < bytes.length; pos = "".length() + 1) {
        }

        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    /**
     * Runs only when the AppHelperUtils guard is zero or below, the opposite sense to the
     * CastHelper-guarded wrappers.
     */
    public static String getCodePath(Object context) {
        if (AppHelperUtils.guardValue() <= 0) return ((Context) context).getPackageCodePath();
        return null;
    }

    public static void setTextSafe(Object textView, Object text) {
        if (FeatureGate.guardValue() > 0) ((TextView) textView).setText((CharSequence) text);
    }

    public static PackageInfo getPackageInfoSafeWrapper(Object pm, Object appName, long flags) {
        // The raw long flags go to PackageUtils.getPackageInfoSafe, so a null here may come from
        // the guard or from that helper.
        if (CastHelper.guardValue() >= 0) return PackageUtils.getPackageInfoSafe((PackageManager) pm, (String) appName, flags);
        return null;
    }

    public static String getProcessName(Object providerInfo) {
        if (CastHelper.guardValue() >= 0) return ((ProviderInfo) providerInfo).processName;
        return null;
    }

    /**
     * Arrays.asList wraps the array without copying it, so the list is fixed-size and writes go
     * through to the array; the argument must be an Object[], not a primitive array.
     */
    public static List toList(Object array) {
        if (FeatureGate.guardValue() >= 0) return Arrays.asList((Object[]) array);
        return null;
    }

    public static Locale getUsLocale() {
        if (guardValue() >= 0) return Locale.US;
        return null;
    }

    public static float minFloat(float a, float b) {
        if (guardValue() >= 0) return Math.min(a, b);
        return 0;
    }

    /**
     * The argument is used as a Drawable; the tint mode is set only when guardValue is strictly
     * positive.
     */
    public static void setDrawableTintMode(Object checkBox, Object mode) {
        if (guardValue() > 0) ((Drawable) checkBox).setTintMode((PorterDuff.Mode) mode);
    }

    public static List getInstalledPackagesList(Object pm, int flag) {
        if (CastHelper.guardValue() >= 0) return ((PackageManager) pm).getInstalledPackages(flag);
        return null;
    }

    /**
     * Gives one of the PackageManager COMPONENT_ENABLED_STATE constants; the 0 from a failing
     * guard equals COMPONENT_ENABLED_STATE_DEFAULT, so the two cases look alike.
     */
    public static int getComponentEnabled(Object pm, Object c) {
        if (FeatureGate.guardValue() > 0) return ((PackageManager) pm).getComponentEnabledSetting((ComponentName) c);
        return 0;
    }

    public static PackageManager getPackageManagerOf(Object context) {
        if (FeatureGate.guardValue() > 0) return ((Context) context).getPackageManager();
        return null;
    }

    /**
     * Inflates only when the AppHelperUtils guard is strictly negative; at zero nothing is added
     * to the menu.
     */
    public static void inflateMenu(Object menuInflater, int menuId, Object menu) {
        if (AppHelperUtils.guardValue() < 0) ((MenuInflater) menuInflater).inflate(menuId, (Menu) menu);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlagsOf(long flags) {
        if (CastHelper.guardValue() >= 0) return PackageManager.ApplicationInfoFlags.of(flags);
        return null;
    }


    public static void setAtomicFlag(Object atomicBoolean, boolean value) {
        if (guardValue() > 0) ((AtomicBoolean) atomicBoolean).set(value);
    }

    /**
     * append returns the same builder, so on success the argument itself comes back; on a failing
     * guard the character is not added and null is returned.
     */
    public static StringBuilder appendChar(Object stringBuilder, char ch) {
        if (CastHelper.guardValue() > 0) return ((StringBuilder) stringBuilder).append(ch);
        return null;
    }

    public static void finishActivity(Object activity) {
        if (CastHelper.guardValue() >= 0) ((Activity) activity).finish();
    }

    public static MenuItem findMenuItem(Object menu, int itemId) {
        if (FeatureGate.guardValue() > 0) return ((Menu) menu).findItem(itemId);
        return null;
    }

    /**
     * equals accepts any Object, so a non-String str2 simply gives false; str1 must not be null.
     */
    public static boolean stringEquals(Object str1, Object str2) {
        if (AppHelperUtils.guardValue() < 0) return ((String) str1).equals(str2);
        return false;
    }

    public static Resources getResourcesOf(Object context) {
        if (guardValue() >= 0) return ((Context) context).getResources();
        return null;
    }

    public static MenuItem setMenuItemVisible(Object menuItem, boolean visible) {
        if (AppHelperUtils.guardValue() < 0) return ((MenuItem) menuItem).setVisible(visible);
        return null;
    }

    /**
     * NameNotFoundException passes through from the platform call, which needs Android 15.
     */
    public static boolean isAppArchivable(Object pm, Object appName) throws PackageManager.NameNotFoundException {
        if (AppHelperUtils.guardValue() < 0) return ((PackageManager) pm).isAppArchivable((String) appName);
        return false;
    }

    public static long getCalendarMillis(Object calendar) {
        if (AppHelperUtils.guardValue() < 0) return ((Calendar) calendar).getTimeInMillis();
        return 0;
    }

    /**
     * Collection.toArray fills array when it is large enough and otherwise allocates a new one of
     * the same runtime type, so callers must use the returned array.
     */
    public static Object[] collectionToArray(Object collection, Object array) {
        if (FeatureGate.guardValue() >= 0) return ((Collection) collection).toArray((Object[]) array);
        return null;
    }

    /**
     * CoreApplication.initialize is skipped whenever guardValue is zero or negative.
     */
    public static void performInit(Object coreApplication) {
        if (guardValue() > 0) CoreApplication.initialize(coreApplication);
    }

    public static SharedPreferences getPrefs(Object context, Object name, int mode) {
        if (CastHelper.guardValue() >= 0)
            return ((Context) context).getSharedPreferences((String) name, mode);
        return null;
    }

    /**
     * JSONObject.put declares the checked JSONException; catching Throwable and rethrowing through
     * sneakyThrow lets it escape unchanged without a throws clause.
     */
    public static JSONObject putJson(Object json, Object name, Object value) {
        try {
            if (guardValue() >= 0) return ((JSONObject) json).put((String) name, value);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Intent putParcelableExtra(Object intent, Object name, Object value) {
        // The cast to Parcelable selects the putExtra(String, Parcelable) overload.
        if (CastHelper.guardValue() > 0) return ((Intent) intent).putExtra((String) name, (Parcelable) value);
        return null;
    }

    public static View inflateView(Object layoutInflater, int resource, Object root, boolean attachToRoot) {
        if (FeatureGate.guardValue() > 0)
            return ((LayoutInflater) layoutInflater).inflate(resource, (ViewGroup) root, attachToRoot);
        return null;
    }

    public static void setSpinnerAdapter(Object spinner, Object adapter) {
        if (FeatureGate.guardValue() >= 0) ((Spinner) spinner).setAdapter((SpinnerAdapter) adapter);
    }

    public static boolean isListEmpty(Object list) {
        if (CastHelper.guardValue() > 0) return ((List) list).isEmpty();
        return false;
    }

    public static String encodedLabelB() {
        if (CastHelper.guardValue() >= 0) return "\u06e1\u06e5";
        return null;
    }

    /**
     * setChecked returns the item itself, so callers can chain; this needs the AppHelperUtils
     * guard at zero or below.
     */
    public static MenuItem setMenuItemChecked(Object menuItem, boolean checked) {
        if (AppHelperUtils.guardValue() <= 0) return ((MenuItem) menuItem).setChecked(checked);
        return null;
    }

    /**
     * Autoboxing goes through Integer.valueOf, which reuses cached instances for small values such
     * as -128 to 127, so results must be compared with equals, not ==.
     */
    public static Integer boxInt(int value) {
        if (FeatureGate.guardValue() >= 0) return value;
        return null;
    }

    public static int getMenuItemId(Object menuItem) {
        if (guardValue() >= 0) return ((MenuItem) menuItem).getItemId();
        return 0;
    }

    public static PackageInfo getPackageInfoWithFlags(Object pm, Object appName, Object flags) throws PackageManager.NameNotFoundException {
        // Takes the PackageInfoFlags object form of the flags, as made by packageInfoFlagsOf.
        if (AppHelperUtils.guardValue() <= 0) return ((PackageManager) pm).getPackageInfo((String) appName, (PackageManager.PackageInfoFlags) flags);
        return null;
    }

    /**
     * Any Number is accepted; floatValue may round, for instance the long 16777217 becomes
     * 16777216.0f.
     */
    public static float toFloatValue(Object number) {
        if (FeatureGate.guardValue() >= 0) return ((Number) number).floatValue();
        return 0;
    }

    public static Intent getActivityIntent(Object activity) {
        if (FeatureGate.guardValue() > 0) return ((Activity) activity).getIntent();
        return null;
    }

    public static boolean isAppLabelDefined(Object activityOrService) {
        if (CastHelper.guardValue() >= 0) return PackageUtils.isAppLabelDefined((ContextWrapper) activityOrService);
        return false;
    }

    public static void closeZip(Object zipFile) throws IOException {
        if (CastHelper.guardValue() >= 0) ((ZipFile) zipFile).close();
    }

    /**
     * On a failing guard the result is false, not defaultValue.
     */
    public static boolean getBundleBoolean(Object bundle, Object key, boolean defaultValue) {
        if (AppHelperUtils.guardValue() <= 0)
            return ((BaseBundle) bundle).getBoolean((String) key, defaultValue);
        return false;
    }

    public static String getStringExtraValue(Object intent, Object key) {
        if (guardValue() > 0)
            return ((Intent) intent).getStringExtra((String) key);
        return null;
    }

    /**
     * getClass gives the runtime class, so a null instance throws NullPointerException.
     */
    public static Class classOf(Object instance) {
        if (FeatureGate.guardValue() >= 0)
            return instance.getClass();
        return null;
    }

    /**
     * Keeps the NaN payload bits as they are, unlike Float.floatToIntBits, which folds every NaN
     * into one value.
     */
    public static int floatToRawBits(float value) {
        if (FeatureGate.guardValue() >= 0)
            return Float.floatToRawIntBits(value);
        return 0;
    }

    public static String getManufacturer() {
        if (CastHelper.guardValue() > 0) return Build.MANUFACTURER;
        return null;
    }

    public static boolean iteratorHasNext(Object iterator) {
        if (AppHelperUtils.guardValue() <= 0) return ((Iterator) iterator).hasNext();
        return false;
    }

    public static Drawable[] getCompoundDrawablesOf(Object textView) {
        if (AppHelperUtils.guardValue() < 0) return ((TextView) textView).getCompoundDrawables();
        return null;
    }

    public static boolean equalsIgnoreCaseStr(Object str1, Object str2) {
        if (AppHelperUtils.guardValue() <= 0) return ((String) str1).equalsIgnoreCase((String) str2);
        return false;
    }

    public static long getCoreTotalTime(Object coreApplication) {
        // Reads the totalTime field directly; the object must be a CoreApplication.
        if (AppHelperUtils.guardValue() <= 0) return ((CoreApplication) coreApplication).totalTime;
        return 0;
    }

    /**
     * XORs the constant 0xFFFFFE6F, whose top bit is set, with FeatureGate.seed, so the result is
     * zero or above exactly when seed is negative. Seed equal to that constant, -401, gives 0,
     * which passes the >= 0 checks but fails the > 0 ones. seed is read on every call, so a change
     * to it takes effect at once.
     */
    public static int guardValue() {
        int value;
        value = 0xFFFFFE6F;

        value ^= FeatureGate.seed;

        return value;
    }

    /**
     * Returns guardValue unchanged, as do gateLevel, sdkLevelDelta, stateCode, compareApi and
     * getApiState below; none of them reads the SDK level.
     */
    public static int isModernApi() {
        return guardValue();
    }

    public static int gateLevel() {
        return guardValue();
    }

    public static int sdkLevelDelta() {
        return guardValue();
    }

    public static int stateCode() {
        return guardValue();
    }

    public static int compareApi() {
        return guardValue();
    }

    public static int getApiState() {
        return guardValue();
    }

    // The names the callers use for the accessors above.
    public static MenuItem findItem(Menu menu, int itemId) {
        return findMenuItem(menu, itemId);
    }

    public static int getItemId(MenuItem item) {
        return getMenuItemId(item);
    }

    public static int getItemIdOf(MenuItem item) {
        return getMenuItemId(item);
    }

    public static MenuItem setItemVisible(MenuItem item, boolean visible) {
        return setMenuItemVisible(item, visible);
    }

    public static MenuItem setVisible(MenuItem item, boolean visible) {
        return setMenuItemVisible(item, visible);
    }

    public static MenuItem setItemChecked(MenuItem item, boolean checked) {
        return setMenuItemChecked(item, checked);
    }

    public static MenuItem setChecked(MenuItem item, boolean checked) {
        return setMenuItemChecked(item, checked);
    }

    public static MenuItem setItemEnabled(MenuItem item, boolean enabled) {
        // Unlike its neighbours, this calls setEnabled directly with no guard.
        return item.setEnabled(enabled);
    }

    public static Integer boxInteger(int value) {
        return boxInt(value);
    }

    public static Integer toInteger(int value) {
        return boxInt(value);
    }

    public static int floatToRawIntBits(float value) {
        return floatToRawBits(value);
    }

    public static float floatValue(Number number) {
        return toFloatValue(number);
    }

    public static String format(Locale locale, String format, Object[] args) {
        // format and formatString both forward to formatLocale, so they return null whenever
        // guardValue is not strictly positive.
        return formatLocale(locale, format, args);
    }

    public static String formatString(Locale locale, String format, Object[] args) {
        return formatLocale(locale, format, args);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return equalsIgnoreCaseStr(first, second);
    }

    public static Drawable[] getCompoundDrawables(TextView textView) {
        return getCompoundDrawablesOf(textView);
    }

    public static void setText(TextView textView, CharSequence text) {
        setTextSafe(textView, text);
    }

    public static void setTextValue(TextView textView, CharSequence text) {
        setTextSafe(textView, text);
    }

    public static int sizeOf(ArrayList list) {
        return listSize(list);
    }

    public static int sizeOfList(ArrayList list) {
        return listSize(list);
    }

    public static boolean isEmptyList(ArrayList list) {
        // The FeatureGate guard applies through isArrayListEmpty, so a failing guard reports
        // false.
        return isArrayListEmpty(list);
    }

    public static void closeFile(ZipFile file) throws IOException {
        closeZip(file);
    }

    public static PackageManager.PackageInfoFlags toPackageFlags(long flags) {
        return packageInfoFlagsOf(flags);
    }

    public static PackageManager getPackageManagerCompat(Context context) {
        return getPackageManagerOf(context);
    }

    public static List getInstalledPackagesCompat(PackageManager pm, int flags) {
        return getInstalledPackagesList(pm, flags);
    }

    public static int getComponentState(PackageManager pm, ComponentName component) {
        return getComponentEnabled(pm, component);
    }

    public static Intent putExtraComponent(Intent intent, String name, ComponentName component) {
        return putParcelableExtra(intent, name, component);
    }

    public static String getApkPath(Context context) {
        return getCodePath(context);
    }

    public static Class getClassOf(Object instance) {
        return classOf(instance);
    }

    public static String getClassName(Object instance) {
        return classOf(instance).getName();
    }

    /**
     * null when the package manager does not know the package.
     */
    public static PackageInfo getPackageInfoFor(PackageManager pm, String packageName, int flags) {
        try {
            // Uses the int-flags overload with no guard; only NameNotFoundException turns into
            // null, and other exceptions propagate.
            return pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfoCompat(PackageManager pm, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return getPackageInfoWithFlags(pm, packageName, flags);
    }

    /** The long flags as the ApplicationInfoFlags that AppHelperUtils.getAppInfo passes on (API 33 and later). */
    public static PackageManager.ApplicationInfoFlags toIntFlags(long flags) {
        return applicationInfoFlagsOf(flags);
    }

    public static void checkNotNull(Object value) {
        ensureNotNull(value);
    }

    /**
     * The view as the TextView it must be; throws ClassCastException otherwise.
     */
    public static TextView ensureTextView(View view) {
        return (TextView) view;
    }

    // A layout or view token the tree holds nowhere: 0 (the resource ids built from it keep the
    // literal beside it).
    public static Object layoutKey() {
        return 0;
    }

    public static View findView(View view, int id) {
        return findViewByIdSafe(view, id);
    }

    public static View inflateLayout(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, resource, root, attachToRoot);
    }

    public static boolean containsText(String text, String part) {
        // String.contains: a null part throws NullPointerException, and an empty part is always
        // found.
        return text.contains(part);
    }

    /**
     * True when the view's on-screen bounds contain the target's.
     */
    public static boolean isTouchInside(View view, TextView target) {
        int[] outer = new int[2];
        int[] inner = new int[2];
        // Both positions are read in screen coordinates, so the two views need not share a parent.
        view.getLocationOnScreen(outer);
        target.getLocationOnScreen(inner);
        // Edges count as inside. For example, a view at (0, 0) sized 100 by 50 and a target at
        // (10, 10) sized 20 by 20 give 30 <= 100 and 30 <= 50, so the result is true; a target 50
        // tall at the same spot reaches 60 > 50 and gives false.
        return inner[0] >= outer[0] && inner[1] >= outer[1]
                && inner[0] + target.getWidth() <= outer[0] + view.getWidth()
                && inner[1] + target.getHeight() <= outer[1] + view.getHeight();
    }

    public static int guard() {
        // Another name for guardValue.
        return guardValue();
    }

    /** Does not decode: hands back the encoded units as they stand, as text (StringDecoder.decode). */
    public static String decode(short[] buffer, int start, int length, int key) {
        return StringDecoder.decode(buffer, start, length, key);
    }

    public static String decodeString(short[] buffer, int start, int length, int key) {
        // Same as decode, as is readEncodedPart below.
        return decode(buffer, start, length, key);
    }

    public static String readEncodedPart(short[] buffer, int start, int length, int key) {
        return decode(buffer, start, length, key);
    }

    /**
     * Throws NullPointerException when value is null.
     */
    public static void ensureNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static String getPackageOf(ProviderInfo providerInfo) {
        // Reads the field with no guard; a null providerInfo throws NullPointerException.
        return providerInfo.packageName;
    }

    public static boolean isSameLocale(Locale first, Locale second) {
        // Locale.equals compares language, country, variant, script and extensions; first must not
        // be null.
        return first.equals(second);
    }

    /**
     * After the configuration's language changed, the process default locale follows it.
     */
    public static void resetLocale(Object app) {
        // getLocales needs API 24; Locale.setDefault changes the default for the whole process,
        // which affects every later call that formats without an explicit Locale.
        Locale.setDefault(((Context) app).getResources().getConfiguration().getLocales().get(0));
    }

    public static long currentTimeMillisOrZero() {
        // Gives 0 instead of the clock when the FeatureGate guard is negative.
        if (FeatureGate.guardValue() >= 0)
            return System.currentTimeMillis();
        else
            return 0;
    }

    /**
     * A failing guard gives false whatever defaultValue is.
     */
    public static boolean getBooleanExtraValue(Object intent, Object key, boolean defaultValue) {
        if (FeatureGate.guardValue() >= 0)
            return ((Intent) intent).getBooleanExtra((String) key, defaultValue);
        else
            return false;
    }

    /**
     * The long overload of put stores the value as a Long; the checked JSONException escapes
     * through sneakyThrow.
     */
    public static JSONObject putJsonLong(Object json, Object key, long value) {
        try {
            if (FeatureGate.guardValue() >= 0)
                return ((JSONObject) json).put((String) key, value);
            else
                return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        // && short-circuits: a.equals runs only when guardValue is strictly positive, so a null a
        // throws only then.
        return guardValue() > 0 && a.equals(b);
    }

    public static SharedPreferences.Editor putEditorBoolean(Object editor, Object key, boolean value) {
        // Only records the change in the editor; nothing is stored until apply or commit is called
        // on it.
        if (CastHelper.guardValue() > 0)
            return ((SharedPreferences.Editor) editor).putBoolean((String) key, value);
        else
            return null;
    }

    public static void setOnItemSelected(Object spinner, Object listener) {
        if (FeatureGate.guardValue() > 0) {
            ((AdapterView) spinner).setOnItemSelectedListener((AdapterView.OnItemSelectedListener) listener);
        }
    }

    public static void putBundleBoolean(Object bundle, Object key, boolean value) {
        if (CastHelper.guardValue() > 0) {
            ((BaseBundle) bundle).putBoolean((String) key, value);
        }
    }

    public static Context getBaseContextOf(Object instance) {
        if (FeatureGate.guardValue() > 0) {
            // Gives the context the wrapper was built around.
            return ((ContextWrapper) instance).getBaseContext();
        }
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased; T is inferred as RuntimeException at each call,
        // so checked throwables get past the compiler. The RuntimeException return type is never
        // produced; it lets callers write throw sneakyThrow(t), so the compiler sees that path
        // end.
        throw (T) thrown;
    }


    public static void setOffscreenPageLimit(MyViewPager pager, int limit) {
        // Calls MyViewPager directly with no guard, unlike setOffscreenLimit.
        pager.setOffscreenPageLimit(limit);
    }

    public static View findViewIn(View parent, int id) {
        // Unguarded form of findViewByIdSafe.
        return parent.findViewById(id);
    }

    /** Same as putExtraComponent (HideAppsWnd's name for it). */
    public static Intent putComponentExtra(Intent intent, String name, ComponentName component) {
        return putExtraComponent(intent, name, component);
    }

    /** The drawable's tint mode; GroupsFragment's name for setDrawableTintMode (with CastHelper.getTintList = SRC_IN). */
    public static void setTint(Drawable drawable, PorterDuff.Mode mode) {
        setDrawableTintMode(drawable, mode);
    }

    /**
     * Whether the package can be archived (Android 15: PackageManager.isAppArchivable). Callers
     * check the platform first (PackageUtils.isArchivalEnabled); an unknown package throws.
     */
    @android.annotation.SuppressLint("NewApi")
    public static boolean isInstallable(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.isAppArchivable(packageName);
    }

    /** The text after the build tag's entry name: the tree names none, so none is put. */
    public static String getSeparator() {
        return "";
    }
}
