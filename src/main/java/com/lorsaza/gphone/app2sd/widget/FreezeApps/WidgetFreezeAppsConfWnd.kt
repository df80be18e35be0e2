/*
 * Configures a freeze-apps home-screen widget: it reads the widget id from the launching intent,
 * loads that widget's stored settings, and fills a group spinner and a title field from them.
 * Groups come from GroupViewModel, which loads them from the app database on the IO dispatcher and
 * publishes them through an observable that the activity watches to refill the spinner. The field
 * selectedGroupId carries the user's choice between the spinner listener and that observer, so a
 * reloaded list keeps the same group selected. In onPause the chosen group and title are written
 * back into the settings object and saved on the default dispatcher.
 */
package com.lorsaza.gphone.app2sd.widget.FreezeApps

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.app2sd.R
import com.lorsaza.gphone.app2sd.group.MyAppsDb
import com.lorsaza.gphone.app2sd.wnd.LicWnd
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdFragmentBase
import unnamed.AnalyticsTracker
import unnamed.AppState
import unnamed.AsyncLoader
import unnamed.awaitReady
import unnamed.CoroutineDispatchers
import unnamed.SelectableItem as Group
import unnamed.NavBarItem
import unnamed.NavBarGroup as NavBarItemGroup
import unnamed.ObservableValue
import unnamed.AppHelpers

class WidgetFreezeAppsConfWnd : AdFragmentBase() {
    companion object {
        const val INVALID_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID
    }

    private val viewModel: Lazy<GroupViewModel> = viewModels()
    /**
     * Read once, on first access; a launch without the extra yields INVALID_WIDGET_ID, which makes
     * onCreate finish at once and onPause skip saving.
     */
    private val appWidgetIdLazy = lazy { intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, INVALID_WIDGET_ID) }
    /**
     * Keyed by appWidgetId, so it is only touched after onCreate has confirmed the id is valid.
     */
    private val settingsLazy = lazy { AppHelpers.loadWidgetPreferences(this, appWidgetId) }
    /**
     * Must not be read before setContentView, since findViewById would return null and the !!
     * would throw.
     */
    private val groupSpinnerLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<Spinner>(R.id.conf_group)!! }
    private val lazyState = lazy { findViewById<EditText>(R.id.conf_edit) }
    private val noteEditTextLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.conf_edit)!! }
    /**
     * Seeded from the stored settings, updated on each spinner selection, and used to reselect the
     * same group whenever the list is replaced.
     */
    private var selectedGroupId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wnd_freeze_widget_conf)
        // Checked before any settings access, so no preferences are loaded for an unusable id.
        if (INVALID_WIDGET_ID == appWidgetId) {
            finish()
            return
        }

        val appBar = requireView<View>(R.id.app_bar)
        if (ShowTransparentNavigationBar(appBar, null)) {
            val bottomWrapper = requireView<View>(R.id.f_pause_layout)
            val bottomNavBar = NavBarItem(bottomWrapper, 3, false)
            val topWrapper = requireView<View>(R.id.app_bar_layout)
            val topNavBar = NavBarItem(topWrapper, 3, true)
            // the extra spaces are added only once
            if (m_oAddExtraSpaces.filterIsInstance<NavBarItemGroup>().take(1).isEmpty()) {
                m_oAddExtraSpaces.add(NavBarItemGroup(bottomNavBar, arrayOf(topNavBar)))
            }
        }

        SetSupportActionBar(R.id.toolbar)
        if (AppState.pro.flag.get()) {
            LicWnd.start(this)
        }

        val spinner = groupSpinner
        val spinnerAdapter = ArrayAdapter<Group>(this, android.R.layout.simple_spinner_item, mutableListOf())
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = spinnerAdapter
        // Set before the observer is registered, so the first delivered list already selects the
        // stored group.
        selectedGroupId = settingsLazy.value.groupId
        groupSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selections fired before the groups have loaded are ignored.
                val groupList = viewModel.value.groups.value ?: return
                if (position in groupList.indices) {
                    selectedGroupId = groupList[position].id
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        val groupsLiveData = viewModel.value.groups
        groupsLiveData.observe(this) { appliedList ->
            val spinner = groupSpinner
            @Suppress("UNCHECKED_CAST")
            val adapter = spinner.adapter as? ArrayAdapter<Group> ?: return@observe
            adapter.clear()
            adapter.addAll(appliedList)
            val findId = selectedGroupId
            // With loaded ids [5, 9, 12] and findId 9 this selects position 1; with findId 7
            // indexOfFirst gives -1, so it falls back to position 0, the first group.
            spinner.setSelection(appliedList.indexOfFirst { group -> group.id == findId }.takeIf { pos -> pos >= 0 } ?: 0)
        }

        noteEditTextLazy.value.setText(settingsLazy.value.title)

        AnalyticsTracker.trackScreen(this, "/WidgetFreezeAppsConf")
        Intent().also {
            it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Set in onCreate, so the host receives RESULT_OK with the widget id however the
            // screen is then left.
            setResult(RESULT_OK, it)
        }
    }

    override fun onPause() {
        if (INVALID_WIDGET_ID != appWidgetId) {
            // INVALID_POSITION, as with an empty adapter, is mapped to position 0.
            val selectedGroupPosition = groupSpinner.let {
                val selectedGroupPosition = it.selectedItemPosition
                if (AdapterView.INVALID_POSITION == selectedGroupPosition) {
                    0
                } else {
                    selectedGroupPosition
                }
            }

            // Shadows the field; an unloaded list or an out-of-range position yields group id 0.
            val selectedGroupId = viewModel.value.groups.value?.takeIf { selectedGroupPosition in it.indices }?.get(selectedGroupPosition)?.id ?: 0L
            val note = noteEditTextLazy.value.text.toString()
            settingsLazy.value.let {
                it.groupId = selectedGroupId
                it.title = note
            }
            val appContext = this.applicationContext
            // The application context is captured for the save instead of the activity.
            lifecycleScope.launch(CoroutineDispatchers.defaultDispatcher) {
                settingsLazy.value.save(appContext)
            }
        }

        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Logs the ad event only when the call counter reads 1.
        if (1 == GetResumeFragmentsCalledCount()) {
            logAdEvent("/Ad/WidgetFreezeAppsConf")
        }
    }

    val groupSpinner: Spinner
        get() {
            return groupSpinnerLazy.value
        }

    val appWidgetId: Int
        get() {
            return appWidgetIdLazy.value
        }

    /**
     * tryStart gates each load and reset runs after it finishes, so a load requested while another
     * is running returns false.
     */
    class GroupViewModel : AsyncLoader("_group") {
        val groups = ObservableValue<List<Group>>()

        suspend fun loadGroups(): Boolean {
            if (!tryStart()) {
                return false
            }
            return withContext(CoroutineDispatchers.ioDispatcher) {
                @Suppress("UNCHECKED_CAST")
                val groupList = withContext(CoroutineDispatchers.ioDispatcher) { MyAppsDb.get() }.groupDao().all as List<Group>
                groups.postValue(groupList)
                true
            }.also {
                reset()
            }
        }

        /**
         * Starts the first load when the view model is created, after awaitReady, and skips it if
         * the scope was cancelled while waiting.
         */
        init {
            viewModelScope.launch(CoroutineDispatchers.mainDispatcher) {
                awaitReady()
                if (isActive) {
                    loadGroups()
                }
            }
        }

        /**
         * Repeats the init sequence for each reload request.
         */
        override fun refresh() {
            viewModelScope.launch(CoroutineDispatchers.mainDispatcher) {
                awaitReady()
                if (isActive) {
                    loadGroups()
                }
            }
        }
    }
}
