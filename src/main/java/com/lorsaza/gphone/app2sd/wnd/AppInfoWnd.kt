/*
 * Builds a scrolling stack of detail sections for one app and fills them from the AppItem held in
 * the shared settings view model. onCreateView inflates the sections in a fixed order, and the ad
 * and usage sections are optional. onViewCreated observes the view model's stateFlow and calls
 * bindAppDetails for each non-null item. onResume re-binds when either of the two preferences
 * cached in onCreate has changed. bindAppDetails fills the size and info sections directly, calls
 * bindMoveButtons, then launches AppInfoTask coroutines. The updateSizeTexts and updateUsageTime
 * suspend functions load data off the main thread and write the results into their sections.
 */
package com.lorsaza.gphone.app2sd.wnd

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.os.Environment
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.lorsaza.gphone.app2sd.R
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.withContext
import unnamed.ActionClick
import unnamed.ActivityResultUtil
import unnamed.AdItemClick
import unnamed.AdLoadCallback
import unnamed.AdLoader
import unnamed.AdManager
import unnamed.AppInfoTask
import unnamed.AppItem
import unnamed.AppItemClick
import unnamed.AppPrefs
import unnamed.ArchivalSupport
import unnamed.BaseFragment
import unnamed.ClickListener
import unnamed.ContextUtils
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.DisplayUtils
import unnamed.FormatUtils
import unnamed.LifecycleScope
import unnamed.LocaleNames
import unnamed.LongBox
import unnamed.MoveClick
import unnamed.PackageClick
import unnamed.Preconditions
import unnamed.ReloadInfoTask
import unnamed.ResultUtils
import unnamed.ScopeUtils
import unnamed.SizeTextLoader
import unnamed.StorageUtils
import unnamed.SystemStorageUtils
import unnamed.ToggleClick
import unnamed.UsageTimeLoader
import unnamed.ViewModelDelegate
import unnamed.ViewModelOwnerProducer
import unnamed.ViewUtils

class AppInfoWnd : BaseFragment()   {
    companion object {
        const val DEFAULT_MODE = 0

        /** Appends "label (size)" to [builder], separated from earlier entries by a blank line. */
        @JvmStatic
        fun appendEntry(builder: StringBuilder, size: Long, label: String?) {
            // A null or empty label appends nothing, not even the separator, so its size is
            // dropped. For example, with an empty builder and label "Cache", the builder becomes
            // "Cache (" plus the formatted size plus ")". A second call with a label first adds
            // "\n\n", which leaves one blank line between entries.
            if (!label.isNullOrEmpty()) {
                if (builder.length > 0) {
                    builder.append("\n\n")
                }
                builder.append(label)
                builder.append(" (")
                // This is the same FormatUtils.formatSize(2, …, false) call that every size
                // display in this class uses, so these entries match the section figures.
                builder.append(FormatUtils.formatSize(2, size, false))
                builder.append(')')
            }
        }
    }

    /**
     * Read through .value. Its stateFlow carries the current AppItem, which onViewCreated observes
     * and onResume re-reads directly.
     */
    val viewModel = ViewModelDelegate(
        AppOptsWnd.SettingsViewModel::class,
        ViewModelOwnerProducer(this, 0),
        ViewModelOwnerProducer(this, 2),
        ViewModelOwnerProducer(this, 1)
    )

    /**
     * The lateinit sections are assigned only in onCreateView. Reading one earlier throws
     * UninitializedPropertyAccessException, so every bind method needs the view to exist first.
     */
    lateinit var moveSection: View
    lateinit var sizeSection: View
    /**
     * Non-null only if AdManager.isEnabled() held when the view was inflated. onViewCreated uses
     * this to decide whether to start ad loading.
     */
    var extraSection: View? = null
    /**
     * Decided once per view creation. If usage access is granted later, the section does not
     * appear until onCreateView runs again.
     */
    var usageSection: View? = null
    lateinit var actionSection: View
    lateinit var infoSection: View
    /**
     * Snapshot of the preference, taken in onCreate and refreshed in onResume. bindAppDetails
     * reads the field, not the preference, so changing it without re-binding leaves the display
     * stale.
     */
    var showExternalStorage = false
    /**
     * Passed as the second argument of every getSize call in bindAppDetails. It also gates the
     * data/media breakdown rows in updateSizeTexts.
     */
    var showBreakdown = false
    lateinit var summarySection: View

    /**
     * The order of the addView calls below is the on-screen order: move, sizes, info, optional ad,
     * optional usage, actions, summary. Each inflated view is also kept in its field for later
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.VERTICAL
        // The width fills the parent and the height wraps the stacked sections.
        ll.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // Inflating with attachToRoot false returns the inflated view itself, with layout params
        // built for ll. With true, inflate would return ll, and the section field would point at
        // the wrong view.
        var view = inflater.inflate(R.layout.app_info_move, ll, false)
        ll.addView(view)
        moveSection = view

        view = inflater.inflate(R.layout.app_dialog, ll, false)
        ll.addView(view)
        sizeSection = view

        view = inflater.inflate(R.layout.app_info_summary, ll, false)
        ll.addView(view)
        infoSection = view

        // Optional views
        if (AdManager.isEnabled()) {
            view = inflater.inflate(R.layout.ad_view_container, ll, false)
            val lp = view.layoutParams
            // The 16dp bottom margin is applied only when the XML layout params support margins;
            // otherwise the ad container keeps its own params unchanged.
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = DisplayUtils.dpToPxRounded(16)
            }
            ll.addView(view)
            extraSection = view
        }

        // The usage section exists only on Oreo or later and when ContextUtils.hasUsageAccess
        // holds. updateUsageTime returns early when it is absent.
        if (ActivityResultUtil.isOreoOrLater() && ContextUtils.hasUsageAccess(context)) {
            view = inflater.inflate(R.layout.app_usage_times, ll, false)
            ll.addView(view)
            usageSection = view
        }
        // End optional views

        view = inflater.inflate(R.layout.app_info_actions, ll, false)
        ll.addView(view)
        actionSection = view

        view = inflater.inflate(R.layout.app_dialog_app_summary, ll, false)
        ll.addView(view)
        summarySection = view

        return ll
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and never
     * binds into detached views. A null value is skipped, so nothing is bound until an item has
     * loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.value.stateFlow.observe(viewLifecycleOwner) {
            bindAppDetails(it ?: return@observe)
        }
        // Ads start only if the ad section was inflated. The container is looked up across the
        // whole root view with !!, so a layout without R.id.container throws here.
        if (extraSection != null) {
            val adContainer = ViewUtils.findViewById<View>(view, R.id.container)!!
            AdLoader(this, adContainer, AdLoadCallback(this, 1))
        }
    }

    /**
     * Runs before onCreateView, so the first bindAppDetails call already sees both preference
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        showExternalStorage = AppPrefs.canUseExternalStorage(context)
        showBreakdown = AppPrefs.isIgnoreTinyCache()
    }

    /**
     * Returns early while no item is loaded. Otherwise it re-binds only when a preference differs
     * from the cached one. For example, if the external-storage preference was switched on
     * elsewhere, the external column appears on return without waiting for a new item.
     */
    override fun onResume() {
        super.onResume()
        val bdg = viewModel.value.stateFlow.value ?: kotlin.run {
            return
        }
        val context = requireContext()
        // Fresh readings of the same two preferences that onCreate cached.
        val 外部記憶 = AppPrefs.canUseExternalStorage(context)
        val 狭さ無し = AppPrefs.isIgnoreTinyCache()
        if (外部記憶 != showExternalStorage || 狭さ無し != showBreakdown) {
            showExternalStorage = 外部記憶
            showBreakdown = 狭さ無し
            // Both fields are updated before binding, because bindAppDetails and updateSizeTexts
            // read the fields rather than these locals.
            bindAppDetails(bdg)
        }
    }

    /**
     * Starts ReloadInfoTask on the main dispatcher in the fragment's lifecycle scope, so the task
     * is tied to the fragment's lifecycle.
     */
    fun reloadInfo() {
        LifecycleScope.launch(ScopeUtils.lifecycleScope(this), CoroutineDispatchers.mainDispatcher, 0,
            ReloadInfoTask(this, null, 3), 2)
    }

    /**
     * UsageTimeLoader computes the milliseconds on the default dispatcher. withContext then
     * resumes on the caller's context, so this must be called from the main thread because the
     * view writes follow.
     */
    suspend fun updateUsageTime(context: Context, bdg: AppItem) {
        val usageSection = usageSection ?: return
        val milli: Long = withContext(CoroutineDispatchers.defaultDispatcher,
            UsageTimeLoader(context, bdg, null, 2))

        val tv = ViewUtils.requireViewById<TextView>(usageSection, R.id.time)
        // Adding 500 before dividing rounds to the nearest second. 1,499 ms gives 1 s, and 1,500
        // ms gives 2 s.
        var seconds = (milli + 500) / 1000
        var i: Int
        var j: Long

        // Breaks the total into days, hours, minutes and a seconds remainder by repeated division.
        // For example, 90,061 s gives 1 day (86,400), leaving 3,661, which gives 1 hour, leaving
        // 61, which gives 1 minute and 1 second.
        i = (seconds / (60 * 60 * 24)).toInt()
        j = seconds - i * (60 * 60 * 24)
        val days = i

        i = (j / (60 * 60)).toInt()
        j -= i * (60 * 60)
        val hours = i

        i = (j / 60).toInt()
        j -= i * 60
        val minutes = i

        // From here on, seconds holds only the 0–59 remainder. The check below therefore tests the
        // remainder, not the total.
        i = j.toInt()
        seconds = j
        val secondNicht = i

        val meters = ArrayList<Measure>()
        var count = 0

        // Zero-valued units are left out, so exactly 3,600 s formats as just "1 hour".
        if (days > 0) {
            ++count
            meters.add(Measure(days, MeasureUnit.DAY))
        }
        if (hours > 0) {
            ++count
            meters.add(Measure(hours, MeasureUnit.HOUR))
        }
        if (minutes > 0 && count < Int.MAX_VALUE) {
            ++count
            meters.add(Measure(minutes, MeasureUnit.MINUTE))
        }
        // Seconds are always shown when nothing larger is
        if ((seconds > 0 || days == 0 && hours == 0 && minutes == 0)
            && count < Int.MAX_VALUE
        ) {
            // For example, 400 ms rounds to 0 s, so every unit is zero and the list gets
            // Measure(0, SECOND). The formatter then shows "0 seconds" instead of an empty string.
            meters.add(Measure(secondNicht, MeasureUnit.SECOND))
        }

        // WIDE width with the current locale spells out units in full. format() joins several
        // measures into one localized list, such as "1 day, 1 hour, 1 minute, 1 second".
        val mf = MeasureFormat.getInstance(
            LocaleNames.currentLocale(),
            MeasureFormat.FormatWidth.WIDE
        )
        tv.text = getString(
            R.string.time_in_ms,
            mf.format(meters.toTypedArray())
        )

        // A time of 0 is treated as missing and shows the "unknown" string instead of a date.
        val time = ResultUtils.firstInstallTime(bdg.packageName)
        ViewUtils.requireViewById<TextView>(usageSection, R.id.lu)
            .text = if (time == 0L) getString(R.string.unknown) else
                DateUtils.formatDateTime(
                    context, time,
                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR
                        or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
                )
    }

    /**
     * Passes two StringBuilders and two LongBoxes to SizeTextLoader on the IO dispatcher and reads
     * them after it returns. Like updateUsageTime, it writes views afterwards, so the caller must
     * be on the main thread.
     */
    suspend fun updateSizeTexts(context: Context, bdg: AppItem) {
        val sumarySection = summarySection
        val cnt = LongBox()
        val sb = StringBuilder()
        val siz = LongBox()
        val sbSize = StringBuilder()
        withContext(CoroutineDispatchers.ioDispatcher,
            SizeTextLoader(context, bdg, sb, cnt, sbSize, siz, null))

        ViewUtils.requireViewById<TextView>(sumarySection, R.id.count)
            .text = getString(R.string.package_count, FormatUtils.formatSize(2, cnt.value, false))

        ViewUtils.requireViewById<TextView>(sumarySection, R.id.tv2).text = sb
        val view_order = ViewUtils.requireViewById<View>(sumarySection, R.id.ly0)

        // An empty sbSize hides the whole ly0 block. Otherwise the block is shown with the siz
        // total as its heading and sbSize as its body.
        if (sbSize.length == 0) {
            view_order.visibility = View.GONE
        } else {
            view_order.visibility = View.VISIBLE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.size)
                .text = getString(R.string.history_size_1,
                    FormatUtils.formatSize(2, siz.value, false))
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.tv6).text = sbSize
        }

        val dataSize: Long = bdg.dataSize
        val mediaSize: Long = bdg.mediaSize
        // The breakdown shows only when the preference is on and both sizes are non-negative. A
        // negative data or media size, such as -1, hides all four rows. For example, a data size
        // of 10 MB and media of 5 MB makes total read 15 MB.
        if (showBreakdown && dataSize >= 0 && mediaSize >= 0) {
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.total).visibility = View.VISIBLE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.csize_h).visibility = View.VISIBLE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.msize).visibility = View.VISIBLE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.cl_h).visibility = View.VISIBLE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.total)
                .text = getString(R.string.total_with_obb,
                    FormatUtils.formatSize(2, dataSize + mediaSize, false))
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.csize_h)
                .text = getString(R.string.data_size,
                    FormatUtils.formatSize(2, dataSize, false))
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.msize)
                .text = getString(R.string.obb_size,
                    FormatUtils.formatSize(2, mediaSize, false))
        } else {
            // All four rows are hidden explicitly, so values from an earlier bind with the
            // breakdown on do not stay visible.
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.total).visibility = View.GONE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.csize_h).visibility = View.GONE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.msize).visibility = View.GONE
            ViewUtils.requireViewById<TextView>(sumarySection, R.id.cl_h).visibility = View.GONE
        }
    }

    /**
     * The section shows only when volume info is available, the app is movable and
     * supportsExternal is false. Otherwise it is hidden and none of its listeners are set.
     */
    fun bindMoveButtons(context: Context, bdg: AppItem) {
        val section = moveSection
        if (AppPrefs.hasVolumeInfo()
            && bdg.isMovable
            && !bdg.supportsExternal
        ) {
            section.visibility = View.VISIBLE
        } else {
            section.visibility = View.GONE
            return
        }
        val pn = bdg.packageName

        ViewUtils.requireViewById<TextView>(section, R.id.hdr).text =
            FormatUtils.formatTitle(context.getString(R.string.move_hdr))
        // Names the current location in upper case: the removable volume label when forceExternal
        // is set, otherwise the internal-storage string.
        ViewUtils.requireViewById<TextView>(section, R.id.move_desc).text = context.getString(
            R.string.action_des,
            (if (bdg.forceExternal) SystemStorageUtils.getRemovableVolumeLabel(context, false)
                else context.getString(R.string.action_internal)).uppercase(LocaleNames.currentLocale())
        )
        ViewUtils.requireViewById<Button>(section, 2131297534).setOnClickListener(PackageClick(this, pn, 0))

        // install_in and install_on are mutually exclusive. Exactly one is visible, chosen by
        // whether the package is in the selected set, and each gets AdItemClick with its own final
        // argument.
        val inSelected = AppPrefs.isInSelectedPackages(pn)
        val installIn = ViewUtils.requireViewById<Button>(section, R.id.install_in)
        if (!inSelected) {
            installIn.visibility = View.VISIBLE
            installIn.setOnClickListener(AdItemClick(pn, this, context, bdg, 0))
        } else {
            installIn.visibility = View.GONE
        }

        val installOn = ViewUtils.requireViewById<Button>(section, R.id.install_on)
        if (inSelected) {
            installOn.visibility = View.VISIBLE
            installOn.setOnClickListener(AdItemClick(pn, this, context, bdg, 1))
        } else {
            installOn.visibility = View.GONE
        }

        // The runtime_perm group shows when any flag bit is set. The corrupt button gets its
        // listener, with the flags, whether or not the group is visible.
        val permissionFlags = bdg.permissionFlags
        ViewUtils.requireViewById<Group>(section, R.id.runtime_perm)
            .visibility = if (permissionFlags != 0) View.VISIBLE else View.GONE
        ViewUtils.requireViewById<Button>(section, R.id.corrupt)
            .setOnClickListener(MoveClick(this, permissionFlags, bdg, pn))
    }

    /**
     * Called by the stateFlow observer and by onResume. It needs the view created (requireContext,
     * lateinit sections) and the main thread. Each call sets the texts and listeners again from
     * bdg and the two cached preferences.
     */
    fun bindAppDetails(bdg: AppItem) {
        val context = requireContext()
        val section = sizeSection

        // Each "Extra" value is the difference between the all-inclusive and the base figure. For
        // example, if appSizeAll is 120 MB and appSize is 100 MB, appSizeExtra is 20 MB, which is
        // shown in the external column.
        val appSize = bdg.getSize(false, showBreakdown)
        // When supportsExternal is true, most action buttons below are hidden and force_stop is
        // shown instead.
        val storage = bdg.supportsExternal
        val appSizeAll = bdg.getSize(true, showBreakdown)
        val appSizeExtra = appSizeAll - appSize
        val externalSize = bdg.getExternalSize(false)
        val externalSizeAll = bdg.getExternalSize(true)
        val externalSizeExtra = externalSizeAll - externalSize
        val internalSize = bdg.getInternalSize(false)
        val internalSizeAll = bdg.getInternalSize(true)
        val internalSizeExtra = internalSizeAll - internalSize

        val dataDirView = ViewUtils.requireViewById<TextView>(section, R.id.bekap)
        // Two levels above filesDir where they exist, i.e. the app's data directory
        var dataDir: File = context.filesDir
        val parentDir = dataDir.parentFile
        if (parentDir != null) {
            // If filesDir has no grandparent, the parent is used. If it has no parent at all,
            // filesDir itself is shown.
            dataDir = parentDir.parentFile ?: parentDir
        }
        dataDirView.text = dataDir.absolutePath
        ViewUtils.requireViewById<TextView>(section, R.id.cache_before).text =
            FormatUtils.formatSize(2, appSize, false)
        ViewUtils.requireViewById<TextView>(section, R.id.deleted_files).text =
            FormatUtils.formatSize(2, externalSize, false)
        ViewUtils.requireViewById<TextView>(section, R.id.uncompressed).text =
            FormatUtils.formatSize(2, internalSize, false)
        // convert_to shows the sum of the three base sizes, so it matches the three cells above
        // it.
        ViewUtils.requireViewById<TextView>(section, R.id.convert_to).text =
            FormatUtils.formatSize(2, externalSize + appSize + internalSize, false)

        // The external column, with its extras and all-inclusive totals, is shown only when
        // showExternalStorage is true. Otherwise total_1 and hd1 are hidden.
        if (showExternalStorage) {
            ViewUtils.requireViewById<View>(section, R.id.total_1).visibility = View.VISIBLE
            ViewUtils.requireViewById<View>(section, R.id.hd1).visibility = View.VISIBLE
            val pathView = ViewUtils.requireViewById<TextView>(section, R.id.path_hdr)
            // Any Throwable from the environment lookup becomes null, and the heading then falls
            // back to the removable volume label.
            val externalDir: File? = try {
                Environment.getExternalStorageDirectory()
            } catch (e: Throwable) {
                null
            }
            pathView.text = externalDir?.absolutePath ?: SystemStorageUtils.getRemovableVolumeLabel(context, false)

            ViewUtils.requireViewById<TextView>(section, R.id.battery_before).text =
                FormatUtils.formatSize(2, appSizeExtra, false)
            ViewUtils.requireViewById<TextView>(section, R.id.busy_app).text =
                FormatUtils.formatSize(2, externalSizeExtra, false)
            ViewUtils.requireViewById<TextView>(section, R.id.backup_script).text =
                FormatUtils.formatSize(2, internalSizeExtra, false)
            // The extras column total is the sum of the three differences, and volume_hdr below
            // sums the three all-inclusive figures.
            ViewUtils.requireViewById<TextView>(section, R.id.un_bekap).text =
                FormatUtils.formatSize(2, appSizeExtra + externalSizeExtra + internalSizeExtra, false)

            ViewUtils.requireViewById<TextView>(section, R.id.cache).text =
                FormatUtils.formatSize(2, appSizeAll, false)
            ViewUtils.requireViewById<TextView>(section, R.id.deleted_cache).text =
                FormatUtils.formatSize(2, externalSizeAll, false)
            ViewUtils.requireViewById<TextView>(section, R.id.restore).text =
                FormatUtils.formatSize(2, internalSizeAll, false)
            ViewUtils.requireViewById<TextView>(section, R.id.volume_hdr).text =
                FormatUtils.formatSize(2, externalSizeAll + appSizeAll + internalSizeAll, false)
        } else {
            ViewUtils.requireViewById<View>(section, R.id.total_1).visibility = View.GONE
            ViewUtils.requireViewById<View>(section, R.id.hd1).visibility = View.GONE
        }

        // Looked up by a numeric id. The button shows only when supportsExternal is false and the
        // all-inclusive app size is positive, so a zero-size app hides it.
        val sizeAction = ViewUtils.requireViewById<Button>(section, 2131296597)
        if (!storage && appSizeAll > 0L) {
            sizeAction.visibility = View.VISIBLE
            sizeAction.setOnClickListener(ActionClick(this, bdg, 6))
        } else {
            sizeAction.visibility = View.GONE
        }

        val packageManager = context.packageManager
        val info = infoSection

        val versionTime = bdg.versionCode
        // rev is filled only when supportsExternal holds and versionCode is non-zero, formatted
        // like the other dates here. Otherwise its divider is hidden.
        if (storage && versionTime != 0L) {
            ViewUtils.requireViewById<TextView>(info, R.id.rev).text = DateUtils.formatDateTime(
                context, versionTime,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
            )
        } else {
            ViewUtils.requireViewById<View>(info, R.id.divider).visibility = View.GONE
        }
        val lastModifiedTime = bdg.lastUpdateTime
        // version_name reads "name (targetSdk)", for example "2.1 (33)".
        if (storage) {
            ViewUtils.requireViewById<View>(info, R.id.divider4).visibility = View.GONE
        } else {
            ViewUtils.requireViewById<TextView>(info, R.id.versions)
                .text = DateUtils.formatDateTime(
                context, lastModifiedTime,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
            )
            ViewUtils.requireViewById<TextView>(info, R.id.version_name).text =
                bdg.versionName + " (" + bdg.targetSdkVersion + ")"
        }
        val firstInstallTime = bdg.firstInstallTime
        // Shown only when the first-install time is known (non-zero) and differs from the last
        // update. An app never updated has equal times, so its row is hidden.
        if (firstInstallTime != 0L && firstInstallTime != lastModifiedTime) {
            ViewUtils.requireViewById<TextView>(info, R.id.download)
                .text = DateUtils.formatDateTime(
                context, firstInstallTime,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
            )
        } else {
            ViewUtils.requireViewById<View>(info, R.id.divider2).visibility = View.GONE
        }
        val installerLabel = bdg.installerLabel
        // An empty installer label hides divider5. Otherwise the label is shown under a heading
        // taken from entry 7 of app_info_labels.
        if (installerLabel.length == 0) {
            ViewUtils.requireViewById<View>(info, R.id.divider5).visibility = View.GONE
        } else {
            ViewUtils.requireViewById<TextView>(info, R.id.lupgrd).text = installerLabel
            ViewUtils.requireViewById<TextView>(info, R.id.installer_hdr).text =
                context.resources.getStringArray(R.array.app_info_labels)[7]
        }

        val forceStop = ViewUtils.requireViewById<Button>(info, R.id.force_stop)
        if (storage) {
            forceStop.visibility = View.VISIBLE
            forceStop.setOnClickListener(ActionClick(this, bdg, 0))
        } else {
            forceStop.visibility = View.GONE
        }
        val uninstallAll = ViewUtils.requireViewById<Button>(info, R.id.uninstall_all)
        // Shown only for an uninstallable app with supportsExternal false that is not an updated
        // system app.
        if (!storage && bdg.isUninstallable() && !bdg.updatedSystem) {
            uninstallAll.visibility = View.VISIBLE
            uninstallAll.setOnClickListener(ActionClick(this, bdg, 3))
        } else {
            uninstallAll.visibility = View.GONE
        }
        // launch and set_defaults need the same conditions except bdg.enabled, so at most one of
        // them is ever visible.
        val setDefaults = ViewUtils.requireViewById<Button>(info, R.id.launch)
        if (!storage && bdg.isHomeLauncher(packageManager) && bdg.enabled) {
            setDefaults.visibility = View.VISIBLE
            setDefaults.setOnClickListener(ActionClick(this, bdg, 4))
        } else {
            setDefaults.visibility = View.GONE
        }
        val setDefaults2 = ViewUtils.requireViewById<Button>(info, R.id.set_defaults)
        if (!storage && bdg.isHomeLauncher(packageManager) && !bdg.enabled) {
            setDefaults2.visibility = View.VISIBLE
            setDefaults2.setOnClickListener(ActionClick(this, bdg, 5))
        } else {
            setDefaults2.visibility = View.GONE
        }
        // busy_apps gets its listener on every bind, whatever supportsExternal says.
        ViewUtils.requireViewById<Button>(info, R.id.busy_apps)
            .setOnClickListener(ToggleClick(this, bdg, info, 2))

        val launcher = ViewUtils.requireViewById<Button>(info, R.id.launcher)
        if (!storage && bdg.hasLaunchIntent(packageManager)) {
            launcher.visibility = View.VISIBLE
            // The button text comes from entry 2 of the data_dirs array, not from the layout.
            launcher.text = context.resources.getStringArray(R.array.data_dirs)[2]
            launcher.setOnClickListener(AppItemClick(context, bdg, 1))
        } else {
            launcher.visibility = View.GONE
        }
        val accessibility = ViewUtils.requireViewById<Button>(info, R.id.accessibility)
        if (!storage && bdg.isAccessibilityService(packageManager)) {
            accessibility.visibility = View.VISIBLE
            accessibility.setOnClickListener(ToggleClick(context, bdg, this))
        } else {
            accessibility.visibility = View.GONE
        }
        val toggleSetting = ViewUtils.requireViewById<Button>(info, R.id.opt_lch)
        // opt_lch depends only on canToggle, not on supportsExternal.
        if (bdg.canToggle) {
            toggleSetting.visibility = View.VISIBLE
            toggleSetting.setOnClickListener(ToggleClick(this, bdg, context, 1))
        } else {
            toggleSetting.visibility = View.GONE
        }

        val actions = actionSection
        val history = ViewUtils.requireViewById<Button>(actions, R.id.launch_ly)
        if (!storage) {
            // launch_ly shows only when supportsExternal is false and ArchivalSupport reports it
            // is available.
            if (ArchivalSupport.isAvailable()) {
                history.visibility = View.VISIBLE
                history.setOnClickListener(ActionClick(this, bdg, 1))
            } else {
                history.visibility = View.GONE
            }
        } else {
            history.visibility = View.GONE
        }
        // iv2 and move_ender are wired on every bind, with no visibility checks.
        ViewUtils.requireViewById<Button>(actions, R.id.iv2)
            .setOnClickListener(AppItemClick(context, bdg, 0))
        ViewUtils.requireViewById<Button>(actions, R.id.move_ender)
            .setOnClickListener(ActionClick(this, bdg, 2))

        // Runs after the other sections and decides the move section's visibility on its own.
        bindMoveButtons(context, bdg)

        // Each bind with supportsExternal false launches a new AppInfoTask with final argument 1
        // on the main dispatcher in the lifecycle scope.
        if (storage) {
            summarySection.visibility = View.GONE
        } else {
            LifecycleScope.launch(ScopeUtils.lifecycleScope(this), CoroutineDispatchers.mainDispatcher, 0,
                AppInfoTask(this, context, bdg, null, 1), 2)
        }

        // On Oreo and later, another AppInfoTask, with final argument 0, is started through
        // launchOnLifecycle on every bind.
        if (ActivityResultUtil.isOreoOrLater()) {
            LifecycleScope.launchOnLifecycle(this, AppInfoTask(this, context, bdg, null, 0))
        }
    }
}
