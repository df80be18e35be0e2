/*
 * Shows a searchable list of apps with a toolbar menu and a group spinner. The start text comes
 * from the host intent and is fed to search, which looks apps up on the IO dispatcher through the
 * actions object, then pushes the result into the adapter and switches the progress, empty and
 * list views. pendingJob holds the one running lookup: every new query and onStop cancel it, and
 * onStart repeats the current query if it was cancelled. After the view is created, the group
 * spinner is matched to the stored group id.
 */
package com.lorsaza.gphone.app2sd.widget.FindApps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsaza.gphone.app2sd.R
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppGroupPrefs
import unnamed.BaseFragment
import unnamed.ExtraSpace
import unnamed.FindAppsActions
import unnamed.FindAppsAdapter
import unnamed.FindAppsMenuClickListener
import unnamed.FindAppsViewModel
import unnamed.PauseResumeHandler
import unnamed.bindView
import unnamed.launchOnViewLifecycle

class FindAppsFrg : BaseFragment() {
    private val viewModel by viewModels<FindAppsViewModel>()
    private val m_tbTop: Toolbar by bindView(R.id.tb_top)

    private val m_vProgress: ProgressBar by bindView(R.id.pg_progress)
    private val m_rvList: RecyclerView by bindView(RID_LIST)
    private val m_vEmpty: View by bindView(R.id.empty)
    private val m_vSearch: SearchView by bindView(R.id.sv_search)
    private val m_spGroup: Spinner by bindView(R.id.sp_group)

    private val action by lazy {
        FindAppsActions(this)
    }
    private val events by lazy {
        PauseResumeHandler(this)
    }
    private var adapter: FindAppsAdapter? = null

    /**
     * Set only by search; null until the first query runs.
     */
    private var pendingJob: Job? = null
    /**
     * Becomes "" when there is no activity or the intent has no such extra, so the first search
     * lists apps for an empty query.
     */
    private var initTxt: String? = null

    companion object {
        private const val RID_LIST = 0x7f090470
        /** The list's id, which FindAppsWnd pads for the navigation bar. */
        const val rvListId = RID_LIST
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ab_find_apps, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation bar padding is added only when the host is this window type and reports a
        // transparent navigation bar; other hosts skip it.
        val host = activity
        if (host is blBaseGgFrgWnd) {
            if (host.GetShowTransparentNavigationBarResult()) {
                //  Hook for transparent navigation bar.
                host.m_oAddExtraSpaces.add(ExtraSpace(m_rvList, 3, true))
            }
        }

        initTxt = activity?.intent?.getStringExtra("init_txt") ?: ""

        val context = requireContext()

        //  Complete initialization of the toolbar instance.
        m_tbTop.apply {
            inflateMenu(R.menu.mn_find_apps)
            setOnMenuItemClickListener(FindAppsMenuClickListener(context))
        }

        adapter = FindAppsAdapter(action)
        m_rvList.layoutManager = LinearLayoutManager(context)
        m_rvList.adapter = adapter
        // The query is set before the listener is attached, so this does not start a search. The
        // explicit call below runs the single initial search.
        m_vSearch.setQuery(initTxt, false)
        m_vSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                search(query)
                return true
            }

            // Every keystroke starts a new search. Typing "ab" launches two lookups, and the first
            // is cancelled by the second.
            override fun onQueryTextChange(newText: String): Boolean {
                search(newText)
                return true
            }
        })
        search(initTxt ?: "")

        launchOnViewLifecycle(this, Lifecycle.State.CREATED) {
            updateGroupSelection()
        }
    }

    /**
     * Lists the apps that match [query]; a new query cancels the search still running. The
     * progress shows while it runs, the empty text when nothing matches.
     */
    fun search(query: String) {
        pendingJob?.cancel()
        m_vProgress.visibility = View.VISIBLE
        // The job is tied to the view lifecycle, so it stops with the view. Its body runs on the
        // main dispatcher, so the view updates after withContext happen on the UI thread.
        pendingJob = viewLifecycleOwner.lifecycleScope.launch {
            val apps = withContext(Dispatchers.IO) { action.findApps(query) }
            adapter?.submit(apps)
            m_vProgress.visibility = View.INVISIBLE
            m_vEmpty.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
            m_rvList.visibility = if (apps.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Moves the group spinner to the stored group, or to -1 if that group is not listed.
     */
    suspend fun updateGroupSelection() {
        val oldPos = m_spGroup.selectedItemPosition
        val vm = viewModel
        val groupId = AppGroupPrefs.getSelectedGroupId().value
        val groups = vm.groups.value ?: emptyList()
        // Stored id 9 with groups [5, 9] gives 1. An id that is not listed, or an empty list,
        // gives -1.
        val pos = groups.indexOfFirst { it.id == groupId }
        // setSelection is skipped when the spinner is already at that position.
        if (pos != oldPos) {
            m_spGroup.setSelection(pos)
        }
    }

    override fun onPause() {
        events.pause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // A search that finished normally is not cancelled, so it is not repeated. Only one cut
        // off by onStop or by a newer query reruns, using the text now in the search view.
        if (pendingJob?.isCancelled == true) {
            search(m_vSearch.query.toString())
        }
    }

    override fun onStop() {
        pendingJob?.cancel()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        events.resume()
    }
}
