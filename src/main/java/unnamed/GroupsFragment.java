/*
 * Builds a fragment that shows a set of app-management actions as icon labels, most of which open
 * another window when tapped, plus an optional ad panel and an options menu for the icon color and
 * an upgrade item. Views are reached through ViewDelegate fields that are resolved against entries
 * of an indexed ReflectedCallable array, so each label's position in that array must match its
 * delegate. The lifecycle order matters: onCreate enables the menu, onCreateView inflates the
 * layout, and onViewCreated styles the labels and may build an ad loader inside an AdViewHolder.
 * After that, onResume toggles the upgrade label and refreshes the menu, and onDestroyView
 * releases the loader and the ad. Most calls into other classes go through small static helpers
 * that act only when a comparison check passes, and otherwise return null, false or zero.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.frg.AppListFragment;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.group.ui.CastHelperWnd;
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.AboutWnd;
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd;
import com.lorsaza.gphone.app2sd.wnd.ResourceConsts;
import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A single onClick serves every label that setTextDrawable wires to this fragment, while
 * onColorSelected receives a picked color and applies it to the label icons.
 */
public final class GroupsFragment extends BaseFragment implements View.OnClickListener, HostCallbacks {

    /**
     * Packed character data: each decodeString call reads a run of it from a given start offset
     * with its own key arguments, producing the property names, signatures, tag and preference key
     * used by this class.
     */
    private static final short[] encodedStrings = {2036, 2008, 1990, 2026, 1991, 2034, 1987, 2010, 1985, 1990, 1984, 1989, 1989, 1077, 1031, 1068, 1070, 1049, 1064, 1064, 1055, 1066, 1079, 1069, 1064, 1067, 546, 544, 561, 520, 538, 561, 563, 516, 565, 565, 514, 567, 554, 560, 565, 566, 621, 620, 521, 548, 555, 545, 567, 554, 556, 545, 618, 562, 556, 545, 546, 544, 561, 618, 529, 544, 573, 561, 531, 556, 544, 562, 638, 1887, 1901, 1862, 1860, 1907, 1858, 1858, 1919, 1877, 1856, 1575, 1599, 1597, 1572, 1638, 1632, 1585, 1638, 1541, 1581, 1582, 1598, 1580, 1593, 1568, 1593, 1574, 1598, 1540, 1581, 1580, 1597, 1568, 1582, 1567, 1581, 1580, 1580, 1558, 1544, 1582, 1568, 1597, 1633, 1595, 1576, 1597, 1595, 1565, 1540, 2630, 2628, 2645, 2668, 2686, 2645, 2647, 2656, 2641, 2641, 2668, 2630, 2643, 2569, 2568, 2669, 2624, 2639, 2629, 2643, 2638, 2632, 2629, 2574, 2646, 2632, 2629, 2630, 2628, 2645, 2574, 2677, 2628, 2649, 2645, 2679, 2632, 2628, 2646, 2586, 2106, 2056, 2083, 2081, 2074, 2104, 2081, 2098, 2070, 2087, 2087, 2084, 2131, 2129, 2112, 2169, 2155, 2112, 2114, 2169, 2139, 2114, 2129, 2165, 2116, 2116, 2119, 2076, 2077, 2168, 2133, 2138, 2128, 2118, 2139, 2141, 2128, 2075, 2115, 2141, 2128, 2131, 2129, 2112, 2075, 2144, 2129, 2124, 2112, 2146, 2141, 2129, 2115, 2063, 603, 617, 578, 576, 624, 580, 595, 595, 588, 595, 631, 582, 582, 581, 1685, 1687, 1670, 1727, 1709, 1670, 1668, 1716, 1664, 1687, 1687, 1672, 1687, 1715, 1666, 1666, 1665, 1754, 1755, 1726, 1683, 1692, 1686, 1664, 1693, 1691, 1686, 1757, 1669, 1691, 1686, 1685, 1687, 1670, 1757, 1702, 1687, 1674, 1670, 1700, 1691, 1687, 1669, 1737, 1325, 1311, 1332, 1334, 1288, 1321, 1316, 1317, 1281, 1328, 1328, 1331, 1674, 1672, 1689, 1696, 1714, 1689, 1691, 1701, 1668, 1673, 1672, 1708, 1693, 1693, 1694, 1733, 1732, 1697, 1676, 1667, 1673, 1695, 1666, 1668, 1673, 1730, 1690, 1668, 1673, 1674, 1672, 1689, 1730, 1721, 1672, 1685, 1689, 1723, 1668, 1672, 1690, 1750, 2732, 2718, 2741, 2743, 2688, 2739, 2722, 2729, 2728, 2743, 2724, 2688, 2737, 2737, 2738, 2473, 2475, 2490, 2435, 2449, 2490, 2488, 2447, 2492, 2477, 2470, 2471, 2488, 2475, 2447, 2494, 2494, 2493, 2534, 2535, 2434, 2479, 2464, 2474, 2492, 2465, 2471, 2474, 2529, 2489, 2471, 2474, 2473, 2475, 2490, 2529, 2458, 2475, 2486, 2490, 2456, 2471, 2475, 2489, 2549, 727, 741, 718, 716, 746, 719, 712, 729, 722, 731, 713, 735, 2095, 2093, 2108, 2053, 2071, 2108, 2110, 2072, 2109, 2106, 2091, 2080, 2089, 2107, 2093, 2144, 2145, 2052, 2089, 2086, 2092, 2106, 2087, 2081, 2092, 2151, 2111, 2081, 2092, 2095, 2093, 2108, 2151, 2076, 2093, 2096, 2108, 2078, 2081, 2093, 2111, 2163, 1485, 1535, 1492, 1494, 1512, 1477, 1484, 1488, 1263, 1261, 1276, 1221, 1239, 1276, 1278, 1216, 1261, 1252, 1272, 1184, 1185, 1220, 1257, 1254, 1260, 1274, 1255, 1249, 1260, 1191, 1279, 1249, 1260, 1263, 1261, 1276, 1191, 1244, 1261, 1264, 1276, 1246, 1249, 1261, 1279, 1203, 2886, 2932, 2909, 2943, 2905, 2882, 2892, 2892, 2894, 2905, 2922, 2895, 2921, 2911, 2885, 3273, 3275, 3290, 3299, 3313, 3288, 3322, 3292, 3271, 3273, 3273, 3275, 3292, 3311, 3274, 3308, 3290, 3264, 3206, 3207, 3298, 3279, 3264, 3274, 3292, 3265, 3271, 3274, 3201, 3288, 3271, 3275, 3289, 3201, 3320, 3271, 3275, 3289, 3221, 1508, 1494, 1504, 1535, 1501, 1531, 1504, 1518, 1518, 1516, 1531, 1480, 1517, 1472, 1514, 1510, 1511, 1820, 1822, 1807, 1846, 1828, 1810, 1805, 1839, 1801, 1810, 1820, 1820, 1822, 1801, 1850, 1823, 1842, 1816, 1812, 1813, 1875, 1874, 1847, 1818, 1813, 1823, 1801, 1812, 1810, 1823, 1876, 1804, 1810, 1823, 1820, 1822, 1807, 1876, 1842, 1814, 1818, 1820, 1822, 1837, 1810, 1822, 1804, 1856, 1557, 1544, 1555, 1568, 1550, 1549, 1544, 1542, 1559, 1557, 1589, 1598, 1541, 1540, 1548, 1589, 1540, 1555, 888, 842, 865, 867, 833, 871, 892, 882, 882, 880, 871, 852, 881, 833, 892, 865, 889, 880, 2860, 2862, 2879, 2822, 2836, 2879, 2877, 2847, 2873, 2850, 2860, 2860, 2862, 2873, 2826, 2863, 2847, 2850, 2879, 2855, 2862, 2915, 2914, 2823, 2856, 2852, 2854, 2916, 2858, 2939, 2872, 2852, 2861, 2879, 2916, 2860, 2875, 2851, 2852, 2853, 2862, 2916, 2857, 2858, 2872, 2862, 2916, 2860, 2858, 2857, 2916, 2876, 2850, 2863, 2860, 2862, 2879, 2916, 2857, 2855, 2826, 2878, 2879, 2852, 2841, 2862, 2872, 2850, 2865, 2862, 2847, 2862, 2867, 2879, 2845, 2850, 2862, 2876, 2928, 1280, 1300, 1289, 1290, 1035, 1025, 1037, 1036, 1085, 1025, 1037, 1038, 1037, 1040, 1085, 1042, 1035, 1025, 1033, 1031, 1040, 3256, 3241, 3220, 3234, 3240, 3236, 3237, 3220, 3240, 3236, 3239, 3236, 3257};

    /**
     * Holds eleven PropertyReference objects built once in the static block, each made from this
     * class plus a decoded name and signature.
     */
    public static final ReflectedCallable[] itemEntries;

    /**
     * Created once in the static block from the byte value 20.
     */
    public static final AppDbJobScheduler codec;

    /**
     * Tag name taken from this class through AppHelperUtils.getTagName when the class loads.
     */
    public static final String logTag;

    /**
     * Set only when the ad panel is shown, and cleared in onDestroyView so the loader, ad and views are
     * released with the view.
     */
    public AdViewHolder boundAd;

    /**
     * Each ViewDelegate is created during construction from this fragment and a view id, most ids
     * being an XOR with a helper KEY. This class turns a delegate into a view only through
     * resolveView with the matching entry, and only from onViewCreated onward.
     */
    public final ViewDelegate groupsLabel = bindView(this, 0x7f090606 ^ CastHelper.KEY);

    public final ViewDelegate manageLabel = bindView(this, 0x7f0907e3 ^ ApiWrapperUtil.KEY);

    public final ViewDelegate moveLabel = bindView(this, 0x7f090659 ^ CastHelper.KEY);

    public final ViewDelegate freezeLabel = bindView(this, 0x80f6fa6d ^ AppHelperUtils.KEY);

    public final ViewDelegate hideLabel = bindView(this, 0x7f0907c4 ^ ApiWrapperUtil.KEY);

    /**
     * This is the only delegate whose id is written as a plain literal rather than as an XOR
     * result.
     */
    public final ViewDelegate archiveLabel = bindView(this, 2131297441);

    public final ViewDelegate upgradeLabel = bindView(this, 0x7f09060a ^ CastHelper.KEY);

    public final ViewDelegate aboutLabel = bindView(this, 0x80f6fa79 ^ AppHelperUtils.KEY);

    /**
     * The ad panel, icon and title delegates; onViewCreated always hides the panel first and shows
     * it again only when ads are enabled.
     */
    public final ViewDelegate adPanel = bindView(this, 0x80f6f9eb ^ FeatureGate.KEY);

    public final ViewDelegate adIconView = bindView(this, 0x80f6f9f4 ^ FeatureGate.KEY);

    public final ViewDelegate adTitleView = bindView(this, 0x80f6fa70 ^ AppHelperUtils.KEY);

    static {
        FeatureGate.decodeString(getEncodedStrings(), 0, ApiWrapperUtil.KEY ^ 0x370, 1973);
        // Each PropertyReference pairs this class with a name and a signature decoded from
        // encodedStrings at fixed, rising offsets.
        Class<GroupsFragment> clazz = GroupsFragment.class;
        String name1 = AppHelperUtils.decodeString(getEncodedStrings(), 13, FeatureGate.KEY ^ 0xfffffd49, 1112);
        String signature1 = FeatureGate.decodeString(getEncodedStrings(), 26, AppHelperUtils.KEY ^ 0xfffffeea, 581);
        PropertyReference ref1 = new PropertyReference(clazz, name1, signature1);
        String name2 = FeatureGate.decodeString(getEncodedStrings(), 69, ApiWrapperUtil.KEY ^ 0x377, 1842);
        ResourceConsts.decodeString(getEncodedStrings(), 79, FeatureGate.KEY ^ 0xfffffd6c, 1609);
        PropertyReference ref2 = new PropertyReference(GroupsFragment.class, name2,
                FeatureGate.decodeString(getEncodedStrings(), 119, AppHelperUtils.KEY ^ 0xfffffee9, 2593));
        PropertyReference ref3 = new PropertyReference(GroupsFragment.class,
                ResourceConsts.decodeString(getEncodedStrings(), 159, AppHelperUtils.KEY ^ 0xfffffecd, 2135),
                FeatureGate.decodeString(getEncodedStrings(), 171, FeatureGate.KEY ^ 0xfffffd6e, 2100));
        PropertyReference ref4 = new PropertyReference(GroupsFragment.class,
                AppHelperUtils.decodeString(getEncodedStrings(), 213, ResourceConsts.KEY ^ 0x109, 566),
                AppHelperUtils.decodeString(getEncodedStrings(), 227, ResourceConsts.KEY ^ 0x12b, 1778));
        PropertyReference ref5 = new PropertyReference(GroupsFragment.class,
                AppHelperUtils.decodeString(getEncodedStrings(), 271, ApiWrapperUtil.KEY ^ 0x371, 1344),
                AppHelperUtils.decodeString(getEncodedStrings(), 283, AppHelperUtils.KEY ^ 0xfffffeeb, 1773));
        PropertyReference ref6 = new PropertyReference(GroupsFragment.class,
                ApiWrapperUtil.decodeString(getEncodedStrings(), 325, CastHelper.KEY ^ 0x2c9, 2753),
                AppHelperUtils.decodeString(getEncodedStrings(), 340, FeatureGate.KEY ^ 0xfffffd69, 2510));
        PropertyReference ref7 = new PropertyReference(GroupsFragment.class,
                AppHelperUtils.decodeString(getEncodedStrings(), 385, ResourceConsts.KEY ^ 0x10b, 698),
                ApiWrapperUtil.decodeString(getEncodedStrings(), 397, ResourceConsts.KEY ^ 0x12d, 2120));
        PropertyReference ref8 = new PropertyReference(GroupsFragment.class,
                FeatureGate.decodeString(getEncodedStrings(), 439, AppHelperUtils.KEY ^ 0xfffffec9, 1440),
                ApiWrapperUtil.decodeString(getEncodedStrings(), 447, CastHelper.KEY ^ 0x2e0, 1160));
        PropertyReference ref9 = new PropertyReference(GroupsFragment.class,
                ResourceConsts.decodeString(getEncodedStrings(), 485, ResourceConsts.KEY ^ 0x108, 2859),
                ApiWrapperUtil.decodeString(getEncodedStrings(), 500, ApiWrapperUtil.KEY ^ 0x35a, 3246));
        PropertyReference ref10 = new PropertyReference(GroupsFragment.class,
                ApiWrapperUtil.decodeString(getEncodedStrings(), 539, FeatureGate.KEY ^ 0xfffffd55, 1417),
                AppHelperUtils.decodeString(getEncodedStrings(), 556, ApiWrapperUtil.KEY ^ 0x34d, 1915));
        ApiWrapperUtil.decodeString(getEncodedStrings(), 604, FeatureGate.KEY ^ 0xfffffd56, 1633);
        // Stores the ten references followed by an eleventh built inline, in that order, so ref1
        // sits at index 0 and the inline one at index 10.
        itemEntries = new ReflectedCallable[]{ref1, ref2, ref3, ref4, ref5, ref6, ref7, ref8, ref9, ref10,
                new PropertyReference(GroupsFragment.class,
                        ResourceConsts.decodeString(getEncodedStrings(), 622, CastHelper.KEY ^ 0x2d4, 789),
                        AppHelperUtils.decodeString(getEncodedStrings(), 640, ApiWrapperUtil.KEY ^ 0x332, 2891))};
        codec = new AppDbJobScheduler((byte) 20);
        logTag = AppHelperUtils.getTagName(GroupsFragment.class);
    }

    /**
     * Every static helper below follows one pattern: it does its work only when a compare result
     * has the required sign, and otherwise does nothing or returns null, false or 0, so callers
     * have to cope with those fallbacks.
     */
    public static void launchHideApps(Object activity) {
        if (AppHelperUtils.compareApp() < 0) {
            HideAppsWnd.launch((androidx.fragment.app.FragmentActivity) activity);
        }
    }

    /**
     * Fragment.getActivity returns null when the fragment is not attached; onClick and
     * onOptionsItemSelected check for that before using the result.
     */
    public static androidx.fragment.app.FragmentActivity getHostActivity(Object fragment) {
        return ApiWrapperUtil.compareApi() > 0 ? ((androidx.fragment.app.Fragment) fragment).getActivity() : null;
    }

    /**
     * When this returns false, onViewCreated hides the archive label.
     */
    public static boolean isArchivalAvailable() {
        return AppHelperUtils.compareApp() <= 0 ? ArchivalSupport.isArchiveSupported() : false;
    }

    public static void destroyAd(Object ad) {
        if (AppHelperUtils.compareApp() <= 0) {
            ((NativeAd) ad).Destroy();
        }
    }

    /**
     * Returns 0.0F when its gate fails. onViewCreated then computes a minimum text size of 0,
     * because 0 is not equal to 1 and 12 times 0 is 0.
     */
    public static float getScaledDensity() {
        return CastHelper.compareCast() >= 0 ? DisplayUtils.scaledDensity : 0.0F;
    }

    public static void launchArchiveApps(Object activity) {
        if (CastHelper.compareCast() >= 0) {
            ArchiveAppsWnd.startArchiveAppsWnd((androidx.fragment.app.FragmentActivity) activity);
        }
    }

    /**
     * The completed and supported flags on AppState drive the visibility of the upgrade label and
     * the choice between the license window and the confirm dialog.
     */
    public static AtomicBoolean getCompletedFlag(Object state) {
        return CastHelper.compareCast() >= 0 ? ((AppState) state).completed : null;
    }

    public static Object resolveView(Object delegate, Object owner, Object property) {
        return ApiWrapperUtil.compareApi() > 0 ? ((ViewDelegate) delegate).resolve(owner, (ReflectedCallable) property) : null;
    }

    /**
     * Returns the shared AppState.EMPTY instance rather than a per-fragment state, so callers read
     * its flags afresh each time.
     */
    public static AppState getAppState() {
        return AppHelperUtils.compareApp() <= 0 ? AppState.EMPTY : null;
    }

    public static View findViewSafe(Object root, int id) {
        return FeatureGate.compareFeature() >= 0 ? AppUiUtils.findViewByIdOrNull((View) root, id) : null;
    }

    public static void showColorDialog(int color, Object owner, Object tag) {
        if (AppHelperUtils.compareApp() <= 0) {
            ColorPickerDialog.show(color, owner, (String) tag);
        }
    }

    public static void tintMenu(Object menu) {
        if (CastHelper.compareCast() > 0) {
            MenuUtil.prepare((Menu) menu);
        }
    }

    public static void launchMoveApps(Object activity) {
        if (ApiWrapperUtil.compareApi() >= 0) {
            MoveAppsWnd.startMoveApps((androidx.fragment.app.FragmentActivity) activity);
        }
    }

    /**
     * Called from field initializers, so it runs during construction, before any view exists;
     * FragmentViews.bind receives only the fragment and the id.
     */
    public static ViewDelegate bindView(Object owner, int id) {
        return CastHelper.compareCast() > 0 ? FragmentViews.bind((androidx.fragment.app.Fragment) owner, id) : null;
    }

    public static String getPrefsWndTag() {
        return ApiWrapperUtil.compareApi() >= 0 ? PrefsWnd.TAG : null;
    }

    /**
     * When this returns false, onViewCreated hides the move label.
     */
    public static boolean hasVolumeInfo() {
        return AppHelperUtils.compareApp() <= 0 ? AppPrefs.hasVolumeInfo() : false;
    }

    public static void setMinTextSize(Object view, float size) {
        if (CastHelper.compareCast() >= 0) {
            ((blAutoResizeTextView) view).setMinTextSize(size);
        }
    }

    public static void putPref(Object value, Object key) {
        if (ApiWrapperUtil.compareApi() >= 0) {
            PrefsStore.put(value, (String) key);
        }
    }

    public static AtomicBoolean getSupportedFlag(Object state) {
        return FeatureGate.compareFeature() > 0 ? ((AppState) state).supported : null;
    }

    public static ImageView getIconView(Object holder) {
        return FeatureGate.compareFeature() > 0 ? ((AdViewHolder) holder).iconView : null;
    }

    public static View getContentView(Object fragment) {
        return CastHelper.compareCast() > 0 ? ((androidx.fragment.app.Fragment) fragment).getView() : null;
    }

    public static AdLoader2 getAdLoader(Object holder) {
        return FeatureGate.compareFeature() > 0 ? ((AdViewHolder) holder).adLoader : null;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, unlike
     * getHostActivity, which returns null in that case.
     */
    public static androidx.fragment.app.FragmentActivity getOwnerActivity(Object fragment) {
        return ApiWrapperUtil.compareApi() > 0 ? ((androidx.fragment.app.Fragment) fragment).requireActivity() : null;
    }

    /**
     * Destroys an ad loader; onDestroyView calls it before dropping the holder's reference to that
     * loader.
     */
    public static void cancelSource(Object source) {
        if (ApiWrapperUtil.compareApi() >= 0) {
            ((AdLoaderBase) source).destroy();
        }
    }

    /**
     * Invalidating the options menu makes the framework call onPrepareOptionsMenu again.
     */
    public static void invalidateMenu(Object activity) {
        if (AppHelperUtils.compareApp() < 0) {
            ((androidx.fragment.app.FragmentActivity) activity).invalidateOptionsMenu();
        }
    }

    public static void launchIntent(Object fragment, Object intent) {
        if (FeatureGate.compareFeature() > 0) {
            ((androidx.fragment.app.Fragment) fragment).startActivity((Intent) intent);
        }
    }

    /**
     * Returns false when its gate fails, which keeps the ad panel hidden.
     */
    public static boolean isAdEnabled() {
        return FeatureGate.compareFeature() >= 0 ? AdManager.isAdEnabled() : false;
    }

    public static int getIconColor() {
        return CastHelper.compareCast() > 0 ? AppPrefs.getIconColor() : 0;
    }

    public static NativeAd getAd(Object holder) {
        // Holder accessors return null when their gate fails, and onDestroyView then treats that
        // part as having nothing to release.
        return CastHelper.compareCast() >= 0 ? ((AdViewHolder) holder).ad : null;
    }

    public static int dpToPx(int dp) {
        return FeatureGate.compareFeature() > 0 ? DisplayUtils.dpToPxRounded(dp) : 0;
    }

    public static Context getContextOf(Object fragment) {
        return AppHelperUtils.compareApp() <= 0 ? ((androidx.fragment.app.Fragment) fragment).getContext() : null;
    }

    public static String getAboutWndTag() {
        return ApiWrapperUtil.compareApi() >= 0 ? AboutWnd.class.getName() : null;
    }

    public static AtomicBoolean getReadyFlag() {
        return CastHelper.compareCast() >= 0 ? AtomicFlags.ready : null;
    }

    public static Drawable loadDrawable(Object context, int id) {
        return ApiWrapperUtil.compareApi() >= 0 ? PreferenceItem.loadDrawable((Context) context, id) : null;
    }

    public static void showAbout(Object activity, int first, int second) {
        if (AppHelperUtils.compareApp() <= 0) {
            AboutPolicy.show((Activity) activity, first, second);
        }
    }

    public static int hashOf(Object o) {
        return CastHelper.compareCast() >= 0 ? CastHelper.hashCodeOf(o) : 0;
    }

    /**
     * Exposes the loader's weak view reference so onViewCreated can check whether it already
     * points at the icon view.
     */
    public static WeakReference getViewRef(Object source) {
        return CastHelper.compareCast() >= 0 ? ((AdLoaderBase) source).viewRef : null;
    }

    public static NativeSharedPreferencesHandler getPrefsHandler() {
        return CastHelper.compareCast() >= 0 ? PrefsStore.handler : null;
    }

    public static void showConfirmDialogFor(Object activity) {
        if (ApiWrapperUtil.compareApi() >= 0) {
            AppListFragment.showConfirmFragment((Activity) activity);
        }
    }

    /**
     * Gated like the other helpers: when the gate fails, every decodeString call in this class
     * receives null.
     */
    public static short[] getEncodedStrings() {
        return AppHelperUtils.compareApp() < 0 ? encodedStrings : null;
    }

    @Override
    public final void onClick(View view) {
        FeatureGate.decodeString(getEncodedStrings(), 719, AppHelperUtils.KEY ^ 0xfffffec5, 1382);
        // Without a host activity nothing happens. Otherwise the labels are tested in the order
        // groups, manage, move, freeze, hide, archive, upgrade, about. The first label for which
        // ApiWrapperUtil.isTouchInside(view, label) returns true decides the action, and the
        // method returns right after launching it, so later labels are not tested.
        androidx.fragment.app.FragmentActivity host = getHostActivity(this);
        if (host != null) {
            ReflectedCallable[] entries = CastHelperWnd.getItemEntries();
            ReflectedCallable groupsEntry = entries[0];
            boolean isGroups = ApiWrapperUtil.isTouchInside(view,
                    (TextView) resolveView(CastHelperWnd.getGroupsLabel(this), this, groupsEntry));
            // One flag value, derived from CastHelper.KEY, is applied with AppHelperUtils.putFlags
            // to every intent built in this method.
            int flags = 0x40002c6 ^ CastHelper.KEY;
            if (isGroups) {
                AppHelperUtilsWnd.getGroupsWndCompanion();
                // The groups window is started through CastHelper.startActivityCompat on the host,
                // whereas the manage and freeze windows go through the fragment's startActivity
                // via launchIntent.
                Intent intent = new Intent(host, ShowAppsOfGroupsWnd.class);
                AppHelperUtils.putFlags(intent, flags);
                CastHelper.startActivityCompat(host, intent);
                return;
            }
            ReflectedCallable manageEntry = entries[1];
            if (ApiWrapperUtil.isTouchInside(view, (TextView) resolveView(CastHelperWnd.getManageLabel(this), this, manageEntry))) {
                Intent intent = new Intent(host, ManageAllAppsWnd.class);
                AppHelperUtils.putFlags(intent, flags);
                launchIntent(this, intent);
                return;
            }
            ReflectedCallable moveEntry = entries[2];
            if (ApiWrapperUtil.isTouchInside(view, (TextView) resolveView(CastHelperWnd.getMoveLabel(this), this, moveEntry))) {
                launchMoveApps(host);
                return;
            }
            ReflectedCallable freezeEntry = entries[3];
            if (ApiWrapperUtil.isTouchInside(view, (TextView) resolveView(CastHelperWnd.getFreezeLabel(this), this, freezeEntry))) {
                Intent intent = new Intent(host, FreezeAppsWnd.class);
                AppHelperUtils.putFlags(intent, flags);
                launchIntent(this, intent);
                return;
            }
            ReflectedCallable hideEntry = entries[4];
            if (ApiWrapperUtil.isTouchInside(view, (TextView) resolveView(CastHelperWnd.getHideLabel(this), this, hideEntry))) {
                launchHideApps(host);
                return;
            }
            ReflectedCallable archiveEntry = entries[5];
            if (ApiWrapperUtil.isTouchInside(view,
                    (TextView) resolveView(CastHelperWnd.getArchiveLabel(this), this, archiveEntry))) {
                launchArchiveApps(host);
                return;
            }
            ViewDelegate upgradeDelegate = CastHelperWnd.getUpgradeLabel(this);
            // Index computed from CastHelper.KEY; the same number is later passed as the second
            // argument to showAbout.
            int upgradeIndex = CastHelper.KEY ^ 0x2c0;
            if (ApiWrapperUtil.isTouchInside(view, (TextView) resolveView(upgradeDelegate, this, entries[upgradeIndex]))) {
                androidx.fragment.app.FragmentActivity activity = getHostActivity(this);
                // If the host is gone at this point, the method ends without testing the about
                // label, because that test sits in the else branch.
                if (activity != null) {
                    // In the supported state the license window opens; otherwise the confirm
                    // dialog from AppListFragment is shown. onOptionsItemSelected repeats this
                    // same choice.
                    if (AppHelperUtils.isTrueFlag(getSupportedFlag(getAppState()))) {
                        LicWnd.show(activity);
                        return;
                    }
                    showConfirmDialogFor(activity);
                    return;
                }
            } else {
                ReflectedCallable aboutEntry = entries[7];
                if (ApiWrapperUtil.isTouchInside(view, (TextView) resolveView(CastHelperWnd.getAboutLabel(this), this, aboutEntry))) {
                    getAboutWndTag();
                    showAbout(host, 0, upgradeIndex);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppState state = getAppState();
        ReflectedCallable upgradeEntry = CastHelperWnd.getItemEntries()[6];
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the label shows only when supported
        // is true and completed is not. For example, supported true with completed false gives 0,
        // and both true gives 8.
        AppHelperUtils.setVisibility((TextView) resolveView(CastHelperWnd.getUpgradeLabel(this), this, upgradeEntry),
                AppHelperUtils.isTrueFlag(getSupportedFlag(state)) && !AppHelperUtils.isTrueFlag(getCompletedFlag(state)) ? 0
                        : 8);
        // Rebuilds the menu so onPrepareOptionsMenu sees the current state; this throws if the
        // fragment is detached, because it goes through requireActivity.
        invalidateMenu(getOwnerActivity(this));
    }

    @Override
    public final void onDestroyView() {
        // Releases the loader first and then the ad, nulling each one in the holder after release
        // so a repeated pass skips it. The holder's view references are dropped as well.
        AdViewHolder holder = CastHelperWnd.getBoundAd(this);
        if (holder != null) {
            AdLoader2 adLoader = getAdLoader(holder);
            if (adLoader != null) {
                cancelSource(adLoader);
                holder.adLoader = null;
            }
            NativeAd ad = getAd(holder);
            if (ad != null) {
                destroyAd(ad);
                holder.ad = null;
            }
            holder.iconView = null;
            holder.titleView = null;
        }
        // Cleared before super.onDestroyView, so the fragment keeps no ad or view references once
        // its view is destroyed.
        boundAd = null;
        super.onDestroyView();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        AppState state = getAppState();
        // Looks up the same literal id that onOptionsItemSelected treats as the upgrade action.
        // Here that item is hidden in every case, whatever the flags are, and a menu without it is
        // left alone.
        MenuItem item = ApiWrapperUtil.findMenuItem(menu, 2131297509);
        if (item != null) {
            if (AppHelperUtils.isTrueFlag(getSupportedFlag(state))) {
                AppHelperUtils.isTrueFlag(getCompletedFlag(state));
            }
            ApiWrapperUtil.setItemVisible(item, false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the framework does not invoke onCreateOptionsMenu,
        // onPrepareOptionsMenu or onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // MenuUtil prepares the menu before inflation; the menu resource id is formed by XOR with
        // FeatureGate.KEY.
        tintMenu(menu);
        ApiWrapperUtil.inflateMenu(inflater, 0x80f1fd57 ^ FeatureGate.KEY, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The layout id is the constant XORed with the hash values of two layout tokens.
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return ApiWrapperUtil.inflateLayout(inflater,
                hashOf(FeatureGate.getLayoutToken()) ^ 0x7f0c0152 ^ hashOf(AppHelperUtils.getLayoutToken()), group, false);
    }

    /**
     * Gives a label its icon in the second of its four compound slots, sized to a square in pixels
     * and tinted with the given color and the shared tint list, and makes this fragment the
     * label's click listener. A null drawable, or any Throwable thrown while loading or tinting,
     * hides the view instead, so a missing resource removes that label.
     */
    public final void setTextDrawable(TextView view, int drawableRes, int color) {
        Drawable drawable;
        try {
            Drawable source = loadDrawable(getContextOf(this), drawableRes);
            if (source != null) {
                // The tint and bounds are applied to the result of FeatureGate.mutate, not to the
                // drawable as loaded.
                drawable = FeatureGate.mutate(source);
                AppHelperUtils.setTintColor(drawable, color);
                ApiWrapperUtil.setTint(drawable, CastHelper.getTintList());
                // The side length comes from a dp value derived from FeatureGate.KEY and is
                // converted by dpToPx, which returns 0 when its gate fails.
                int size = dpToPx(FeatureGate.KEY ^ 0xfffffd74);
                FeatureGate.setBounds(drawable, 0, 0, size, size);
            } else {
                drawable = null;
            }
        } catch (Throwable e) {
            drawable = null;
        }
        if (drawable != null) {
            CastHelper.setDrawables(view, null, drawable, null, null);
            CastHelper.setClickListenerCompat(view, this);
            AppHelperUtils.setVisibility(view, 0);
        } else {
            // Hidden using a visibility value derived from ResourceConsts.KEY; in this branch the
            // view gets no drawable and no listener.
            AppHelperUtils.setVisibility(view, ResourceConsts.KEY ^ 0x10f);
        }
    }

    /**
     * Re-tints an existing icon in place. It finds the view inside the fragment's content view,
     * requires it to be a TextView, and replaces only the second compound drawable while keeping
     * the other three. A view with no drawable in that slot is left unchanged.
     */
    public final void tintCompoundDrawable(int viewId, int color) {
        View view = findViewSafe(getContentView(this), viewId);
        // ensureTextView runs before the cast; findViewSafe returns null when its gate fails.
        ApiWrapperUtil.ensureTextView(view);
        TextView title = (TextView) view;
        Drawable[] drawableArray = ApiWrapperUtil.getCompoundDrawables(title);
        Drawable first = drawableArray[1];
        if (first != null) {
            Drawable tinted = FeatureGate.mutate(first);
            AppHelperUtils.setTintColor(tinted, color);
            ApiWrapperUtil.setTint(tinted, CastHelper.getTintList());
            // The square size is a dp value derived from ApiWrapperUtil.KEY and converted to
            // pixels.
            int sizePx = dpToPx(ApiWrapperUtil.KEY ^ 0x34d);
            FeatureGate.setBounds(tinted, 0, 0, sizePx, sizePx);
            CastHelper.setDrawables(title, drawableArray[0], tinted, drawableArray[2], drawableArray[3]);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled ids so the event stops here, and false otherwise so
        // other handlers may take it.
        int itemId = ApiWrapperUtil.getItemId(item);
        if (itemId == 2131297466) {
            getPrefsWndTag();
            // Opens the color picker seeded with the current icon color, with this fragment as
            // owner and a decoded string as its tag.
            showColorDialog(getIconColor(), this,
                    AppHelperUtils.decodeString(getEncodedStrings(), 723, AppHelperUtils.KEY ^ 0xfffffed0, 1122));
            return true;
        }
        if (itemId == 2131297509) {
            androidx.fragment.app.FragmentActivity activity = getHostActivity(this);
            if (activity != null) {
                if (AppHelperUtils.isTrueFlag(getSupportedFlag(getAppState()))) {
                    LicWnd.show(activity);
                    return true;
                }
                showConfirmDialogFor(activity);
            }
            // The event counts as consumed even when no host activity is available.
            return true;
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getPrefsWndTag();
        // A single color read is shared by all eight labels; onColorSelected re-tints them when
        // the color changes.
        int color = getIconColor();
        ReflectedCallable[] entries = CastHelperWnd.getItemEntries();
        // Entries 0 to 7 pair with the groups, manage, move, freeze, hide, archive, upgrade and
        // about labels, the same indexes that onClick and onResume use. Each label gets an icon
        // resource id formed by XOR, plus the color.
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(CastHelperWnd.getGroupsLabel(this), this, entries[0]),
                0x7f08027c ^ ApiWrapperUtil.KEY, color);
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(CastHelperWnd.getManageLabel(this), this, entries[1]),
                0x80f7fe3f ^ AppHelperUtils.KEY, color);
        ViewDelegate moveDelegate = CastHelperWnd.getMoveLabel(this);
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(moveDelegate, this, entries[2]),
                0x7f08026e ^ ApiWrapperUtil.KEY, color);
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(CastHelperWnd.getFreezeLabel(this), this, entries[3]),
                0x7f08000c ^ ResourceConsts.KEY, color);
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(CastHelperWnd.getHideLabel(this), this, entries[4]),
                0x7f08026d ^ ApiWrapperUtil.KEY, color);
        ViewDelegate archiveDelegate = CastHelperWnd.getArchiveLabel(this);
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(archiveDelegate, this, entries[5]),
                0x80f7fdbb ^ FeatureGate.KEY, color);
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(CastHelperWnd.getUpgradeLabel(this), this, entries[6]),
                0x7f080265 ^ ApiWrapperUtil.KEY, color);
        CastHelperWnd.applyLabelStyle(this, (TextView) resolveView(CastHelperWnd.getAboutLabel(this), this, entries[7]),
                0x80f7fc49 ^ FeatureGate.KEY, color);
        Context context = getContextOf(this);
        // serves both as the ad panel's entry index and as the hidden visibility value
        int gone = FeatureGate.KEY ^ 0xfffffd4c;
        ReflectedCallable adEntry = entries[gone];
        ViewDelegate adPanelDelegate = CastHelperWnd.getAdPanel(this);
        // The panel is always hidden first and shown again below only when ads are enabled, so
        // disabled ads leave no empty panel behind.
        AppHelperUtils.setVisibility((View) resolveView(adPanelDelegate, this, adEntry), gone);
        if (isAdEnabled() && isAdEnabled()) {
            View panel = (View) resolveView(adPanelDelegate, this, entries[gone]);
            // The panel's clicks go to a ClickAction built with code 5, not to this fragment's
            // onClick.
            CastHelper.setClickListenerCompat(panel, new ClickAction(this, (byte) 5));
            AppHelperUtils.setVisibility(panel, 0);
            ReflectedCallable titleEntry = entries[10];
            ViewDelegate titleDelegate = CastHelperWnd.getAdTitleView(this);
            blAutoResizeTextView autoResizeTextView = (blAutoResizeTextView) resolveView(titleDelegate, this, titleEntry);
            float scale = getScaledDensity();
            // The minimum text size scales 12 by the scaled density: for example, 2.0 gives 24.0,
            // and 1.0 keeps 12.0.
            setMinTextSize(autoResizeTextView, scale != 1.0F ? 12.0F * scale : 12.0F);
            FeatureGate.setTextRes(autoResizeTextView, 0x7f1203a6 ^ ApiWrapperUtil.KEY);
            ReflectedCallable iconEntry = entries[9];
            ImageView imageView = (ImageView) resolveView(CastHelperWnd.getAdIconView(this), this, iconEntry);
            // The title is resolved a second time from the same delegate and entry used above.
            blAutoResizeTextView titleView = (blAutoResizeTextView) resolveView(titleDelegate, this, entries[10]);
            AdViewHolder holder = new AdViewHolder();
            holder.iconView = imageView;
            holder.titleView = titleView;
            // The holder keeps the icon and title views, and the loader is stored back into it so
            // onDestroyView can cancel it.
            AdLoader2 adLoader = new AdLoader2(context, 0, holder, (byte) 2);
            holder.adLoader = adLoader;
            ImageView iconView = getIconView(holder);
            WeakReference weak = getViewRef(adLoader);
            // The null test comes first, so referentOf never receives a null reference. The
            // reference is replaced only when it is missing or points at another view, and being
            // weak it lets the loader track the icon without keeping it alive.
            if (weak == null || CastHelper.referentOf(weak) != iconView) {
                adLoader.viewRef = new WeakReference<>(iconView);
            }
            // Kept so onDestroyView can release the loader and ad when the view goes away.
            this.boundAd = holder;
        }
        // The move and archive labels are hidden after styling when their features are
        // unavailable, using the same computed hidden value as the ad panel.
        if (!hasVolumeInfo()) {
            AppHelperUtils.setVisibility((TextView) resolveView(moveDelegate, this, entries[2]), gone);
        }
        getReadyFlag();
        if (!isArchivalAvailable()) {
            AppHelperUtils.setVisibility((TextView) resolveView(archiveDelegate, this, entries[5]), gone);
        }
    }

    @Override
    public final void onColorSelected(ColorPickerDialog dialog, int color) {
        getPrefsWndTag();
        getPrefsHandler();
        // Stores the chosen color as a boxed int under a decoded key, then reads the icon color
        // back through getIconColor instead of reusing the argument. It then re-tints eight label
        // icons, addressed by view id.
        String key = AppHelperUtils.decodeString(getEncodedStrings(), 740, ApiWrapperUtil.KEY ^ 0x370, 3275);
        putPref(ApiWrapperUtil.boxInt(color), key);
        int iconColor = getIconColor();
        CastHelperWnd.tintCompoundIcon(this, 0x80f6f9da ^ FeatureGate.KEY, iconColor);
        CastHelperWnd.tintCompoundIcon(this, 0x7f090598 ^ ResourceConsts.KEY, iconColor);
        CastHelperWnd.tintCompoundIcon(this, 0x80f6fa6d ^ AppHelperUtils.KEY, iconColor);
        CastHelperWnd.tintCompoundIcon(this, 0x7f0907c4 ^ ApiWrapperUtil.KEY, iconColor);
        CastHelperWnd.tintCompoundIcon(this, 0x7f0905a6 ^ ResourceConsts.KEY, iconColor);
        CastHelperWnd.tintCompoundIcon(this, 0x80f6f984 ^ FeatureGate.KEY, iconColor);
        CastHelperWnd.tintCompoundIcon(this, 0x80f6f988 ^ FeatureGate.KEY, iconColor);
        CastHelperWnd.tintCompoundIcon(this, 0x80f6f9fc ^ FeatureGate.KEY, iconColor);
    }
}
