/*
 * Shows the batch-task settings page through Compose and gives static reads of the batch-task
 * preferences kept in PrefsStore. onCreate builds the page with BatchTaskPageFactory and installs
 * it through ComposeHost, and onResumeFragments reports a screen view. The companion getters do
 * not cache: each access reads PrefsStore again, so they always reflect the latest saved value.
 * getModeLabels picks its labels from clearCacheMode, and TaskHelper.refresh acts only while
 * isDoneNotyEnabled is true.
 */
package com.lorsaza.gphone.app2sd.pref.BatchTask

import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.app2sd.R
import kotlin.reflect.typeOf
import unnamed.ActivityChecker
import unnamed.AdFragmentBase
import unnamed.AnalyticsManager
import unnamed.AppUiUtils
import unnamed.BatchTaskPageFactory
import unnamed.ComposeKey
import unnamed.ComposeFlags
import unnamed.ComposeHost
import unnamed.PrefsStore

public class BatchTaskPrefsWnd : ComposeFlags() {

    override fun onCreate(
            savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = BatchTaskPageFactory(this, 0.toByte())
        val i = 6 shr 1
        // The page built from the factory is handed to ComposeHost under a fixed ComposeKey; the
        // page is set once per onCreate, so recreating the activity builds it again.
        ComposeHost.setContent(this, ComposeKey(-347220819, true,
                content))
    }

    override fun onResumeFragments(
            ) {
        super.onResumeFragments()
        // The screen view is sent only when the resume count is exactly 1, so later resumes with a
        // higher count do not report it again.
        if (this.GetResumeFragmentsCalledCount() == 1) {
            AnalyticsManager.sendScreenView(this, "/BatchTaskDonePref")
        }
    }

    // NotyPrefHandler's batch-task mode refreshes the window through it when the done notice is
    // switched.
    @JvmField
    public val taskHelper: TaskHelper = TaskHelper()

    // With the done notice on, makes its channel (as a batch window's first notice does), so that
    // the page's entry for the channel's settings has one to open.
    public class TaskHelper {
        // Reads the preference at call time; when the notice is off it does nothing, so an
        // existing channel is left as it is.
        public fun refresh(activity: FragmentActivity) {
            if (isDoneNotyEnabled) {
                AppUiUtils.createBatchDoneChannel(activity.getSystemService(NotificationManager::class.java),
                        activity.getString(R.string.action_completed))
            }
        }
    }

    public companion object {

        /**
         * Private key shared by isDoneNotyEnabled; outside code reads the value only through that
         * getter.
         */
        private val DONE_NOTY_PREF_KEY: String = "batch_task_done_noty"

        /**
         * Private key read only by doneNotyRingtone.
         */
        private val DONE_NOTY_RINGTONE_KEY: String = "batch_task_done_noty_ringtone"

        @JvmField
        public val defaultIndex: Int = 0

        // ActionClickListener reads this, unused, only to load this class's statics first.
        @JvmField
        public val currentMode: Int = defaultIndex

        @JvmStatic
        public fun getModeLabels(referencedHost: AdFragmentBase): Array<String> {
            var s1: String
            var s2: String
            // Maps the stored mode to two labels: modes 0 and 1 give two labels each, mode 2 gives
            // one label and an empty second, and any other value gives two empty strings. For
            // example, mode 2 returns [label, ""]. Callers always get a two-element array.
            when (clearCacheMode) {
                0 -> {
                    s1 = referencedHost.getString(
                            2131886160)
                    s2 = referencedHost.getString(
                            2131886161)
                }
                1 -> {
                    s1 = referencedHost.getString(
                            2131886641)
                    s2 = referencedHost.getString(
                            2131886642)
                }
                2 -> {
                    s1 = referencedHost.getString(
                            2131886158)
                    s2 = ""
                }
                else -> {
                    s1 = ""
                    s2 = ""
                }
            }
            return arrayOf(s1, s2)
        }

        @JvmStatic
        public val doneNotyRingtone: Uri?
            get() {
                // When the key is unset, the system notification sound Uri string is returned, so
                // the result is non-null unless an empty string was stored or parsing fails.
                val value = PrefsStore.getValue(BatchTaskPrefsWnd.DONE_NOTY_RINGTONE_KEY,
                        "content://settings/system/notification_sound",
                        String::class, typeOf<String>()) as String;

                // An empty stored string, or any exception from Uri.parse, leads to null.
                if (value.length > 0) {
                    try {
                        return Uri.parse(value);
                    } catch (e: Exception) {
                        // invalid format
                    }

                }
                return null;
            }

        @JvmStatic
        public val isDoneNotyEnabled: Boolean
            get() {
                // Defaults to false, so the done notice is off until the user turns it on.
                return PrefsStore.getValue(BatchTaskPrefsWnd.DONE_NOTY_PREF_KEY,
                        false, Boolean::class, typeOf<Boolean>()) as Boolean
            }

        @JvmStatic
        public val clearCacheMode: Int
            get() {
                // Defaults to 0 when unset, which selects the first branch in getModeLabels.
                return PrefsStore.getValue(
                        "batch_task_clear_cache_mode_dafe",
                        0, Int::class, typeOf<Int>()) as Int
            }

        // ClearCacheWnd's name: the saved mode that a stored mode of 2 defers to.
        @JvmStatic
        public fun getSavedClearCacheMode(): Int = clearCacheMode
    }
}
