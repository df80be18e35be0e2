/*
 * Shows the recorded size history for one app, with the app's label as the toolbar subtitle.
 * onCreate sets up the layout, toolbar and insets, and closes the window at once when the view
 * model holds no sizes. Otherwise it attaches a single SizeHistoryFragment and, when
 * AppState.isEnabled is set, an ad fragment. Two lifecycle-bound coroutines run updateBackground,
 * which colours the status bar and the root view from the icon colour caches. The start and resume
 * hooks toggle the view model's startFlag, and backgrounding triggers an interstitial ad.
 */
package com.lorsaza.gphone.app2sd.SizeHistory

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import unnamed.AdFragmentHelper
import unnamed.AdLoadCallback
import unnamed.AdStateListener
import unnamed.AppSizeHistoryModel
import unnamed.AppState
import unnamed.BaseAdWindow
import unnamed.BgInterstitialAdHelper
import unnamed.EdgeInsetsApplier
import unnamed.FragmentOps
import unnamed.FragmentUtil
import unnamed.IconLoader2
import unnamed.LifecycleScope
import unnamed.LifecycleState
import unnamed.PipViewModel
import unnamed.SizeHistoryFragment
import unnamed.ToolbarPadding
import unnamed.isBgBatch
import unnamed.setStatusBarColor

class AppSizeHistoryWnd : BaseAdWindow(), AdStateListener, AdLoadCallback {
    private var adViewModel: PipViewModel? = null

    /**
     * viewModels scopes AppSizeHistoryModel to this activity, so it outlives configuration
     * changes; the viewModel getter reads it on each access.
     */
    private val viewModelLazy = viewModels<AppSizeHistoryModel>()

    private val viewModel
        get() = viewModelLazy.value

    /**
     * Looked up once on first access, without synchronization; only updateBackground reads it.
     */
    private val rootViewLazy = lazy(LazyThreadSafetyMode.NONE) { requireView(2131297866) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131494324)

        // Extra toolbar padding is wanted only when the transparent navigation bar was actually
        // applied, as the call's result reports.
        if (ShowTransparentNavigationBar(requireView(2131297866), null)) {
            val toolbar = requireView(2131296338)
            val padding = ToolbarPadding(3, toolbar, false)
            /* Add the extra space only once. */
            if (m_oAddExtraSpaces.firstOrNull { it is EdgeInsetsApplier } == null) {
                m_oAddExtraSpaces.add(EdgeInsetsApplier(padding))
            }
        }
        SetSupportActionBar(2131297868)
        getSupportActionBar()?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(this@AppSizeHistoryWnd.title)
            subtitle = viewModel.appLabel
        }
        // A count of 0 or less finishes the window before any fragment or ad is attached; for
        // example, sizeCount 0 returns here.
        if (viewModel.sizeCount <= 0L) {
            /* Nothing recorded, nothing to show. */
            finish()
            return
        }

        val tag = SizeHistoryFragment.TAG
        supportFragmentManager.run {
            // After recreation the fragment manager already holds the fragment under this tag, so
            // it is reused; only a fresh one is added and committed, keeping a second copy out of
            // the container.
            findFragmentByTag(tag) as? SizeHistoryFragment ?: SizeHistoryFragment().also { frag ->
                FragmentOps(this).run {
                    addOp(2131296615, frag, tag, 1)
                    FragmentUtil.commit(this@AppSizeHistoryWnd, this)
                }
            }
        }

        // When the flag is off, adViewModel stays null and log() ignores every event.
        if (AppState.isEnabled.get()) {
            adViewModel = AdFragmentHelper.getOrAddFragment(this,
                    PipViewModel::class.java, true) as PipViewModel
        }

        // Both coroutines run the same background update, one once the lifecycle reaches CREATED
        // and one in the lifecycle scope.
        LifecycleScope.launchAtLeast(this, LifecycleState.CREATED) {
            updateBackground(this@AppSizeHistoryWnd)
        }
        LifecycleScope.launchOnLifecycle(this) {
            updateBackground(this@AppSizeHistoryWnd)
        }
    }

    override fun onCreateComponents() = Unit

    override fun onStartComponents() {
        // startFlag is true from start until resume clears it.
        viewModel.startFlag.set(true, true)
    }

    override fun onResumeComponents() {
        viewModel.startFlag.set(false, true)
    }

    override fun onPauseComponents() = Unit

    override fun onStopComponents() = Unit

    override fun onRestartComponents() = Unit

    override fun onDestroyComponents() = Unit

    override fun onDestroy() {
        // Unhooks this window from the interstitial helper before teardown, so no ad callback
        // reaches a destroyed activity.
        BgInterstitialAdHelper.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun onStateChanged(toBackground: Boolean) {
        // Only a move to the background shows an ad; returning to the foreground does nothing.
        if (!toBackground) return
        BgInterstitialAdHelper.getInstance().showAd(this)
    }

    override fun log(event: Int, name: String?) {
        if (adViewModel == null) return
        when (name) {
            "size_history" ->
                if (event >= 1) {
                    viewModel.sizeFlag.set(true, true)
                }
        }
    }

    companion object {
        private suspend fun updateBackground(wnd: AppSizeHistoryWnd) {
            val pkg = wnd.viewModel.pkgName
            IconLoader2.loadIconInto(wnd, pkg, null)

            // isBgBatch picks the dark or the light cache; a package missing from the cache yields
            // colour 0.
            val thumbCache = if (wnd.isBgBatch()) {
                IconLoader2.darkThumbCache
            } else IconLoader2.lightThumbCache

            val color = thumbCache.getOrElse(pkg, 0)
            wnd.setStatusBarColor(color)

            val iconCache = if (wnd.isBgBatch()) {
                IconLoader2.darkIconCache
            } else IconLoader2.lightIconCache

            val bgColor = iconCache.getOrElse(pkg, 0)
            (wnd.rootViewLazy.value as ViewGroup).background = ColorDrawable(bgColor)
        }
    }
}
