/*
 * Base fragment for a selectable list of app entries with their sizes; subclasses bind row texts
 * and handle clicks and per-item actions. onViewCreated sets up the list and observes the view
 * model's app and group lists and the sort settings, while sortItems sorts off the main thread and
 * reloadItems swaps the shared items list under its lock. Selection is kept as package names in
 * selectedPackages, and every change goes through updateSelectionUi, which refreshes the
 * action-mode title, informs a SelectionHost activity and calls onSelectionCountChanged. The
 * selection and whether an action mode was open are saved in the instance state and restored in
 * onViewCreated.
 */
package unnamed


import com.lorsaza.gphone.app2sd.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lorsaza.gphone.app2sd.group.ui.ManageAppGroupsWnd
import com.lorsaza.gphone.app2sd.wnd.PrefWnd
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

abstract class CacheListFragment : BaseFragment2() {
    companion object {
        /**
         * Both Bundle keys are prefixed with this class name, so they don't clash with other
         * entries in the same Bundle.
         */
        private val KEY_SELECTED_PACKAGES = CacheListFragment::class.java.name + ".s"
        private val KEY_ACTION_MODE = CacheListFragment::class.java.name + ".a"
    }

    /**
     * Scoped to the host activity, so fragments of the same activity share its app and group data
     * and its cache.
     */
    val viewModel: AppListViewModel by activityViewModels()

    /**
     * Non-null while a contextual action mode is shown; startActionMode checks it to avoid opening
     * a second one, and onSaveInstanceState records whether it is set.
     */
    var actionMode: ActionMode? = null

    var title: String? = null

    private val m_tvEmpty: TextView by bindView(this, R.id.empty_view)
    private val m_vProgress: ProgressBar by bindView(this, R.id.progress_view)
    val m_rv: RecyclerView by bindView(this, R.id.list_view)

    private val adapter: AppListAdapter by lazy { AppListAdapter(this) }

    val statsModel: StatsLoader by lazy {
        StatsLoader(this)
    }

    /**
     * reloadItems replaces the contents in one synchronized block, so code that locks this list
     * never sees it half-filled.
     */
    val items = ArrayList<AppEntry2>()
    /**
     * Holds package names, so an app is selected at most once; names with no cache entry are
     * skipped when sizes are summed.
     */
    val selectedPackages: MutableSet<String> = SetFactory.getInstance().newSet()

    val sizeSorter = KeyComparator(0)
    val onSelectionChanged = ComparatorByKind(this, 1)
    val onDataLoaded = ComparatorByKind(this, 2)
    val onActionStart = ComparatorByKind(this, 0)
    val onActionUpdate = ComparatorByKind(this, 4)
    val nameSorter = KeyComparator(3)
    val dateSorter = KeyComparator(1)
    val onStatsChanged = ComparatorByKind(this, 3)
    val countSorter = KeyComparator(2)

    protected abstract fun bindItemTexts(item: AppEntry2,
                                         primaryView : TextView, secondaryView : TextView)

    /**
     * Invoked when the number of selected items changes.
     * This also gets called when restoring the instance state.
     */
    open fun onSelectionCountChanged(selectedCount: Int) {
    }

    protected abstract fun onItemClicked(item: AppEntry2)
    protected abstract fun onItemAction(item: AppEntry2, view: View)

    open fun onCreateExtraMenu(menu: Menu) : Boolean {
        return false
    }

    open fun onExtraMenuItemSelected(item: MenuItem) {
    }

    open fun getListType(): Int {
        return 0
    }

    open fun onListReady() {
    }

    open fun onListUpdated() {
    }

    /** Re-sorts the items in place; returns false when no sorting was needed. */
    suspend fun reloadItems(): Boolean {
        // Sorting finishes on a background dispatcher before the lock is taken, so the list is
        // held only for the copy.
        val list = sortItems(items, true) ?: return false
        synchronized(items) {
            items.clear()
            items.addAll(list)
        }
        return true
    }

    fun selectAllItems(select: Boolean) {
        if (select) {
            for (item in items) {
                selectedPackages.add(item.packageName)
            }
        } else {
            // Clears every selected package, including any that are not in the current items.
            selectedPackages.clear()
        }
        // In both branches the title, host count and subclass hook are refreshed before every row
        // is rebound.
        updateSelectionUi()
        adapter.notifyDataSetChanged()
    }

    fun getAppCacheInfo(packageName: String): AppEntry? {
        return viewModel.cache[packageName]
    }

    fun updateActionModeTitle(mode: ActionMode) {
        // The title is the selection count, and the subtitle sums one size per selected app,
        // chosen by sort mode (1 data, 2 cache, 3 app, otherwise total). For example, two apps
        // with 10 MB and 5 MB of cache in mode 2 give title "2" and a subtitle of 15 MB.
        mode.title = selectedPackages.size.toString()
        var total = 0L
        if (selectedPackages.isNotEmpty()) {
            val sortMode = SortSettings.sortMode()
            val includeExt = SortSettings.includeExternalSize
            val ignoreTiny = SortSettings.ignoreTinyCache
            for (pkg in selectedPackages) {
                val info = getAppCacheInfo(pkg) ?: continue
                total += when (sortMode) {
                    1 -> info.dataSize(includeExt)
                    2 -> info.cacheSize(includeExt, ignoreTiny)
                    3 -> info.appSize(includeExt)
                    else -> info.totalSize(includeExt)
                }
            }
        }
        // A negative total shows a fixed string resource instead of a size; an empty selection
        // leaves total at 0, which is formatted as a size.
        mode.subtitle = if (total < 0L) getString(2131886149) else AppUtils.formatSize(2, total, false)
    }

    /**
     * Gathers the AppInfo of every group member whose groupId matches the item's, in groupMembers
     * order, skipping members missing from appInfos.
     */
    fun getItemsOfGroup(item: AppEntry2): ArrayList<AppInfo> {
        val vm = viewModel
        val result = ArrayList<AppInfo>()
        for (member in vm.groupMembers) {
            if (member.groupId == item.groupId) {
                val info = vm.appInfos.get(member.packageName)
                if (info != null) {
                    result.add(info)
                }
            }
        }
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(2131493639, container, false)
    }

    fun onItemCheckedChanged(item: AppEntry2, checked: Boolean) {
        val pkg = item.packageName
        if (checked) {
            selectedPackages.add(pkg)
        } else {
            selectedPackages.remove(pkg)
        }
        updateSelectionUi()
        adapter.notifyDataSetChanged()
        // Removing the last selection closes the action mode; any other change ensures one is
        // open, because startActionMode returns early when one already exists.
        if (selectedPackages.size == 0) {
            actionMode?.finish()
            return
        }
        startActionMode()
    }

    fun updateSelectionUi() {
        val act = activity
        if (act != null) {
            actionMode?.let {
                updateActionModeTitle(it)
                it.invalidate()
            }
            if (act is SelectionHost) {
                act.updateSelectedCount(selectedPackages.size)
            }
        }
        // Runs even when the fragment has no activity, so subclasses hear about every count
        // change, including restores.
        onSelectionCountChanged(selectedPackages.size)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val listHelper = ListViewHelper(3, m_rv, true)
        LifecycleLaunchers.launchRepeating(viewLifecycleOwner, Lifecycle.State.STARTED) {
            listHelper.collect(this@CacheListFragment)
        }
        m_rv.apply {
            setHasFixedSize(true)
            layoutManager = blLinearLayoutManager(0)
            // Only GroupListFragment subclasses get a divider between rows.
            if (this@CacheListFragment is GroupListFragment) {
                val divider = DividerDecoration(context, 1,
                    resources.getDimension(R.dimen.divider_width_i).toInt(), 0)
                divider.needDraw = true
                addItemDecoration(divider)
            }
            adapter = this@CacheListFragment.adapter
            addOnScrollListener(ListScrollListener(1, this@CacheListFragment))
        }
        // Starts in the loading state: the list is INVISIBLE rather than GONE, so it keeps its
        // layout while the progress bar shows.
        m_rv.visibility = View.INVISIBLE
        m_tvEmpty.visibility = View.GONE
        m_vProgress.visibility = View.VISIBLE

        activity?.let {
            val navBarVisibility = if (it is blBaseGgFrgWnd) {
                it.HasVisibleTransparentNavigationBarAtBottom()
            } else {
                SysUtils.hasTransparentNavigationBar(it)
            }
            // With a transparent navigation bar, the list gets bottom padding equal to the bar
            // height so its last rows are not covered.
            if (navBarVisibility) {
                UiUtils.addBottomPadding(m_rv, NavigationBarUtils.getHeight(it))
            }
        }

        // The action mode is restarted before the selection is restored, so its first title reads
        // "0"; updateSelectionUi then corrects it when the saved list is non-empty.
        savedInstanceState?.apply {
            if (getBoolean(KEY_ACTION_MODE)) {
                startActionMode()
            }
            getStringArrayList(KEY_SELECTED_PACKAGES)?.let {
                if (it.isNotEmpty()) {
                    selectedPackages.addAll(it)
                    updateSelectionUi()
                }
            }
        }

        val owner = viewLifecycleOwner
        // Both observers are bound to viewLifecycleOwner, so they are removed with the view and
        // attached again in the next onViewCreated.
        viewModel.appList.observe(owner, ObserverAdapter(ViewModelCallback(this, 0), 3))
        viewModel.groupList.observe(owner, ObserverAdapter(ViewModelCallback(this, 1), 3))

        // One observer instance handles both sort-type and reverse-order changes, told apart by
        // the kind passed to each callback.
        val settingsObserver = SortSettingsObserver(this, this)
        SortSettings.sortType.observe(owner, ObserverAdapter(SortSettingsCallback(settingsObserver, 0), 3))
        SortSettings.reverseSort.observe(viewLifecycleOwner,
            ObserverAdapter(SortSettingsCallback(settingsObserver, 1), 3))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The selection is saved even when empty; the action-mode flag is written only when a mode
        // is open, and getBoolean reads a missing key as false.
        outState.putStringArrayList(KEY_SELECTED_PACKAGES, ArrayList(selectedPackages))
        if (actionMode != null) {
            outState.putBoolean(KEY_ACTION_MODE, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // The size preferences are re-read on every resume, and SortSettings is written only when
        // a value differs; ignore_tiny_cache2 defaults to true.
        val includeExt = PrefWnd.isIncludeExternalSize(context)
        if (includeExt != SortSettings.includeExternalSize) {
            SortSettings.includeExternalSize = includeExt
        }
        val ignoreTiny = AppContextProvider.getPrefs(context).getBoolean("ignore_tiny_cache2", true)
        if (ignoreTiny != SortSettings.ignoreTinyCache) {
            SortSettings.ignoreTinyCache = ignoreTiny
        }
        // The stats loader starts on each resume but is cancelled only in onDestroy.
        statsModel.start()
    }

    override fun onDestroy() {
        statsModel.cancel()
        super.onDestroy()
    }

    /**
     * Picks the row's info text by sort mode: 0 gives the total size; 1 to 3 give a size prefixed
     * d:, c: or a:; 5 and 6 give the time since install or update; 7 gives the label; 8 gives the
     * installer name on R and later. Any other case, including 8 on older versions, falls back to
     * the package name. For example, mode 2 gives "c:" followed by the formatted cache size.
     */
    fun getItemInfoText(item: AppEntry2, stats: AppEntry): String {
        val pkg = item.packageName
        when (SortSettings.sortMode()) {
            0 -> return AppUtils.formatSize(2, stats.totalSize(SortSettings.includeExternalSize), false)
            1 -> return "d:" + AppUtils.formatSize(2, stats.dataSize(SortSettings.includeExternalSize), false)
            2 -> return "c:" + AppUtils.formatSize(2,
                stats.cacheSize(SortSettings.includeExternalSize, SortSettings.ignoreTinyCache), false)
            3 -> return "a:" + AppUtils.formatSize(2, stats.appSize(SortSettings.includeExternalSize), false)
            5 -> return TimeFormatter.formatElapsed(requireContext(), item.installTime, System.currentTimeMillis())
            6 -> return TimeFormatter.formatElapsed(requireContext(), item.updateTime, System.currentTimeMillis())
            7 -> return stats.label
            8 -> if (SysUtils.isAtLeastR()) {
                return InstallerUtils.getInstallerName(requireContext(), pkg)
            }
        }
        return pkg
    }

    /** Returns the sorted items, or null when the default order needs no sorting. */
    suspend fun sortItems(list: List<AppEntry2>, force: Boolean): List<AppEntry2>? {
        val mode = SortSettings.sortMode()
        // The cast needs reverseSort to hold a Boolean.
        val reverse = SortSettings.reverseSort.value as Boolean
        // Mode 4 in ascending order counts as needing no sorting unless force is set; mode 4
        // reversed is still sorted.
        if (mode == 4 && !reverse && !force) {
            return null
        }
        // The sort runs on Dispatchers.Default so large lists do not block the main thread, and
        // the result comes back to the caller's dispatcher.
        return withContext(Dispatchers.Default) {
            AppListSorter.sort(list, mode, this@CacheListFragment, reverse)
        }
    }

    fun startActionMode() {
        if (actionMode != null) {
            return
        }
        // The cast requires the host activity to be a BaseActivity.
        val act = requireActivity() as BaseActivity
        // If no mode is returned, actionMode stays null and the next selection change tries again.
        val mode = act.startSupportActionMode(SelectionActionModeCallback(2, this))
        if (mode != null) {
            updateActionModeTitle(mode)
        }
        actionMode = mode
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        MenuUtils.enableGroupDividers(menu)
        inflater.inflate(R.menu.cache_clean, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val act = activity ?: return false

        if (item.itemId == R.id.menu_cache_manage_group) {
            val intent = Intent(act, ManageAppGroupsWnd::class.java)
            act.startActivity(intent)
            return true
        }

        if (item.itemId == R.id.menu_cache_manage_app_group) {
            WndLauncher.startEditAppsOfGroups(act)
            return true
        }

        if (item.itemId == R.id.menu_cache_exclude) {
            val fm = childFragmentManager
            if (fm.findFragmentByTag("bzm") == null) {
                // The exclude dialog opens only when an activity exists and blBaseGgFrgWnd.isShown
                // returns false, and the "bzm" tag check keeps a second copy from opening.
                val skipExclude = activity?.let { blBaseGgFrgWnd.isShown(it) } != false
                if (!skipExclude) {
                    UiUtils.showDialog(this, CacheExcludeDialog(), fm, "bzm")
                }
            }
            return true
        }

        if (item.itemId == R.id.menu_cache_sort_ascend) {
            // The checked state and the stored value both become the inverse of the stored
            // reverse_sort value, so each tap flips it: a stored false becomes true and is pushed
            // to SortSettings.reverseSort.
            val isAscend = !AppContextProvider.getPrefs(act).getBoolean("reverse_sort", false)
            item.isChecked = isAscend
            val editor = AppContextProvider.getPrefs(AppUtils.getAppContext()).edit()
            editor.putBoolean("reverse_sort", isAscend)
            editor.apply()
            SortSettings.reverseSort.set(isAscend, true)
            return true
        }

        if (item.itemId == R.id.menu_cache_sort) {
            // The sort dialog is shown from a coroutine tied to this fragment's lifecycle.
            LifecycleLaunchers.launch(this) {
                SortDialog.show(this@CacheListFragment)
            }
            return true
        }

        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val reverseSort = menu.findItem(R.id.menu_cache_sort_ascend)
        // Keeps the check mark in step with the current reverse-sort value each time the menu is
        // prepared.
        reverseSort.isChecked = SortSettings.reverseSort.value as Boolean
    }
}
