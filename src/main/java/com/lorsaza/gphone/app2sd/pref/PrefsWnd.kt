/*
 * Hosts the main settings page in Compose, stores a chosen input/output location, and gives static
 * reads of many app settings kept in PrefsStore. onCreate takes the start page and the calling
 * component from the intent extras keyed by startPageKey and componentKey. It shows an
 * interstitial when the caller is another window. The first resume checks the license, reports a
 * screen view and shows an interstitial. RootCheckTask runs the root check off the main thread,
 * clears "root_access" when the check does not succeed, and then removes the progress fragment.
 * The companion getters read PrefsStore on every access, and many extra names are aliases of the
 * two intent keys.
 */
package com.lorsaza.gphone.app2sd.pref

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager
import com.lorsaza.gphone.app2sd.wnd.LicWnd
import kotlin.reflect.typeOf
import unnamed.ActivityHelper
import unnamed.AdManager
import unnamed.AnalyticsManager
import unnamed.AppPrefs
import unnamed.ArchivalSupport
import com.lorsaza.gphone.app2sd.base.MyBaseAsyncTaskFrg
import com.lorsaza.gphone.base.frg.blBaseAsyncTaskFrg
import unnamed.BillingObserver
import unnamed.ComposeKey
import unnamed.ComposeFlags
import unnamed.ComposeHost
import unnamed.FragmentTransactionRecord
import unnamed.InfoDialogFragment
import unnamed.IntentExtras
import unnamed.LoadingListener
import unnamed.PrefsPageFactory
import unnamed.ErrorLog
import unnamed.PrefsStore
import unnamed.PreferenceItem

public class PrefsWnd : ComposeFlags(), LoadingListener {

    /**
     * This window has no ad manager: this method and getAdManager both return null, and
     * onAdVisibility ignores its argument.
     */
    override fun CreateAdManager(): AdManager? {
        return null
    }

    override fun onAdVisibility(
            newLoadingState: Boolean) {
    }

    /**
     * Two request codes are handled, and both write the same "io_path" key, so the last successful
     * pick wins. Code 11 expects result code 1 with a "selected_dir" extra. Code 12 expects
     * RESULT_OK with a content Uri. Other request codes are ignored.
     */
    override fun onActivityResultFragments(
            requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11) {
            if (resultCode == 1 && data != null) {
                var dir: String? = data.getStringExtra(
                        "selected_dir")
                // A missing or empty directory leaves the previously stored path unchanged.
                if (dir != null && dir.length != 0) {
                    PrefsStore.putValue(dir,
                            "io_path")
                }
            }
        } else if (requestCode == 12) {
            // Example of the flag test below: if only the read grant is present, the masked value
            // equals the read flag alone rather than both flags, so the else branch shows the info
            // dialog instead of storing the Uri.
            if (resultCode == Activity.RESULT_OK && data != null) {
                var uri: Uri? = data.data
                if (uri != null) {
                    var fullPath: String? = uri.toString()
                    // both read and write access must have been granted
                    if ((data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) ==
                            (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) {
                        // Taking a persistable grant keeps access to the Uri after restarts, which
                        // the stored path needs to stay usable; only after that is the Uri string
                        // saved.
                        this.contentResolver.takePersistableUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        PrefsStore.putValue(fullPath,
                                "io_path")
                    } else {
                        // Nothing is stored in this case; the dialog text is formatted with the
                        // Uri string.
                        InfoDialogFragment.show(this,
                                null,
                                this.getString(
                                        2131886476,
                                        fullPath));
                    }
                }
            }
        }
    }

    override fun onCreate(
            savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start page 1 is used when the intent has no extras; getInt below also falls back to 1
        // when the key is absent.
        var initialState: Int = 1
        var extras: Bundle? = this.intent.extras
        if (extras != null) {
            initialState = extras.getInt(startPageKey, 1)
        }
        ComposeHost.setContent(this, ComposeKey(1781151966, true,
                PrefsPageFactory(this, initialState, 0.toByte())))
        // show an interstitial when opened from another window
        var cr: ComponentName? = IntentExtras.getParcelable(this.intent,
                componentKey, ComponentName::class.java)
        // An interstitial is shown only when a caller component is present and is not PrefsWnd
        // itself; opening without that extra shows none here.
        if (cr != null &&
                PrefsWnd::class.java.name != cr.className) {
            AdInterstitialManager.GetInstance().show(this)
        }
    }

    override fun onDestroy(
            ) {
        // The billing observer is released before the superclass tears the activity down.
        BillingObserver.release(this)
        super.onDestroy()
    }

    override fun onResumeFragments(
            ) {
        super.onResumeFragments()
        // The license check, analytics and interstitial run only when the resume count is exactly
        // 1, not on later resumes.
        if (this.GetResumeFragmentsCalledCount() == 1) {
            LicWnd.checkLicense(this)
            AnalyticsManager.sendScreenView(this, "/Pref")
            AdInterstitialManager.Companion.showInterstitial(this)
        }
    }

    override fun getAdManager(
            ): AdManager? {
        return null
    }

    public class RootCheckTask : MyBaseAsyncTaskFrg<Void, Void, Boolean>() {

        /**
         * Returns false in three cases: the activity is gone, root is unavailable, or the check
         * fails. onPostExecute treats all three the same.
         */
        override fun doInBackground(
                vararg params: Void): Boolean {
            var context: FragmentActivity? = this.activityOrNull()
            if (context == null) {
                return false
            }
            var rootAvailable: Boolean = PreferenceItem.isRootAvailable()
            var ok: Boolean = false
            if (rootAvailable) {
                // A 128-character buffer is passed to the check; its contents are not read here.
                if (PreferenceItem.executeRootCheck(StringBuilder(128))) {
                    ok = true
                    ErrorLog.log(context, "root permission granted!")
                } else {
                    ErrorLog.log(context, "root permission not granted!")
                }
            }
            return ok
        }

        override fun start(
                ) {
            // The task takes no parameters, so an empty array is passed. The thread-pool executor
            // lets it run in parallel with other AsyncTasks instead of queueing behind them on the
            // serial executor.
            var paramVarArgs: Array<Void?> = arrayOfNulls(0)
            this.taskHolder.holder.task.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, *paramVarArgs)
        }

        override fun onPostExecute(
                result: Boolean) {
            // A successful check leaves "root_access" as it is; only a failure writes false.
            if (!result) {
                PrefsStore.putValue(false,
                        "root_access")
            }
            // remove the progress fragment shown while checking
            val activity: FragmentActivity = this.activityOrNull() ?: return
            // This runs only when the activity still exists; otherwise the method returns after
            // the preference write, and the progress fragment is not touched.
            val tag: String = blBaseAsyncTaskFrg.PROGRESS_TAG
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                val transaction = FragmentTransactionRecord(fragmentManager)
                transaction.remove(fragment)
                // The removal is not committed while the activity is finishing, and any exception
                // from the commit is swallowed so that removing the progress fragment cannot crash
                // the app.
                if (!ActivityHelper.isFinishing(activity)) {
                    try {
                        transaction.commitInternal(true, true)
                    } catch (e: Throwable) {
                        // ignored
                    }
                }
            }
        }

        public companion object {

            public const val initialState: Int = 0
        }
    }

    public companion object {

        /**
         * The key is the class name plus a suffix, for example
         * "com.lorsaza.gphone.app2sd.pref.PrefsWnd.cr"; startPageKey below uses ".sp".
         */
        @JvmField
        public val componentKey: String = PrefsWnd::class.java.name + ".cr"

        @JvmField
        public val startPageKey: String = PrefsWnd::class.java.name + ".sp"

        // The other names callers use for the two extras above.
        @JvmField public val EXTRA_CALLER: String = componentKey
        @JvmField public val KEY_CALLER: String = componentKey
        @JvmField public val EXTRA_PAGE: String = startPageKey
        @JvmField public val KEY_PAGE: String = startPageKey
        @JvmField public val EXTRA_START_PAGE: String = startPageKey

        // Callers read one of these, unused, only to load this class's statics first.
        @JvmField public val TAG: String = componentKey
        @JvmField public val PREF_KEY: String = componentKey
        @JvmField public val PREFS_NAME: String = componentKey
        @JvmField public val PREF_NAME: String = componentKey
        @JvmField public val key: String = componentKey
        @JvmField public val sKey: String = componentKey
        @JvmField public val importDirKey: String = componentKey
        @JvmField public val PACKAGE_KEY: String = componentKey

        @JvmStatic
        public val isHideIgnoreList: Boolean
            get() {
                // Defaults to false when unset.
                return PrefsStore.getValue(
                        "hide_ignore_list",
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isShowNonOpenableApps: Boolean
            get() {
                return PrefsStore.getValue(
                        "show_non_openable_apps",
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        /**
         * Unlike most flags here, this one defaults to true, so system apps are shown until the
         * user turns them off.
         */
        @JvmStatic
        public val isShowSysApps: Boolean
            get() {
                return PrefsStore.getValue("show_sys_apps",
                        true, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        // ManageAllAppsFrg's name; FreezeAppsWnd fills the same flag from isShowSysApps.
        @JvmStatic
        public fun isShowLabels(): Boolean = isShowSysApps

        // ManageAllAppsFrg's and FreezeAppsWnd's names for the flag that ManageAllAppsWnd fills
        // from isShowNonOpenableApps.
        @JvmStatic
        public fun isReverseSortFlag(): Boolean = isShowNonOpenableApps

        /**
         * Returns the same stored flag as isShowNonOpenableApps.
         */
        @JvmStatic
        public fun isAutoMoveOff(): Boolean = isShowNonOpenableApps

        @JvmStatic
        public val isNotifyLight: Boolean
            get() {
                return PrefsStore.getValue("notify_light",
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isNotifyVibrate: Boolean
            get() {
                return PrefsStore.getValue("notify_vibrate",
                        true, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        /**
         * Works like the batch-task ringtone but uses its own key, so the two ringtones are set
         * separately. An empty value or a parse exception gives null.
         */
        @JvmStatic
        public val notifyRingtone: Uri?
            get() {
                var value: String = PrefsStore.getValue(
                        "notify_ringtone",
                        "content://settings/system/notification_sound",
                        String::class, typeOf<String>()) as String
                if (value.length == 0) {
                    return null
                }

                try {
                    return Uri.parse(value)
                } catch (e: Exception) {
                    return null
                }

            }

        @JvmStatic
        public val isIgnoreLockApps: Boolean
            get() {
                return PrefsStore.getValue(
                        "ignore_lock_apps",
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isGridViewType: Boolean
            get() {
                // Compares the stored text with "grid"; since the default is "grid", an unset key
                // gives true and any other stored value gives false.
                var ok: Boolean = "grid" ==
                        PrefsStore.getValue("view_type", "grid",
                                String::class, typeOf<String>()) as String
                return ok
            }

        /**
         * Alias of isGridViewType.
         */
        @JvmStatic
        public fun isGridView(): Boolean = isGridViewType

        /**
         * Alias of isGridViewType.
         */
        @JvmStatic
        public fun isGridMode(): Boolean = isGridViewType

        // ArchiveAppsWnd's name: the layout setting it compares on resume, as HideAppsWnd does
        // with isGridView.
        @JvmStatic
        public fun isPrefEnabled(): Boolean = isGridViewType

        @JvmStatic
        public val isOpenTopWndOnNotify: Boolean
            get() {
                return PrefsStore.getValue(
                        "noty_open_top_wnd",
                        true, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isStopWhenErrorClearCache: Boolean
            get() {
                return PrefsStore.getValue(
                        "stop_when_error_clear_cache",
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isStopWhenErrorMove: Boolean
            get() {
                return PrefsStore.getValue(
                        "stop_when_error_move",
                        true, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isLargeCacheNotifyEnabled: Boolean
            get() {
                // The default is worked out on each call: it is on only when archival is not
                // supported. A stored value overrides it either way.
                return PrefsStore.getValue("noty_large_cache_enable",
                        !ArchivalSupport.isArchivalSupported(),
                        Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isHideNoMove2sdApps: Boolean
            get() {
                return PrefsStore.getValue(
                        "hide_no_move2sd_apps",
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val isShowExpForXApp: Boolean
            get() {
                return PrefsStore.getValue(
                        "show_exp_for_x_app",
                        true, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        // AppListFragment's name: it opens NotiWnd for an app's notice, as BatchMoveAppsWnd does
        // behind isShowExpForXApp.
        @JvmStatic
        public fun isNotiWndEnabled(): Boolean = isShowExpForXApp

        @JvmStatic
        public val isTipPopupEnabled: Boolean
            get() {
                return PrefsStore.getValue("tip_popup",
                        true, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public fun isShowNotification(
                context: Context): Boolean {
            // The default depends on AppPrefs.isAdAvailable(context), so it needs a context; once
            // a value is stored, that value is used instead.
            return PrefsStore.getValue(
                    "show_notification",
                    AppPrefs.isAdAvailable(context),
                    Boolean::class, typeOf<Boolean>()) as Boolean
        }

        @JvmStatic
        public val isRootAutoMove: Boolean
            get() {
                // When the app is not a root mover this returns false without reading the stored
                // value, so a true saved earlier has no effect.
                if (!AppPrefs.isRootAppMover()) {
                    return false
                }

                return PrefsStore.getValue(
                        "root_auto_move",
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        /**
         * Shared mutable static that starts as null; readers must allow for null until it is
         * assigned.
         */
        @JvmField
        public var uniqueItems: LinkedHashSet<String>? = null

        /**
         * Starts as null; null, true and false are three separate states.
         */
        @JvmField
        public var cachedFlag: Boolean? = null
    }

}
