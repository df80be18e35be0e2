/*
 * Configuration screen for a home-screen widget. It reads the widget id from the launching intent
 * and loads that widget's saved settings. It fills a spinner with app groups that its view model
 * loads off the main thread. The view model starts a readiness check on creation and on every
 * refresh, then posts the loaded groups to groups. The activity observes groups to rebuild the
 * spinner and reselect the saved group id. On pause, the chosen group, title text and checkbox are
 * written back into the settings and saved on a background dispatcher.
 */
package com.lorsaza.gphone.app2sd.widget.ClearCache

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.lorsaza.gphone.app2sd.wnd.LicWnd

import java.util.ArrayList

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdFragmentBase
import unnamed.AnalyticsTracker
import unnamed.AppDispatchers
import unnamed.SelectableItem as AppGroup
import unnamed.AsyncLoader
import unnamed.NavigationBarHelper as ExtraSpace
import unnamed.NavBarGroup as ExtraSpaceGroup
import unnamed.AppState
import unnamed.IntMixer
import unnamed.ObservableValue
import unnamed.NavBarItem as ViewSpace
import unnamed.WidgetCacheState as WidgetClearCacheSettings

public class WidgetClearCacheConfWnd : AdFragmentBase() {
    public class ConfViewModel : AsyncLoader("_group") {
        public val groups: ObservableValue<List<AppGroup>> = ObservableValue()

        init {
            viewModelScope.launch(AppDispatchers.primary) { CacheCheckCoroutine(this@ConfViewModel).run(this) }
        }

        /**
         * Returns false without loading when tryStart refuses. Otherwise it loads on the database
         * dispatcher and calls reset only after the load has returned, then passes the loader's
         * result back.
         */
        suspend fun checkAndRefresh(): Boolean {
            if (!tryStart()) return false
            val loaded = withContext(AppDispatchers.database) {
                AppListLoader(this@ConfViewModel).load()
            }
            reset()
            return loaded
        }

        override fun refresh() {
            viewModelScope.launch(AppDispatchers.primary) { CacheCheckCoroutine(this@ConfViewModel).run(this) }
        }
    }

    private val viewModel: ConfViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent lacks the extra, which makes onCreate
     * finish at once and onPause skip saving.
     */
    val appWidgetId: Int by lazy { intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) }

    /**
     * First read in onCreate after the widget id check, so settings are only loaded for a valid
     * id.
     */
    private val settings: WidgetClearCacheSettings by lazy { IntMixer.loadState(this, appWidgetId) }

    /**
     * Group id to reselect whenever a new list arrives. It starts from the saved settings and then
     * follows each user pick in the spinner.
     */
    var selectedId: Long = 0

    val spinner: Spinner by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Spinner>(2131297504)!!
    }

    private val appWidgetManager: AppWidgetManager by lazy { AppWidgetManager.getInstance(this) }

    private val pathEdit: EditText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<EditText>(2131297974)!!
    }

    private val checkBox: CheckBox by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<CheckBox>(2131297200)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131494332)
        // Nothing can be configured without a widget id, so the activity closes before touching
        // views or settings and never reaches setResult.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        val navBarView = requireView<View>(2131297864)
        if (ShowTransparentNavigationBar(navBarView, null)) {
            val topSpace = ViewSpace(requireView(2131296338), 3, false)
            val extraSpaces = arrayOf<ExtraSpace>(ViewSpace(requireView(2131297734), 3, true))
            // add the spacing group only once
            var group: ExtraSpaceGroup? = null
            for (space in m_oAddExtraSpaces) {
                if (space is ExtraSpaceGroup) {
                    group = space
                    break
                }
            }
            if (group == null) {
                m_oAddExtraSpaces.add(ExtraSpaceGroup(topSpace, extraSpaces))
            }
        }
        SetSupportActionBar(2131297866)
        // The license window is shown on top, but setup of this screen still continues.
        if (AppState.instance.licenseCheckFailed.get()) {
            LicWnd.show(this)
        }
        // Starts empty. updateSpinner fills it each time the view model posts groups.
        val adapter = ArrayAdapter<Any>(this, android.R.layout.simple_spinner_item, ArrayList<Any>())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        selectedId = settings.groupId
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A null parent or an item that is not an AppGroup is ignored, which keeps the
                // previous selectedId.
                val group = parent?.getItemAtPosition(position) as? AppGroup ?: return
                selectedId = group.id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Each posted list rebuilds the spinner while this activity's lifecycle allows
        // observation.
        viewModel.groups.observe(this) { updateSpinner(it) }
        pathEdit.setText(settings.title)
        checkBox.isChecked = settings.loadComplete
        AnalyticsTracker.trackPage(this, "/WidgetClearCacheConf")
        // Set at the end of onCreate so the host gets OK with the widget id even if the user
        // leaves without changing anything.
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
    }

    /**
     * Change notifications are held back during clear and addAll so the adapter sends one
     * notification. The index is taken from the new list: if selectedId 7 sits at position 2,
     * position 2 is selected; if the id is absent, the index is -1 and the spinner keeps its own
     * selection.
     */
    private fun updateSpinner(list: List<AppGroup>) {
        @Suppress("UNCHECKED_CAST")
        val index = (spinner.adapter as ArrayAdapter<AppGroup>).run {
            setNotifyOnChange(false)
            clear()
            addAll(list)
            notifyDataSetChanged()
            list.indexOfFirst { it.id == selectedId }
        }
        if (index >= 0) {
            spinner.setSelection(index)
        }
    }

    override fun onPause() {
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // With no selection this falls back to position 0. An unselected spinner over a loaded
            // list therefore saves the first group's id, while an empty or not yet loaded list
            // saves 0.
            val index = spinner.selectedItemPosition.takeIf { it != AdapterView.INVALID_POSITION } ?: DEFAULT_INDEX
            val list = viewModel.groups.value ?: emptyList()
            val groupId = if (index in list.indices) list[index].id else 0L
            val path = pathEdit.text.toString()
            val cc = checkBox.isChecked
            settings.apply {
                this.groupId = groupId
                this.title = path
                this.loadComplete = cc
            }
            // The application context is handed to the background save instead of the activity
            // itself.
            val context = applicationContext
            lifecycleScope.launch(AppDispatchers.background) {
                settings.save(context)
            }
        }
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The ad event is logged only when GetResumeFragmentsCalledCount returns 1, not on later
        // resumes.
        if (GetResumeFragmentsCalledCount() == 1) {
            logAdEvent("/Ad/WidgetClearCacheConf")
        }
    }
}
