/*
 * Reads and writes the app's settings through PrefsStore, mostly as typed getters that each supply
 * their own default, and derives from them which main window opens, the export folder, the sort
 * option, the large-cache size and the theme. A list of selected packages is kept twice: in
 * preferences as a count plus indexed entries, and in the in-memory set PrefsWnd.uniqueItems,
 * which ensureSelectedPackagesLoaded must fill before any read or write of that set. Many
 * companion members only forward to these getters under the names other windows use. The instance
 * side, tagged by a type byte, implements callback interfaces: it builds typefaces from
 * weight-suffixed family names, finishes activities by reflection from message fields, packs scale
 * factors, copies byte ranges and creates Mac instances.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.view.MenuItem

import com.lorsaza.gphone.app2sd.dash.DashboardWnd
import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd
import com.lorsaza.gphone.app2sd.pref.PrefsWnd
import com.lorsaza.gphone.app2sd.wnd.ArchiveAppsWnd
import com.lorsaza.gphone.app2sd.wnd.FreezeAppsWnd
import com.lorsaza.gphone.app2sd.wnd.HideAppsWnd
import com.lorsaza.gphone.app2sd.wnd.ManageAllAppsWnd
import com.lorsaza.gphone.app2sd.wnd.MoveAppsWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import com.google.android.material.navigation.NavigationView
import androidx.appcompat.view.menu.MenuBuilder

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.security.Provider

import javax.crypto.Mac

import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

/**
 * The type byte only changes what toString returns; every other member behaves the same for each
 * value.
 */
class AppPrefs(@JvmField val type: Byte) : ActionHandler, MenuHandler, Releasable, FeatureProvider, TypefaceProvider,
    MenuBuilder.Callback, ScopeOwner, Describable {

    /**
     * Built from a navigation view, the instance gets type 20, which toString treats as the
     * default case.
     */
    constructor(view: NavigationView) : this(20)

    companion object {

        @JvmStatic
        fun isShowSysApps(): Boolean {
            // Defaults to showing system apps when nothing is stored.
            return PrefsStore.get("app_groups_wnd_show_sys_apps", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun createExportSource(context: Context): ExportDir? {
            // The folder comes as either an absolute path or a URI string, and is resolved to a
            // local or tree document. Example: "/storage/x/export" is taken as a local path
            // directly, while a content URI is parsed and opened through fromTreeUri.
            val exportFolderPath = getExportFolderPath(context)
            if (exportFolderPath != null) {
                var localPath: String? = if (exportFolderPath.startsWith(File.separator)) exportFolderPath else null
                var parsedUri: Uri? = null
                if (localPath == null) {
                    parsedUri = Uri.parse(exportFolderPath)
                    // A file-scheme URI is converted back to a plain path so it takes the local
                    // branch below; its path can still be null.
                    if ("file".equals(parsedUri.scheme, ignoreCase = true)) {
                        localPath = parsedUri.path
                    }
                }
                if (localPath != null) {
                    val file = File(localPath)
                    // An existing path that is a regular file is refused, and the method ends with
                    // null; a missing path is accepted.
                    if (!file.exists() || file.isDirectory) {
                        return ExportDir(LocalDocument(file))
                    }
                } else {
                    // Only reached with localPath null, which means either a non-file scheme or a
                    // file URI without a path, so parsedUri is set here.
                    if (!"file".equals(parsedUri!!.scheme, ignoreCase = true)) {
                        return try {
                            ExportDir(TreeDocumentFile.fromTreeUri(context, parsedUri))
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    val path = parsedUri.path
                    // An empty or null path from a file URI ends with null.
                    if (!TextUtils.isEmpty(path)) {
                        val pathFile = File(path)
                        return ExportDir(LocalDocument(pathFile))
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun canUseExternalStorage(context: Context): Boolean {
            // Both conditions must hold: the external-size setting, and, from Oreo on, a storage
            // volume that StorageVolumes can find.
            return isCountExternalSize() && (!DeviceFeatures.isOreoOrNewer() || StorageVolumes.getVolume(context) != null)
        }

        // Selected packages are stored as a count ("pi_c") plus one "pi_i<n>" entry per package.
        @JvmStatic
        fun saveSelectedPackages(packages: Set<String>) {
            // Loading first guarantees uniqueItems is non-null for the in-memory update at the
            // end. The writer gets the new size and the count that was stored before.
            ensureSelectedPackagesLoaded()
            val count = PrefsStore.get("pi_c", 0, Int::class, typeOf<Int>()) as Int
            val size = packages.size
            val writer = SelectedPackagesWriter(packages, size, count)
            val handler = PrefsStore.handler
            // Without a preferences handler nothing is written, but the in-memory set is still
            // replaced, so the two can differ until the next save.
            if (handler != null) {
                val editor = handler.prefs.edit()
                writer.invoke(editor)
                EditorUtils.apply(editor)
            }
            val items = PrefsWnd.uniqueItems!!
            items.clear()
            items.addAll(packages)
        }

        @JvmStatic
        fun getMenuTitles(wnd: blBaseGgFrgWnd): Array<String> {
            val titles = ArrayList<String>()
            // Eight titles are always returned, a ninth only where isAtLeastV holds; only the
            // first is used without formatTitle.
            titles.add(wnd.getString(2131886201))
            titles.add(FormatUtils.formatTitle(wnd.getString(2131886982)))
            titles.add(FormatUtils.formatTitle(wnd.getString(2131886984)))
            titles.add(FormatUtils.formatTitle(wnd.getString(2131886979)))
            titles.add(FormatUtils.formatTitle(wnd.getString(2131886977)))
            titles.add(FormatUtils.formatTitle(wnd.getString(2131886975)))
            titles.add(FormatUtils.formatTitle(wnd.getString(2131886971)))
            titles.add(FormatUtils.formatTitle(wnd.getString(2131886973)))
            if (DeviceFeatures.isAtLeastV()) {
                titles.add(FormatUtils.formatTitle(wnd.getString(2131886967)))
            }
            return titles.toTypedArray()
        }

        @JvmStatic
        fun startPrefsWnd(wnd: blBaseGgFrgWnd) {
            Intent(wnd, PrefsWnd::class.java).let {
                // The settings window receives the caller's own component and is told to open at
                // page 1.
                it.putExtra(PrefsWnd.componentKey, ComponentName(wnd, wnd.javaClass))
                it.putExtra(PrefsWnd.startPageKey, 1)
                wnd.startActivity(it)
            }
        }

        @JvmStatic
        fun startMainWnd(context: Context, page: Int, args: Bundle?) {
            // The index from getDefaultTopWndIndex chooses the activity class; 2 and any unknown
            // index both give ManageAllAppsWnd.
            val defaultTopWndIndex = AppPrefs.getDefaultTopWndIndex()
            val clazz: Class<*>
            when (defaultTopWndIndex) {
                0 -> {
                    clazz = DashboardWnd::class.java
                }
                2 -> {
                    clazz = ManageAllAppsWnd::class.java
                }
                3 -> {
                    clazz = MoveAppsWnd::class.java
                }
                4 -> {
                    clazz = FreezeAppsWnd::class.java
                }
                5 -> {
                    clazz = HideAppsWnd::class.java
                }
                6 -> {
                    clazz = ArchiveAppsWnd::class.java
                }
                1 -> {
                    clazz = ShowAppsOfGroupsWnd::class.java
                }
                else -> {
                    clazz = ManageAllAppsWnd::class.java
                }
            }
            val startIntent = Intent(context, clazz)
            // Page 0 means no page extra is sent, so the target uses its own default page.
            if (page != 0) {
                startIntent.putExtra(IntentExtras2.EXTRA_PAGE, page)
            }
            if (args != null) {
                startIntent.putExtra(IntentExtras2.EXTRA_BUNDLE, args)
            }
            // Assigning flags replaces any earlier ones; CLEAR_TOP brings an existing instance of
            // the window forward and drops the activities above it.
            startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (context !is Activity) {
                // Android requires NEW_TASK when an activity is started from a context that is not
                // an Activity, such as a service or the application.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(startIntent)
        }

        @JvmStatic
        fun clearUpdateNotice(context: Context) {
            // Storing the running version as last seen makes isNewVersionPending false until the
            // version code rises again.
            PrefsStore.put(MainApplication.getInstance().versionCode, "last_ver")
            // Notification 100 is cancelled; any failure while getting the service or cancelling
            // is ignored.
            try {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(100)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun isRootFreezeEnabled(): Boolean {
            // Each root option is off whenever root access is off, whatever its own stored value;
            // with root on, it defaults to true.
            if (!isRootAccessEnabled()) {
                return false
            }
            return PrefsStore.get("root_freeze_app", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun isRootUninstallerEnabled(): Boolean {
            if (!isRootAccessEnabled()) {
                return false
            }
            return PrefsStore.get("root_uninstaller", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun isInSelectedPackages(pkg: String?): Boolean {
            // Loads the set on first use, so this can be called before any other selected-package
            // method.
            ensureSelectedPackagesLoaded()
            return PrefsWnd.uniqueItems!!.contains(pkg)
        }

        @JvmStatic
        fun getAppTheme(): ThemeMode? {
            // Where isAtLeastQ holds the fallback is 2, otherwise 1; the same fallback is used
            // when the stored text is not a number.
            val fallback: Int = if (DeviceFeatures.isAtLeastQ()) 2 else 1
            val rawValue = PrefsStore.get("app_theme2", fallback.toString(), String::class, typeOf<String>()) as String
            val parsed = try {
                Integer.parseInt(rawValue)
            } catch (e: Throwable) {
                fallback
            }
            val themes = ThemeMode.entries
            // Value 2 is not used up to API 28 and is swapped for the fallback. Example: stored
            // "2" on API 28 gives entries[1] there. A number outside the entries range makes get
            // throw.
            return if (parsed == 2 && Build.VERSION.SDK_INT <= 28) {
                themes.get(fallback) as ThemeMode?
            } else {
                themes.get(parsed) as ThemeMode?
            }
        }

        @JvmStatic
        fun isIgnoreTinyCache(): Boolean {
            return PrefsStore.get("ignore_tiny_cache2", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: TextWeight, style: Int): Typeface? {
            // All-default input returns the shared Typeface.DEFAULT without building a style.
            if (style == 0 && weight == TextWeight.NORMAL && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val androidStyle = TypefaceStyles.toAndroidStyle(weight, style)
            // A family name is looked up by name; without one the default family in the requested
            // style is used.
            if (!familyName.isNullOrEmpty()) {
                return Typeface.create(familyName, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }

        @JvmStatic
        fun isSizeHistEnabled(): Boolean {
            return PrefsStore.get("size_hist_enable", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun isRootAccessEnabled(): Boolean {
            val enabled = PrefsStore.get("root_access", false, Boolean::class, typeOf<Boolean>()) as Boolean
            if (enabled) {
                // The stored switch alone is not enough: hasRootAccess must also succeed, so this
                // can be false with the setting on.
                return PreferenceItem.hasRootAccess()
            }
            return false
        }

        @JvmStatic
        fun isCountExternalSize(): Boolean {
            // The default for the external-size setting is whether external storage is emulated;
            // if that check throws, the default is false.
            var emulated = false
            try {
                emulated = Environment.isExternalStorageEmulated()
            } catch (e: Throwable) {
            }
            return PrefsStore.get("count_external_size", emulated, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun isNewVersionPending(context: Context): Boolean {
            // On the first use (count 0 or 1) there is no update to report: the current version is
            // recorded and the notice cleared.
            if (AppPrefs.getAppUseCount() <= 1) {
                AppPrefs.clearUpdateNotice(context)
                return false
            }
            // The default -1 is below any real version code, so a use count above 1 with no
            // recorded version counts as pending.
            val lastVersion = PrefsStore.get("last_ver", -1, Int::class, typeOf<Int>()) as Int
            return lastVersion < MainApplication.getInstance().versionCode
        }

        @JvmStatic
        fun finishActivityFromMessage(message: Message) {
            try {
                val obj = message.obj
                // The binder is taken from a field named arg1 of the message's object by
                // reflection; a missing field, null object or failing finish is silently ignored.
                val field = obj.javaClass.getDeclaredField("arg1")
                field.isAccessible = true
                finishActivityByBinder(field.get(obj) as IBinder?)
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        fun countSelectedInstalled(context: Context): Int {
            ensureSelectedPackagesLoaded()
            // A package counts only if the package manager still knows it and AppQuery does not
            // exclude it; uninstalled entries stay in the set but are not counted.
            val selectedItems = PrefsWnd.uniqueItems!!
            val packageManager = PackageUtils.getPackageManagerFor(context)
            var count = 0
            for (pkg in selectedItems) {
                if (PackageUtils.getPackageInfoSafe(packageManager, pkg, 0L) != null &&
                    !AppQuery.isExcluded(packageManager, pkg)
                ) {
                    ++count
                }
            }
            return count
        }

        @JvmStatic
        fun getAppUseCount(): Int {
            return PrefsStore.get("app_use_count", 0, Int::class, typeOf<Int>()) as Int
        }

        @JvmStatic
        fun getNotyIconDuring(): Int {
            // The value is stored as text; anything that is not a number makes parseInt throw to
            // the caller.
            return Integer.parseInt(PrefsStore.get("noty_icon_during", "0", String::class, typeOf<String>()) as String)
        }

        @JvmStatic
        fun isRootCacheCleaner(): Boolean {
            if (!isRootAccessEnabled()) {
                return false
            }
            return PrefsStore.get("root_cache_cleaner", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun launchMainWnd(context: Context) {
            startMainWnd(context, 0, null)
        }

        // Finishes the activity of the given token through the hidden ActivityManager service.
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun finishActivityByBinder(token: IBinder?) {
            // getService is static, hence the null receiver. Reflection failures are not caught
            // here but thrown to the caller, so finishActivityFromMessage and handleTokenMessage
            // are what ignore them.
            val activityManager = ActivityManager::class.java.getDeclaredMethod("getService").invoke(null)
            val getCls = activityManager.javaClass
            val arr = arrayOfNulls<Class<*>>(4)
            arr[0] = IBinder::class.java
            arr[1] = java.lang.Integer.TYPE
            arr[2] = Intent::class.java
            arr[3] = java.lang.Integer.TYPE
            val invoker = getCls.getDeclaredMethod("finishActivity", *arr)
            invoker.isAccessible = true
            // The call passes the token with 0, a null Intent and 0 for the remaining int, Intent
            // and int parameters.
            invoker.invoke(activityManager, token, 0, null, 0)
        }

        @JvmStatic
        fun isRootAppMover(): Boolean {
            if (!isRootAccessEnabled()) {
                return false
            }
            return PrefsStore.get("root_app_mover", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun getHideAppOpenCount(): Int {
            return PrefsStore.get("hide_app_open_count", 0, Int::class, typeOf<Int>()) as Int
        }

        // How often the app list's hint was counted for each pair of sort modes (by size, by
        // movability, by cache); ManageAllAppsFrg hides the hint once a count reaches 5.
        @JvmStatic
        fun getSizeHintCount(): Int {
            // Defaults to 0 when the hint has never been counted.
            return PrefsStore.get("size_hint_count", 0, Int::class, typeOf<Int>()) as Int
        }

        @JvmStatic
        fun getMoveHintCount(): Int {
            return PrefsStore.get("move_hint_count", 0, Int::class, typeOf<Int>()) as Int
        }

        @JvmStatic
        fun getCacheHintCount(): Int {
            return PrefsStore.get("cache_hint_count", 0, Int::class, typeOf<Int>()) as Int
        }

        @JvmStatic
        fun isSwipeRefresh(): Boolean {
            return PrefsStore.get("swipe_refresh", false, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun getNotyIconInterval(): Int {
            // Stored as text with default "24"; a non-numeric value makes parseInt throw.
            return Integer.parseInt(PrefsStore.get("noty_icon_interval", "24", String::class, typeOf<String>()) as String)
        }

        @JvmStatic
        fun isMainWndInstance(wnd: BaseMainActivity): Boolean {
            val wndClassName = wnd.javaClass.name
            // Uses the same index-to-window mapping as startMainWnd, compared by class name, so a
            // subclass of the main window does not match.
            val topActivityClass = when (getDefaultTopWndIndex()) {
                3 -> {
                    MoveAppsWnd::class.java.name
                }
                4 -> {
                    FreezeAppsWnd::class.java.name
                }
                5 -> {
                    HideAppsWnd::class.java.name
                }
                6 -> {
                    ArchiveAppsWnd::class.java.name
                }
                0 -> {
                    DashboardWnd::class.java.name
                }
                1 -> {
                    ShowAppsOfGroupsWnd::class.java.name
                }
                else -> {
                    ManageAllAppsWnd::class.java.name
                }
            }
            return wndClassName == topActivityClass
        }

        @JvmStatic
        fun setLargeCacheNotyEnabled(context: Context, enabled: Boolean) {
            // The new value is stored before the cache check is rescheduled on the IO dispatcher;
            // the rescheduling runs in the app scope, not the caller's.
            PrefsStore.put(enabled, "noty_large_cache_enable")
            AppScope.scope.launch(CoroutineDispatchers.ioDispatcher) {
                AppTaskHelper.scheduleCacheCheck(context, false)
            }
        }

        @JvmStatic
        fun hasVolumeInfo(): Boolean {
            // The result is computed once and cached in PrefsWnd.cachedFlag. A null from querySupport is
            // stored as FALSE, so the lookup is not repeated.
            var result = PrefsWnd.cachedFlag
            if (result == null) {
                val info = VolumeUtils.findVolumeInfo()
                // A volume with a path answers TRUE without calling querySupport.
                result = if (info != null && info.path != null) {
                    java.lang.Boolean.TRUE
                } else {
                    VolumeUtils.querySupport()
                }
                if (result == null) {
                    result = java.lang.Boolean.FALSE
                }
                PrefsWnd.cachedFlag = result
            }
            return result!!
        }

        @JvmStatic
        fun getLargeCacheBytes(): Long {
            // The setting is in KB, stored as text. Example: "1024" gives 1024 shl 10 = 1,048,576
            // bytes; a negative value is replaced by 1024 KB; text that does not parse leaves 0,
            // so 0 bytes.
            val sizeKb = PrefsStore.get("large_cache", "1024", String::class, typeOf<String>()) as String
            var i = 0
            try {
                i = Integer.parseInt(sizeKb)
            } catch (e: NumberFormatException) {
            }
            return (if (i < 0) 1024 else i).toLong() shl 10
        }

        @JvmStatic
        fun getFreezeAppOpenCount(): Int {
            return PrefsStore.get("freeze_app_open_count", 0, Int::class, typeOf<Int>()) as Int
        }

        @JvmStatic
        fun getSbIconColor(): Int {
            return PrefsStore.get("sb_icon_color", -11249006, Int::class, typeOf<Int>()) as Int
        }

        @JvmStatic
        fun getExportFolderPath(context: Context): String? {
            var path = PrefsStore.get("io_path", null, String::class, typeOf<String?>()) as String?
            if (path != null && path.length != 0) {
                // Where isAtLeastQ holds, only a URI is accepted and an absolute path is logged
                // and dropped; otherwise only an absolute path is accepted and a URI is dropped.
                if (DeviceFeatures.isAtLeastQ()) {
                    if (path.startsWith(File.separator)) {
                        ErrorLog.log(context, "reset export folder as it is not a uri path, " + path)
                        path = null
                    }
                } else if (!path.startsWith(File.separator)) {
                    ErrorLog.log(context, "reset export folder as it is not a local file path, " + path)
                    path = null
                }
            }
            // A dropped or never-set value falls through to the default folder below; the dropped
            // value is not written back.
            if (path != null && path.length != 0) {
                return path
            }
            if (DeviceFeatures.isAtLeastQ()) {
                // The default is an "export" folder next to the app's external files folder,
                // created when missing; without external files storage there is no default and
                // null is returned.
                val externalFilesDir = context.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    val parentFile = externalFilesDir.parentFile
                    if (parentFile != null) {
                        val exportFolder = File(parentFile, "export")
                        if (!exportFolder.exists()) {
                            exportFolder.mkdirs()
                        }
                        return exportFolder.absolutePath
                    }
                }
                return null
            }
            var externalStorage: File? = null
            try {
                // Older devices use the external storage root, or /sdcard if looking it up throws,
                // plus a fixed folder with an export subfolder.
                externalStorage = Environment.getExternalStorageDirectory()
            } catch (e: Throwable) {
            }
            val externalStoragePath = externalStorage ?: File("/sdcard")
            return File(externalStoragePath, "App2SD" + File.separator + "export").absolutePath
        }

        @JvmStatic
        fun ensureSelectedPackagesLoaded() {
            // Loads only once; after that uniqueItems is trusted as the current state and the
            // stored entries are not read again.
            if (PrefsWnd.uniqueItems == null) {
                val count = PrefsStore.get("pi_c", 0, Int::class, typeOf<Int>()) as Int
                if (count == 0) {
                    PrefsWnd.uniqueItems = LinkedHashSet<String>()
                    return
                }
                val set = LinkedHashSet<String>()
                // Entries run from pi_i0 to pi_i(count-1); missing entries are skipped, and the
                // LinkedHashSet keeps the stored order while dropping duplicates.
                for (index in 0 until count) {
                    val selectedPackageEntry =
                        PrefsStore.get("pi_i" + index, null, String::class, typeOf<String?>()) as String?
                    if (selectedPackageEntry != null) {
                        set.add(selectedPackageEntry)
                    }
                }
                PrefsWnd.uniqueItems = set
            }
        }

        // Other names callers use for the selected-packages helpers, the settings window and the
        // size settings.
        @JvmStatic
        fun ensureLoaded() = ensureSelectedPackagesLoaded()

        // Same as ensureLoaded: both only load the set.
        @JvmStatic
        fun ensureSelectedPackages() = ensureSelectedPackagesLoaded()

        @JvmStatic
        fun isExcluded(pkg: String?): Boolean = isInSelectedPackages(pkg)

        @JvmStatic
        fun exclude(pkg: String) = addSelectedPackage(pkg)

        // Menu item 2131297494 opens the settings at page 1 in every main window: FreezeAppsWnd
        // and HideAppsWnd call it openPrefs, MoveAppsWnd requestAdFor, ArchiveAppsWnd openUpgrade,
        // ShowAppsOfGroupsWnd showExtraPage.
        @JvmStatic
        fun openPrefs(wnd: blBaseGgFrgWnd) = startPrefsWnd(wnd)

        @JvmStatic
        fun requestAdFor(wnd: blBaseGgFrgWnd) = startPrefsWnd(wnd)

        @JvmStatic
        fun openUpgrade(wnd: blBaseGgFrgWnd) = startPrefsWnd(wnd)

        @JvmStatic
        fun showExtraPage(wnd: blBaseGgFrgWnd) = startPrefsWnd(wnd)

        // Menu item 2131297476 opens the more-apps page (FreezeAppsWnd calls openMoreApps); the
        // other windows call it showPage, openHelp and showHelpPage.
        @JvmStatic
        fun showPage(context: Context) = openMoreApps(context)

        @JvmStatic
        fun openHelp(context: Context) = openMoreApps(context)

        @JvmStatic
        fun showHelpPage(context: Context) = openMoreApps(context)

        // ClearAppsCacheWnd and FreeAllCacheWnd pass this where WidgetProvider reads
        // isIgnoreTinyCache (AppItem.getSize's ignore flag, the "tiny caches ignored" total).
        @JvmStatic
        fun isExternalCacheIncluded(): Boolean = isIgnoreTinyCache()

        // AppItem.getSize's first flag: the external (media) part is counted.
        @JvmStatic
        fun isPublicSizeUsed(): Boolean = isCountExternalSize()

        // AppListLoader's names for AppItem.getSize's two flags and for the size a package's cache
        // must reach (the large-cache size).
        @JvmStatic
        fun isCacheIncluded(): Boolean = isPublicSizeUsed()

        @JvmStatic
        fun isDataIncluded(): Boolean = isExternalCacheIncluded()

        @JvmStatic
        fun getMinSize(): Long = getLargeCacheBytes()

        // ManageAllAppsFrg's about item: the about page of the app manager (AboutWnd page type 4).
        @JvmStatic
        fun openAboutApp(activity: Activity) = AboutPolicy.startAboutActivity(activity, 4, 4)

        // Pull-to-refresh follows the swipe_refresh setting, off by default.
        @JvmStatic
        fun isPullToRefreshEnabled(): Boolean = isSwipeRefresh()

        // Alias of isMainWndInstance, used by HideAppsWnd.
        @JvmStatic
        fun isMainWnd(wnd: BaseMainActivity): Boolean = isMainWndInstance(wnd)

        // The windows' ad-visibility callbacks ask, each under its own name, whether they are the
        // main window (DashboardWnd: isMainWndInstance, HideAppsWnd: isMainWnd, FreezeAppsWnd:
        // isGroupsEnabled, ShowAppsOfGroupsWnd: isPremium, MoveAppsWnd: isSearchActive), and show
        // the interstitial only when they are not.
        @JvmStatic
        fun isGroupsEnabled(wnd: BaseMainActivity): Boolean = isMainWndInstance(wnd)

        @JvmStatic
        fun isPremium(wnd: BaseMainActivity): Boolean = isMainWndInstance(wnd)

        @JvmStatic
        fun isSearchActive(wnd: BaseMainActivity): Boolean = isMainWndInstance(wnd)

        // ArchiveAppsWnd's name for the same main-window question (its ad-visibility callback and
        // refreshMenuState).
        @JvmStatic
        fun isLicensed(wnd: BaseMainActivity): Boolean = isMainWndInstance(wnd)

        // Returns the app use count itself, not a separate review value.
        @JvmStatic
        fun getReviewState(): Int = getAppUseCount()

        // BaseMainActivity and ShowAppsOfGroupsWnd: the app's launch count, which the start flow
        // raises (StartupFlowAction), as AppListFragment reads it through getAppUseCount.
        @JvmStatic
        fun getLaunchCount(): Int = getAppUseCount()

        // Despite the name, only the root app mover setting is read, which already requires root
        // access.
        @JvmStatic
        fun isRootAppMoverOrAccess(): Boolean = isRootAppMover()

        // Same result as isRootAccessEnabled: the setting and a successful root check.
        @JvmStatic
        fun isRootMode(): Boolean = isRootAccessEnabled()

        // The sort labels are the sort keys array, with the same pre-Oreo trimming.
        @JvmStatic
        fun getSortLabels(context: Context): Array<String> = getSortKeys(context)

        // LoadImportDirsContinuation reads the import folder, which is the export folder.
        @JvmStatic
        fun importDir(context: Context): ExportDir? = createExportSource(context)

        // GroupsFragment's name for the label icon colour that HomeMenuFrg stores as sb_icon_color.
        @JvmStatic
        fun getIconColor(): Int = getSbIconColor()

        @JvmStatic
        fun getDefaultTopWnd(): String {
            // An empty value falls back to "dashboard"; so does "archive_app" where isAtLeastV
            // does not hold, because that window is only offered there.
            val value = PrefsStore.get("default_top_wnd", "dashboard", String::class, typeOf<String>()) as String
            if (value.length != 0) {
                if ("archive_app" == value) {
                    if (!DeviceFeatures.isAtLeastV()) {
                        return "dashboard"
                    }
                }
                return value
            }
            return "dashboard"
        }

        @JvmStatic
        fun isSystemColorsEnabled(): Boolean {
            // The system-colours setting is only read when ThemeAttrUtils.isLazyFlagSet holds;
            // otherwise it is false whatever is stored.
            if (ThemeAttrUtils.isLazyFlagSet()) {
                return PrefsStore.get("sys_colors", true, Boolean::class, typeOf<Boolean>()) as Boolean
            }
            return false
        }

        @JvmStatic
        fun isAppLogEnabled(): Boolean {
            return PrefsStore.get("enable_app_log", true, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun getLastNotyIconTime(): Long {
            // 0 when no time has been stored yet.
            return PrefsStore.get("last_noty_icon_time", 0L, Long::class, typeOf<Long>()) as Long
        }

        @JvmStatic
        fun getSortIndex(context: Context): Int {
            // The stored sort name is matched against a string array resource, and its position is
            // returned.
            val optionArray = context.resources.getStringArray(2130903054)
            val stored = PrefsStore.get("sort", "total", String::class, typeOf<String>()) as String
            var name = "total"
            // Before Oreo a stored "otime" is replaced by "total", which matches getSortKeys
            // dropping the last option there. Example: stored "otime" on an older device returns
            // the index of "total".
            if (DeviceFeatures.isOreoOrNewer() || stored != "otime") {
                name = stored
            }
            for (i in optionArray.indices) {
                if (name == optionArray[i]) {
                    return i
                }
            }
            // A name not found in the array gives index 0.
            return 0
        }

        @JvmStatic
        fun isDisableAccessOnExit(): Boolean {
            return PrefsStore.get("disable_access_on_exit", false, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun addSelectedPackage(pkg: String) {
            // A package already in the set is not written again, so the stored count grows only
            // for new packages; this call also loads the set.
            if (isInSelectedPackages(pkg)) {
                return
            }
            var count = PrefsStore.get("pi_c", 0, Int::class, typeOf<Int>()) as Int
            val handler = PrefsStore.handler
            if (handler != null) {
                val editor = handler.prefs.edit()
                // The new entry goes at the old count, then the count is raised. Example: with
                // pi_c = 3 the package is written as pi_i3 and pi_c becomes 4.
                PrefsEditors.put(editor, "pi_i" + count, pkg)
                count++
                PrefsEditors.put(editor, "pi_c", count)
                EditorUtils.apply(editor)
            }
            // The in-memory set is updated even when no handler was available and nothing was
            // stored.
            PrefsWnd.uniqueItems!!.add(pkg)
        }

        @JvmStatic
        fun getSortKeys(context: Context): Array<String> {
            val baseArray = context.resources.getStringArray(2130903053)
            if (DeviceFeatures.isOreoOrNewer()) {
                return baseArray
            }
            val sortedList = baseArray.toMutableList()
            // Before Oreo the last key is removed, so that array must keep its Oreo-only option
            // last.
            sortedList.removeAt(baseArray.size - 1)
            return sortedList.toTypedArray()
        }

        @JvmStatic
        fun isReverseSort(): Boolean {
            return PrefsStore.get("reverse_sort", false, Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        fun isShowNonOpenableApps(): Boolean {
            return PrefsStore.get(
                "app_groups_wnd_show_non_openable_apps", false, Boolean::class,
                typeOf<Boolean>()
            ) as Boolean
        }

        @JvmStatic
        fun getSizeHistFlags(): Int {
            // Default flag value 8 when nothing is stored.
            return PrefsStore.get("size_hist_size_flags", 8, Int::class, typeOf<Int>()) as Int
        }

        @JvmStatic
        fun openMoreApps(context: Context) {
            // The page always opens; tracking happens only afterwards, and only when analytics is
            // enabled.
            CustomTabs.openCustomTab(context, Uri.parse("https://android.example/more_apps.htm"))
            AnalyticsManager.getInstance()
            if (!AnalyticsManager.isEnabled()) {
                return
            }
            IntentExtras.trackMoreApps(context)
        }

        @JvmStatic
        fun isAdAvailable(context: Context): Boolean {
            // Both the notification check and the volume lookup must pass; the volume part is
            // cached after its first run.
            return NotificationChecker.isSupported(context) && hasVolumeInfo()
        }

        @JvmStatic
        fun getArchiveAppOpenCount(): Int {
            return PrefsStore.get("archive_app_open_count", 0, Int::class, typeOf<Int>()) as Int
        }

        // ViewUtils.scaleFactor (ViewUtils stays out of the build): the smaller of the two
        // ratios of target to source, each size packed as two float halves.
        @JvmStatic
        fun scaleFactor(source: Long, target: Long): Float {
            // Example: source packing (100, 200) and target (50, 150) give min(0.5, 0.75) = 0.5.
            // The upper 32 bits hold the first value.
            return Math.min(
                java.lang.Float.intBitsToFloat((target shr 32).toInt()) / java.lang.Float.intBitsToFloat((source shr 32).toInt()),
                java.lang.Float.intBitsToFloat((target and 0xFFFFFFFFL).toInt()) / java.lang.Float.intBitsToFloat((source and 0xFFFFFFFFL).toInt())
            )
        }

        @JvmStatic
        fun getDefaultTopWndIndex(): Int {
            // Unknown names, including "manage_all" style values not listed here, map to 2, the
            // app manager window.
            return when (AppPrefs.getDefaultTopWnd()) {
                "freeze_app" -> {
                    4
                }
                "dashboard" -> {
                    0
                }
                "app_group" -> {
                    1
                }
                "app2sd" -> {
                    3
                }
                "archive_app" -> {
                    6
                }
                "hide_app" -> {
                    5
                }
                else -> {
                    2
                }
            }
        }
    }

    /**
     * Nothing to release.
     */
    override fun close() {
    }

    override fun handleStopMessage(message: Message) {
        // Stop, finish and exit messages are all handled the same way, by finishing the activity
        // whose binder is in arg1.
        finishActivityFromMessage(message)
    }

    suspend fun resolveAppLabel(source: LabelSource): AppLabel {
        // Both parts start empty, so any failure or null value leaves an empty string rather than
        // aborting.
        var label = ""
        // A failed read or a source that is not a LabelStore gives an empty info text.
        val info: String = try {
            (FlowReader.read((source as LabelStore).infoFlow()) as LabelInfo).text
        } catch (e: Exception) {
            ""
        }
        try {
            // The label is read separately, so a failed info read does not prevent it.
            val value = FlowReader.read((source as LabelStore).labelFlow()) as String?
            if (value != null) {
                label = value
            }
        } catch (e: Exception) {
        }
        return AppLabel(label, info)
    }

    override fun createFontTypeface(family: NamedFontFamily, weight: TextWeight, style: Int): Typeface? {
        // The weight's hundreds digit picks a suffix. Example: weight 300 gives digit 3 and
        // "-light"; 400 gives 4 and the plain name; 700 the plain name; 900 "-black".
        return family.name.let { fontName ->
            when (weight.weight / 100) {
                0, 1 -> fontName + "-thin"
                2, 3 -> fontName + "-light"
                5 -> fontName + "-medium"
                6, 7 -> fontName
                8, 9, 10 -> fontName + "-black"
                else -> fontName
            }.let { adjustedFontName ->
                if (adjustedFontName.isNotEmpty()) {
                    createTypeface(adjustedFontName, weight, style)
                } else {
                    null
                }
            }?.takeIf {
                // A result equal to the default typeface in that style, or to the default from
                // createTypeface, counts as not found, so the plain family name is tried instead.
                it != Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(weight, style)) &&
                        it != createTypeface(null, weight, style)
            }
        } ?: createTypeface(family.name, weight, style)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Any {
        return provider?.let {
            // A given provider is used; without one the default provider lookup is used. A missing
            // algorithm throws NoSuchAlgorithmException.
            Mac.getInstance(algorithm, it)
        } ?: Mac.getInstance(algorithm)
    }

    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    override fun handleTokenMessage(message: Message) {
        try {
            val obj = message.obj
            // Like finishActivityFromMessage but reads a field named token; every failure is
            // ignored.
            val field = obj.javaClass.getDeclaredField("token")
            field.isAccessible = true
            finishActivityByBinder(field.get(obj) as IBinder?)
        } catch (e: Throwable) {
        }
    }

    override fun packFloatPair(
        l: Long,
        l1: Long
    ): Long {
        // The same scale factor's raw bits fill both 32-bit halves, so both axes get one uniform
        // scale.
        return scaleFactor(
            l,
            l1
        ).run {
            (
                java.lang.Float.floatToRawIntBits(
                    this
                )
                    .toLong() shl 32
                ) or
                    (
                        java.lang.Float.floatToRawIntBits(
                            this
                        )
                            .toLong() and 0xffffffffL
                        )
        }
    }

    /**
     * No work on resume or stop.
     */
    override fun onResume() {
    }

    override fun createDefaultTypeface(weight: TextWeight, style: Int): Typeface? {
        // Same as createTypeface with no family, so all-default input gives Typeface.DEFAULT.
        return createTypeface(null, weight, style)
    }

    override fun onStop() {
    }

    override fun handleFinishMessage(message: Message) {
        finishActivityFromMessage(message)
    }

    override fun handleExitMessage(message: Message) {
        finishActivityFromMessage(message)
    }

    override fun copyBytes(
        sourceBytes: ByteArray,
        startIndex: Int,
        count: Int
    ): ByteArray {
        // Returns a new array of count bytes starting at startIndex; a range outside the source
        // makes arraycopy throw.
        return ByteArray(count).also {
            System.arraycopy(
                sourceBytes,
                startIndex,
                it,
                0,
                count
            )
        }
    }

    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean {
        // Returning false reports the item as not handled, so the menu's own handling continues.
        return false
    }

    override fun toString(): String {
        // Type 26 prints a key name with this object's hexadecimal hash, type 28 a fixed name;
        // other types use the default toString.
        return when (type) {
            26.toByte() -> {
                "CreationExtras.Key@${hashCode().toString(16)}<${Bundle::class.qualifiedName}>"
            }
            28.toByte() -> {
                "SharingStarted.Lazily"
            }
            else -> super.toString()
        }
    }
}
