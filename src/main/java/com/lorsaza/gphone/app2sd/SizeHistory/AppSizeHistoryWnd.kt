/*
 * Shows one app's recorded size history: it sets up the toolbar with the app's label and adds the
 * history fragment once. It closes itself straight away when the model reports no recorded sizes.
 * Its view model comes from the window's own factory, built from the launching intent's extras,
 * and the start and resume hooks push signals into that model's startFlag. After creation,
 * refreshHistory runs from two lifecycle launches to load the app's icon and colour the status bar
 * and root view from the day or night caches. Ads come through a HistoryManager fragment, added
 * only when the app state is enabled, and through the interstitial manager when the app moves to
 * the background.
 */
package com.lorsaza.gphone.app2sd.SizeHistory

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.AdBaseFragment
import unnamed.ArrayUtils
import unnamed.Callback3
import unnamed.AppSizeHistoryModel
import unnamed.AppState
import unnamed.BaseAdWindow
import unnamed.EdgeInsetsApplier
import unnamed.FragmentTransactionRecord
import unnamed.FragmentUtil
import unnamed.HistoryManager
import unnamed.IconLoader2
import unnamed.InterstitialAdManager
import unnamed.LifecycleScope
import unnamed.LifecycleListener
import unnamed.LifecycleState
import unnamed.PackageIdentity
import unnamed.SavedStateHandleStore
import unnamed.SizeHistoryFragment
import unnamed.ToolbarPadding
import unnamed.WindowCompat

class AppSizeHistoryWnd : BaseAdWindow(), Callback3, LifecycleListener {
    /**
     * Set only when ads are enabled at creation; while it is null, log() ignores every event.
     */
    private var adViewModel: HistoryManager? = null

    private val viewModelLazy = viewModels<AppSizeHistoryModel>()

    private val viewModel
        get() = viewModelLazy.value

    /**
     * Built on first use without synchronization; refreshHistory reads it to set the root
     * background.
     */
    private val rootViewLazy = lazy(LazyThreadSafetyMode.NONE) { requireView<View>(2131297866) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131494324)

        // The toolbar padding is added only when the transparent navigation bar is applied to the
        // root view.
        if (ShowTransparentNavigationBar(requireView<View>(2131297866), null)) {
            val toolbar = requireView<View>(2131296338)
            val padding = EdgeInsetsApplier(3, toolbar, false)
            /* Add the extra space only once. */
            if (m_oAddExtraSpaces.firstOrNull { it is ToolbarPadding } == null) {
                m_oAddExtraSpaces.add(ToolbarPadding(padding))
            }
        }
        SetSupportActionBar(2131297868)
        getSupportActionBar()?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(this@AppSizeHistoryWnd.title)
            subtitle = viewModel.appLabel
        }
        if (viewModel.sizeCount <= 0L) {
            /* Nothing recorded, nothing to show. */
            finish()
            // Returning here skips the fragment, the ad fragment and both refresh launches for a
            // window that is already finishing.
            return
        }

        val tag = SizeHistoryFragment.TAG
        supportFragmentManager.run {
            // Reusing the fragment already stored under the tag keeps a recreated window from
            // adding a second chart; only a newly built fragment is added and committed.
            findFragmentByTag(tag) as? SizeHistoryFragment ?: SizeHistoryFragment().also { frag ->
                FragmentTransactionRecord(this).run {
                    addOp(2131296615, frag, tag, 1)
                    FragmentUtil.commitSafely(this@AppSizeHistoryWnd, this)
                }
            }
        }

        // The enabled flag is read only once here, so if it is off now, adViewModel stays null for
        // the life of this window.
        if (AppState.current.enabled.get()) {
            adViewModel = AdBaseFragment.getOrAddFragment(this,
                    HistoryManager::class.java, true) as HistoryManager
        }

        // Both launches call refreshHistory; each call reloads the icon and reapplies the colours
        // from whatever the caches hold at that moment.
        LifecycleScope.launchAtLeast(this, LifecycleState.CREATED) {
            refreshHistory(this@AppSizeHistoryWnd)
        }
        LifecycleScope.launchOnLifecycle(this) {
            refreshHistory(this@AppSizeHistoryWnd)
        }
    }

    /**
     * Its model and its chart's (SizeHistoryFragment asks the window's factory) are PackageIdentity,
     * over the window's extras.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Each call builds a new map from the launching intent's extras, so a missing
                // bundle gives an empty state; the extras passed in by the provider are not read.
                val args = intent.extras
                val state = LinkedHashMap<String, Any?>()
                args?.keySet()?.forEach { state[it] = args.get(it) }
                return PackageIdentity(SavedStateHandleStore(state)) as T
            }
        }

    override fun onCreate2() = Unit

    override fun onStart2() {
        // Start emits true and resume emits false, so the model sees two separate signals, one for
        // each step.
        viewModel.startFlag.emit(true, true)
    }

    override fun onResume2() {
        viewModel.startFlag.emit(false, true)
    }

    override fun onPause2() = Unit

    override fun onStop2() = Unit

    override fun onRestart() {
        super.onRestart()
    }

    override fun onComplete() = Unit

    override fun markReady() = Unit

    /**
     * Removes this window from the interstitial manager's callbacks before the base teardown runs.
     */
    override fun onDestroy() {
        InterstitialAdManager.getInstance().removeCallback(this)
        super.onDestroy()
    }

    /**
     * Only a move to the background asks for an ad; a return to the foreground does nothing.
     */
    override fun onStateChanged(toBackground: Boolean) {
        if (!toBackground) return
        InterstitialAdManager.getInstance().showAd(this)
    }

    /**
     * Only the size_history name with an event of 1 or more sets sizeFlag, and only if ads were
     * enabled at creation; for example, event 0 or any other name does nothing.
     */
    override fun log(event: Int, name: String?) {
        if (adViewModel == null) return
        when (name) {
            "size_history" ->
                if (event >= 1) {
                    viewModel.sizeFlag.emit(true, true)
                }
        }
    }

    companion object {
        // Read (and not otherwise used) by the window's ad task, UiTaskCoroutine kind 5.
        @JvmField var INITIAL_ZERO = 0

        @JvmStatic
        suspend fun refreshHistory(wnd: AppSizeHistoryWnd) {
            val pkg = wnd.viewModel.pkgName
            IconLoader2.loadIconInto(wnd, pkg, null)

            // The thumb cache gives the status bar colour and the icon cache gives the root
            // background, dark or light by night mode. A package missing from a cache gets 0,
            // which is a fully transparent colour.
            val thumbCache = if (ArrayUtils.isNightMode(wnd)) {
                IconLoader2.darkThumbCache
            } else IconLoader2.lightThumbCache

            val color = thumbCache.values[pkg] ?: 0
            WindowCompat.setStatusBarColor(wnd, color)

            val iconCache = if (ArrayUtils.isNightMode(wnd)) {
                IconLoader2.darkIconCache
            } else IconLoader2.lightIconCache

            val bgColor = iconCache.values[pkg] ?: 0
            (wnd.rootViewLazy.value as ViewGroup).background = ColorDrawable(bgColor)
        }
    }
}
