/*
 * Builds a screen for clearing app caches: three group panels, a group spinner, a clear-cache
 * button and an entry for ignored apps. onCreateView tags the three panels 0 to 2 and stores each
 * panel with its title, icon and manage views in parallel lists that share that index.
 * onViewCreated sets up the spinner and click listeners, then observes four LiveData values, each
 * through a ViewUpdater with its own index. onClick uses the clicked view's id or its panel tag to
 * pick which window to open.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.collection.MutableScatterSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.app2sd.root.RootFuncWnd
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd
import com.lorsaza.gphone.app2sd.wnd.ClearAppsCacheWnd
import com.lorsaza.gphone.app2sd.wnd.IgnoredClearCacheAppsWnd
import com.lorsaza.gphone.app2sd.wnd.PrefWnd

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList

class AppCacheGroupsFragment : MenuFragment(2131623954), View.OnClickListener {

	/**
	 * Created with viewModels(), so it belongs to this fragment only, while the other three models
	 * are shared with the activity. lastCacheTime starts from the long stored under "lcgi" in the
	 * "dashboard" section, with -1 as the fallback. pendingApps holds the package names passed to
	 * the clear-cache window.
	 */
	class DashboardViewModel : BaseViewModel() {
		val prefsLazy = lazy(LazyProvider(27))
		val lastCacheTime = LiveValue((prefsLazy.value as AppPrefs).section("dashboard").getLong(-1L, "lcgi"))
		val pendingApps = MutableScatterSet<String>()
	}

	companion object {
		@JvmField
		val PAGE_INFO = PageInfo(21)

		@JvmField
		val TAG: String = AppCacheGroupsFragment::class.java.name
	}

	/**
	 * Because these models come from activityViewModels(), other fragments in the same activity
	 * see the same instances.
	 */
	private val groupsModel: FoldOperation by activityViewModels()

	val cacheModel: CacheViewModel by activityViewModels()

	val ignoredModel: IgnoredAppsViewModel by activityViewModels()

	val dashboardModel: DashboardViewModel by viewModels()

	val constantHolder = ConstantHolder(26)
	/**
	 * Indexed by panel tag: a click on panel i opens options for appPackageNames[i], but only when
	 * that index exists.
	 */
	val appPackageNames = ArrayList<String>()

	private val m_tvSubTitle by bindView<TextView>(2131296480)
	private val m_vProgress by bindView<ProgressBar>(2131297657)
	private val m_vGroupDivider by bindView<View>(2131297279)
	val m_spGroup by bindView<Spinner>(2131297282)
	private val m_dashboardViewModel by lazy(FragmentProvider(22, this))
	val m_btnClearCache by bindView<Button>(2131296593)
	private val m_vIgnoredAppsDivider by bindView<View>(2131297325)
	val m_tvIgnoredAppsTitle by bindView<TextView>(2131297326)
	val m_tvIgnoredAppsDesc by bindView<TextView>(2131297324)
	/**
	 * These four lists stay in step, so index i in each one refers to the panel tagged i.
	 */
	private val m_vGroups = ArrayList<ViewGroup>()
	private val m_tvTitles = ArrayList<View>()
	private val m_ivIcons = ArrayList<View>()
	private val m_btnManages = ArrayList<View>()

	// Shows the ignored apps entry only when at least one app is ignored
	suspend fun updateIgnoredApps() {
		val context = 騿()
		// The count is computed on the io dispatcher, then cast through Number to an Int.
		val count = (withContext(AppDispatchers.io, ContextCoroutine(context, null, 1)) as Number).toInt()
		if (count > 0) {
			m_vIgnoredAppsDivider.visibility = View.VISIBLE
			m_tvIgnoredAppsTitle.visibility = View.VISIBLE
			m_tvIgnoredAppsDesc.visibility = View.VISIBLE
			// Produces "<label> (<count>)", for example the label followed by "(3)" when three
			// apps are ignored.
			m_tvIgnoredAppsTitle.text = String.format(currentLocale(), "%s (%s)",
				轣(2131886461), formatCount(context, count))
		} else {
			m_vIgnoredAppsDivider.visibility = View.GONE
			m_tvIgnoredAppsTitle.visibility = View.GONE
			m_tvIgnoredAppsDesc.visibility = View.GONE
		}
	}

	final override fun onCreateView(i: LayoutInflater, item: ViewGroup?, groups: Bundle?): View {
		val view = i.inflate(2131493264, item, false)
		val intArray = intArrayOf(2131296380, 2131296381, 2131296382)
		// onCreateView can run again on the same fragment instance. Without clearing, old views
		// would stay at indexes 0 to 2 and new ones would be added after them.
		m_vGroups.clear()
		m_tvTitles.clear()
		m_ivIcons.clear()
		m_btnManages.clear()
		for (ii in 0..2) {
			((findView(view, intArray[ii]) as ViewGroup).apply {
				// onClick reads this tag back to find the panel's index.
				tag = ii
				setOnClickListener(this@AppCacheGroupsFragment)
			}).also {
				m_vGroups += it
				m_tvTitles += findView(it, 2131297313)
				m_ivIcons += findView(it, 2131297857)
				m_btnManages += findView(it, 2131296651)
			}
		}
		return view
	}

	final override fun onClick(_v: View) {
		val id = _v.id
		val context = 豅()
		if (id == m_tvIgnoredAppsTitle.id || id == m_tvIgnoredAppsDesc.id) {
			IgnoredClearCacheAppsWnd.start(context, -1)
			return
		}
		if (id == m_btnClearCache.id) {
			// Takes a snapshot of pendingApps so later changes to the set don't affect the list
			// that is passed on.
			val defaultGroup = ArrayList<String>()
			dashboardModel.pendingApps.forEach { pkg ->
				defaultGroup += pkg
			}
			if (PrefWnd.isRootModeEnabled(context)) {
				RootFuncWnd.startClearCache(context, null, ArrayList(defaultGroup))
			} else {
				val rootOpsImpl = AppPrefs.getInstance().cacheTask
				ClearAppsCacheWnd.start(context, null, rootOpsImpl, defaultGroup, false, 轣(2131886652), -1)
			}
			return
		}
		// A view with no tag gives null and nothing happens. Tag 2 with only two package names
		// fails the size check and is also ignored.
		val groupIdx = (_v.tag as Int?)
		if (null != groupIdx && groupIdx < appPackageNames.size) {
			AppOptsWnd.start(this, appPackageNames[groupIdx], 1, m_tvTitles[groupIdx])
		}
	}

	final override fun onMenuItemSelected(item: Int): Boolean {
		// When ギ() returns null, every item gets false, so no menu action is handled.
		return if (ギ() != null) {
			val ctx = 豅()
			when (item) {
				2131297472 -> {
					EditAppsOfGroupsWnd.start(ctx)
					true
				}

				2131297468 -> {
					IgnoredClearCacheAppsWnd.start(ctx, -1)
					true
				}

				else -> {
					false
				}
			}
		} else {
			false
		}
	}

	final override fun onPrepareMenu(i: MenuWrapper) {
		(i.menu as WrappedMenu).findItem(2131297472)?.also { menuItem ->
			menuItem.title = EditAppsOfGroupsWnd.getMenuTitle(騿())
		}
	}

	override fun 鬞() {
		super.鬞()
		// Requests a cache refresh first, then starts a coroutine that runs only while the
		// fragment is resumed.
		cacheModel.refresh()

		launchWhenResumed(this, FragmentCoroutine(this, null, 1))
	}

	fun reload() {
		// Runs on the background dispatcher inside lifecycleScope, so the work is cancelled when
		// the fragment's lifecycle is destroyed.
		lifecycleScope.launch(AppDispatchers.background, block = FragmentCoroutine(this, null, 0))
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val context = 騿()
		m_spGroup.apply {
			// The adapter starts with an empty list.
			adapter = ArrayAdapter<String>(context, 2131493299, ArrayList()).apply {
				setDropDownViewResource(2131493298)
			}
			onItemSelectedListener = GroupSelectedListener(this@AppCacheGroupsFragment)
		}
		m_btnClearCache.setOnClickListener(this)
		m_tvIgnoredAppsTitle.setOnClickListener(this)
		m_tvIgnoredAppsDesc.setOnClickListener(this)

		val owner = 囆()
		// All four observers are bound to the owner returned by 囆(), so they stop when that
		// lifecycle ends.
		groupsModel.groups.observe(owner, ObserverAdapter(ViewUpdater(this, 0), 10))
		cacheModel.cacheInfo.observe(owner, ObserverAdapter(ViewUpdater(this, 1), 10))
		ignoredModel.ignoredApps.observe(owner, ObserverAdapter(ViewUpdater(this, 2), 10))
		dashboardModel.lastCacheTime.observe(owner, ObserverAdapter(ViewUpdater(this, 3), 10))
	}
}
