/*
 * Shows storage usage circles for up to three storage volumes, with a last-update line and an
 * optional hint beneath them. onCreateView restores its flags, binds the views, starts
 * loadStatusSuspend in the lifecycle scope and registers a receiver for a status-updated
 * broadcast, which onDestroyView unregisters. onResume runs the same load again against the
 * current root view. loadStatusSuspend builds one WidgetCircleConfig per volume, refreshes its
 * stats off the main thread and then applies it to a PreviewView, hiding the row of any volume it
 * does not show. updateViewVisibility switches between the expanded and collapsed panels and does
 * nothing while loading.
 */
package unnamed


import com.lorsaza.gphone.app2sd.R
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.app2sd.widget.circle.PreviewView
import com.lorsaza.gphone.app2sd.wnd.PrefWnd
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStatusFragment : BaseFragment2() {

    /**
     * Chooses the expanded panel over the collapsed one; it comes from the arguments on first
     * creation and from saved state after that.
     */
    var isExpanded: Boolean = false
    /**
     * While true, onCreateView shows only the progress view, and neither onCreateView nor
     * updateViewVisibility toggles the panels.
     */
    var isLoading: Boolean = false
    var showDate: Boolean = true
    var showHint: Boolean = true

    /**
     * Filled by loadStatusSuspend; secondaryInfo and tertiaryInfo go back to null when their
     * volume row is hidden, and the hint check reads secondaryInfo.
     */
    var primaryInfo: WidgetCircleConfig? = null
    var secondaryInfo: WidgetCircleConfig? = null
    var tertiaryInfo: WidgetCircleConfig? = null

    /**
     * Created and registered in onCreateView, unregistered and cleared in onDestroyView, so each
     * view has its own receiver.
     */
    var statusReceiver: MultiActionReceiver? = null
    var expandedView: View? = null
    var cacheSizeText: TextView? = null
    var collapsedView: View? = null
    var actionRow: View? = null
    var progressView: View? = null
    var appSizeText: TextView? = null
    var cacheTextView: TextView? = null
    var dataSizeText: TextView? = null
    var totalSizeText: TextView? = null

    override fun onDestroyView() {
        // Clearing the field after unregistering keeps a later call from unregistering the same
        // receiver twice.
        if (statusReceiver != null) {
            IconCache.unregister(requireContext(), statusReceiver)
            statusReceiver = null
        }
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedInstanceState != null) {
            // Each getBoolean falls back to the field's current value, so a missing key leaves the
            // default in place.
            isLoading = savedInstanceState.getBoolean(KEY_LOADING, isLoading)
            showDate = savedInstanceState.getBoolean(KEY_SHOW_DATE, showDate)
            showHint = savedInstanceState.getBoolean(KEY_SHOW_HINT, showHint)
        }

        val view = inflater.inflate(R.layout.app_status, container, false)

        expandedView = view.findViewById<View>(R.id.sl_expanded)
        cacheSizeText = view.findViewById<TextView>(R.id.tv_cache_size)
        collapsedView = view.findViewById<View>(R.id.sl_second)
        actionRow = view.findViewById<View>(R.id.ll_action)
        progressView = view.findViewById<View>(R.id.pb_circle)
        appSizeText = view.findViewById<TextView>(R.id.tv_app_size)
        cacheTextView = view.findViewById<TextView>(R.id.tv_cache)
        dataSizeText = view.findViewById<TextView>(R.id.tv_data_size)
        totalSizeText = view.findViewById<TextView>(R.id.tv_total_size)

        if (isLoading) {
            collapsedView!!.visibility = View.GONE
            expandedView!!.visibility = View.GONE
            actionRow!!.visibility = View.GONE
            progressView!!.visibility = View.VISIBLE
        }

        // A first creation reads the argument, or false when there are no arguments; a recreation
        // reads the saved value, so a toggle made by the user survives a rotation.
        var isExpanded = this.isExpanded
        if (savedInstanceState == null) {
            val arguments = arguments
            if (arguments != null) {
                isExpanded = arguments.getBoolean(KEY_EXPANDED, false)
            } else {
                isExpanded = false
            }
        } else {
            isExpanded = savedInstanceState.getBoolean(KEY_EXPANDED, false)
        }
        this.isExpanded = isExpanded

        val arguments2 = arguments
        if (arguments2 != null) {
            // Compact padding zeroes only the left and right padding and keeps the top and bottom.
            if (arguments2.getBoolean(KEY_COMPACT_PADDING, false)) {
                view.setPadding(0, view.paddingTop, 0, view.paddingBottom)
            }
        }

        val ctx = requireContext()
        // The hint check runs after the load finishes, so it sees the secondaryInfo that was just
        // built. The hint appears only when showHint is set, a secondary volume exists with
        // storageTotalTertiary above zero and PrefWnd reports storage as not emulated; this code
        // never hides it again.
        lifecycleScope.launch {
            loadStatusSuspend(this@AppStatusFragment, ctx, view)

            if (showHint) {
                val isStorageEmulated = PrefWnd.isStorageEmulated()
                if (secondaryInfo != null && secondaryInfo!!.storageTotalTertiary > 0L && !isStorageEmulated) {
                    view.findViewById<View>(R.id.hint)!!.visibility = View.VISIBLE
                }
            }
        }

        val dateView = view.findViewById<TextView>(R.id.tv_data)!!
        // A last-update time of zero or below prints "---" after the label; otherwise the time is
        // formatted with a MEDIUM date style and a SHORT time style.
        if (showDate) {
            val longValue = CacheSizeReader.getLastUpdateTime(ctx)
            val sb = StringBuilder(32)
            sb.append(resources.getString(R.string.appgroup_status_last_update))
            if (longValue <= 0L) {
                sb.append("---")
            } else {
                val format = DateFormat.getDateTimeInstance(2, 3)
                val text = format.format(longValue)
                sb.append(text)
            }
            dateView.text = sb
        } else {
            dateView.visibility = View.GONE
        }

        // Exactly one of the two panels is visible once loading is over.
        if (!isLoading) {
            expandedView!!.visibility = if (isExpanded) View.VISIBLE else View.GONE
            collapsedView!!.visibility = if (!isExpanded) View.VISIBLE else View.GONE
        }
        // Listens for the single ActionStatusUpdated action; registration goes through IconCache
        // so it pairs with IconCache.unregister in onDestroyView.
        statusReceiver = MultiActionReceiver(12, this)
        val actionFilter = IntentFilter(
            "com.lorsaza.gphone.app2sd.widget.AppMgrSrvc.ActionStatusUpdated"
        )
        IconCache.register(requireContext(), statusReceiver, actionFilter)

        return view
    }

    override fun onResume() {
        super.onResume()
        // After the view has been destroyed there is nothing to update, so the reload is skipped.
        val root = view ?: return
        lifecycleScope.launch {
            loadStatusSuspend(this@AppStatusFragment, requireContext(), root)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These four flags are the ones onCreateView reads back from savedInstanceState.
        outState.putBoolean(KEY_EXPANDED, isExpanded)
        outState.putBoolean(KEY_LOADING, isLoading)
        outState.putBoolean(KEY_SHOW_DATE, showDate)
        outState.putBoolean(KEY_SHOW_HINT, showHint)
    }

    fun updateViewVisibility() {
        // Call this after changing isExpanded; it does nothing without a view or while loading.
        if (view != null && !isLoading) {
            expandedView!!.visibility = if (isExpanded) View.VISIBLE else View.GONE
            collapsedView!!.visibility = if (!isExpanded) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * The class name prefix keeps these keys from clashing with other entries in the same
         * Bundle.
         */
        val KEY_COMPACT_PADDING = AppStatusFragment::class.java.name + ".rlrp"
        val KEY_EXPANDED = AppStatusFragment::class.java.name + ".lc"
        val KEY_LOADING = AppStatusFragment::class.java.name + ".saso"
        val KEY_SHOW_DATE = AppStatusFragment::class.java.name + ".slut"
        val KEY_SHOW_HINT = AppStatusFragment::class.java.name + ".ssncecm"

        /**
         * The window's storage panel: the one added under tag, else a new one added to the
         * window's sizes panel (R.id.layout_sizes) with the compact-padding and expanded arguments.
         */
        @JvmStatic
        fun findOrCreate(fm: FragmentManager, host: Activity, tag: String, compactPadding: Boolean, expanded: Boolean): AppStatusFragment {
            (fm.findFragmentByTag(tag) as AppStatusFragment?)?.let { return it }
            val frg = AppStatusFragment()
            frg.arguments = Bundle().apply {
                putBoolean(KEY_COMPACT_PADDING, compactPadding)
                putBoolean(KEY_EXPANDED, expanded)
            }
            // commit() is asynchronous, so the returned fragment may not have its view yet when
            // the caller gets it.
            fm.beginTransaction().add(R.id.layout_sizes, frg, tag).commit()
            return frg
        }

        fun setSizeWithPercent(textView: TextView, size: Long, total: Long) {
            // A negative value shows "unknown". A zero size or total shows only the size, which
            // also avoids dividing by zero. Otherwise the percentage is rounded by adding 0.5: a
            // size of 2 with a total of 3 gives 66.67 + 0.5 = 67.17, which shows as 67%.
            if (total < 0L || size < 0L) {
                textView.text = textView.context.getString(R.string.unknown)
            } else if (total == 0L || size == 0L) {
                val sizeStr = MiscUtils.formatFileSize(2, size, false)
                textView.text = String.format("%s", sizeStr)
            } else {
                val sizeStr = MiscUtils.formatFileSize(2, size, false)
                val percentage = (size * 100.0f / total + 0.5f).toInt()
                // Locale.US keeps the percentage digits ASCII whatever the device locale is.
                textView.text = String.format(Locale.US, "%s (%d%%)", sizeStr, percentage)
            }
        }

        suspend fun loadStatusSuspend(
            fragment: AppStatusFragment,
            ctx: Context,
            root: View,
        ) {
            val summary = ctx.getString(R.string.widget_circle_summary)
            // 1 when CoroutineHelpers reports the dark theme, else 0. This value is passed to every
            // loadConfig below.
            val background = if (CoroutineHelpers.isDarkTheme(ctx)) 1 else 0
            val primaryInfo = WidgetCircleConfig.load(ctx, 0, background)
            primaryInfo.initStorageOptions(ctx)
            val volumes = primaryInfo.optionLabels
            // Positions in volumes for ids 0, 1 and 2; a negative position makes the code below
            // hide that volume's row.
            val primaryId = primaryInfo.indexOfId(ctx, 0)
            val secondaryId = primaryInfo.indexOfId(ctx, 1)
            val tertiaryId = primaryInfo.indexOfId(ctx, 2)

            fragment.primaryInfo = primaryInfo
            // All three configs share minWidth 99; maxWidth is set to 0, 1 and 2 for the three
            // circles in order.
            primaryInfo.minWidth = 99
            primaryInfo.maxWidth = 0
            primaryInfo.summary = summary
            // The stats refresh runs on Dispatchers.Default; the view updates after it run back on
            // lifecycleScope's main dispatcher.
            withContext(Dispatchers.Default) {
                primaryInfo.refreshStorageStats(ctx)
            }

            val primaryCircle = root.findViewById<PreviewView>(R.id.cv_circle)!!
            primaryCircle.setConfig(primaryInfo)
            primaryCircle.autoSize = false
            primaryCircle.invalidate()

            root.findViewById<TextView>(R.id.tv_status)!!.text = volumes[primaryId]
            // The text colours of the size labels come from the primary config only, whichever
            // volumes are shown.
            fragment.appSizeText!!.setTextColor(primaryInfo.clockColor)
            fragment.cacheTextView!!.setTextColor(primaryInfo.clockColor)
            fragment.dataSizeText!!.setTextColor(primaryInfo.unlockColor)
            fragment.totalSizeText!!.setTextColor(primaryInfo.flagColor)

            // The second row is hidden when PlatformUtils says external storage is emulated or id
            // 1 has no position; nulling secondaryInfo also keeps the hint hidden.
            if (!PlatformUtils.isExternalStorageNotEmulated() || secondaryId < 0) {
                fragment.secondaryInfo = null
                root.findViewById<View>(R.id.ll_external)!!.visibility = View.GONE
            } else {
                val secondaryInfo =
                    WidgetCircleConfig.load(ctx, 0, background)
                fragment.secondaryInfo = secondaryInfo
                secondaryInfo.minWidth = 99
                secondaryInfo.maxWidth = 1
                secondaryInfo.summary = summary
                withContext(Dispatchers.Default) {
                    secondaryInfo.refreshStorageStats(ctx)
                }
                val secondaryCircle = root.findViewById<PreviewView>(R.id.cv_circle2)!!
                secondaryCircle.setConfig(secondaryInfo)
                secondaryCircle.autoSize = false
                secondaryCircle.invalidate()
                root.findViewById<TextView>(R.id.tv_status2)!!.text =
                    volumes[secondaryId]
                root.findViewById<View>(R.id.ll_external)!!.visibility = View.VISIBLE
            }

            // The third row depends only on whether id 2 has a position, with no emulation check.
            if (tertiaryId < 0) {
                fragment.tertiaryInfo = null
                root.findViewById<View>(R.id.ll_external3)!!.visibility = View.GONE
            } else {
                val tertiaryInfo =
                    WidgetCircleConfig.load(ctx, 0, background)
                fragment.tertiaryInfo = tertiaryInfo
                tertiaryInfo.minWidth = 99
                tertiaryInfo.maxWidth = 2
                tertiaryInfo.summary = summary
                withContext(Dispatchers.Default) {
                    tertiaryInfo.refreshStorageStats(ctx)
                }
                val tertiaryCircle = root.findViewById<PreviewView>(R.id.cv_circle3)!!
                tertiaryCircle.setConfig(tertiaryInfo)
                tertiaryCircle.autoSize = false
                tertiaryCircle.invalidate()
                root.findViewById<TextView>(R.id.tv_status3)!!.text =
                    volumes[tertiaryId]
                root.findViewById<View>(R.id.ll_external3)!!.visibility = View.VISIBLE
            }
        }
    }
}
