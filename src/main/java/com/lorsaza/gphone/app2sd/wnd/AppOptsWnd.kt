/*
 * Shows the options window for one app package, which is kept in a SavedStateHandle-backed view
 * model so it outlives recreation. onCreate finishes at once when that package is empty; otherwise
 * it sets up the toolbar, may postpone the enter transition, observes the model's liveData to fill
 * the window, and starts an interstitial init task that onDestroy later unregisters. resolveColors
 * picks per-package start and end colors from light or dark tables. revealWhenReady then waits for
 * the icon's layout and plays a circular reveal together with a color fade. startReveal reads the
 * colors stored by resolveColors, so they stay 0 until that has run.
 */
package com.lorsaza.gphone.app2sd.wnd

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.lorsaza.gphone.app2sd.R
import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager
import kotlin.math.hypot
import kotlinx.coroutines.Dispatchers
import unnamed.InterstitialInitTask
import unnamed.LifecycleLauncher
import unnamed.AdFragmentBase
import unnamed.AnimationUpdater2
import unnamed.AppUiUtils
import unnamed.ActivityResultUtil
import unnamed.ArchivalSupport
import unnamed.BaseViewModel
import unnamed.CallbackDispatcher
import unnamed.ColorLookups
import unnamed.LoadingListener
import unnamed.StubAnimatorListener
import unnamed.CoroutineHelpers
import unnamed.ThemeAttrUtils
import unnamed.awaitLayout

/**
 * Settings UI
 * */
class AppOptsWnd : AdFragmentBase(), LoadingListener {
	/**
	 * A missing package is stored as an empty string rather than null, which is the condition
	 * onCreate uses to close the window.
	 */
	class SettingsViewModel(private val handle: SavedStateHandle) : BaseViewModel() {
		init {
			// seed defaults so the delegates below always find a value
			if (!handle.contains(KEY_PKG)) handle[KEY_PKG] = ""
			if (!handle.contains(KEY_CALLER)) handle[KEY_CALLER] = 1
		}

		// Both read and write the saved-state handle under their key (seeded in init).
		var m_strPkgName: String
			get() = handle[KEY_PKG]!!
			set(value) { handle[KEY_PKG] = value }
		var m_nCallerType: Int
			get() = handle[KEY_CALLER]!!
			set(value) { handle[KEY_CALLER] = value }
		// The package under the name the details loader reads.
		val packageName: String
			get() = m_strPkgName

		// The app's item, loaded once observed (the liveData builder; R8 had parked it in ArchivalSupport).
		val stateFlow = liveData(Dispatchers.Main,
			block = AppInfoLoader(this))
	}

	private val viewModel by viewModels<SettingsViewModel>()
	/**
	 * NONE skips locking, so these must only be touched on the main thread, as every use shown
	 * here is.
	 */
	private val rootView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(android.R.id.content)!! }
	private val contentView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(android.R.id.content)!! }
	val iconView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(android.R.id.icon)!! }

	private var initialColor = 0
	private var startColor = 0
	private var endColor = 0
	private var isFirstCreate = false
	private var shouldPostpone = false
	@JvmField var themeAnimator: AppInfoWnd? = null
	/**
	 * Non-null only while a reveal is in progress; startReveal uses it to refuse a second,
	 * overlapping reveal.
	 */
	private var revealSet: AnimatorSet? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		val intent = intent
		val hasTrans = intent.getBooleanExtra(EXTRA_TRANSITION, false)
		super.onCreate(savedInstanceState)

		setContentView(R.layout.app_opts_wnd)
		// Returning here, before the observer or ad task is set up, means a window without a
		// package never loads anything.
		if (viewModel.m_strPkgName.isEmpty()) {
			finish()
			return
		}

		ShowTransparentNavigationBar(rootView, contentView)
		SetSupportActionBar(R.id.toolbar)
		title = null

		// Postponing happens only on a fresh create that asked for a transition, so a recreated
		// window is never held back waiting.
		shouldPostpone = hasTrans && !IsReCreated()
		isFirstCreate = !IsReCreated()

		if (shouldPostpone) {
			postponeEnterTransition()
		}
		viewModel
			.stateFlow
			.observe(this) {
				// The loaded item fills the window and adds the details fragment (CallbackDispatcher
				// kind 12), which sets themeAnimator to that fragment.
				// themeAnimator = it
				CallbackDispatcher(this, 12).invoke(it)
			}

		val adMgr = AdInterstitialManager.GetInstance()
		LifecycleLauncher.launch(this, adMgr, InterstitialInitTask(adMgr, this), true, true)
	}

	/**
	 * A still-running reveal is cancelled so its listeners don't update a destroyed window; the
	 * end listener also clears revealSet.
	 */
	override fun onDestroy() {
		AdInterstitialManager.unregister(this)
		super.onDestroy()

		revealSet?.apply {
			if (isRunning) {
				cancel()
			}
		}
		revealSet = null
	}

	private fun startReveal(group: ViewGroup, view: ImageView) {
		if (revealSet != null) return

		val colorAnim = ValueAnimator.ofArgb(startColor, endColor).apply {
			addUpdateListener(AnimationUpdater2(this@AppOptsWnd, 0))
		}

		val bounds = Rect()
		AppUiUtils.computeRelativeBounds(group, view, bounds)
		val cx = bounds.centerX()
		val cy = bounds.centerY()
		// For bounds 120x90 at left 40, top 300: cx=100, cy=345, edge 90, radius 30,
		// maxDist=hypot(100,345)≈359.2.
		val edgeLength = bounds.width().coerceAtMost(bounds.height())
		val radius = edgeLength / 3f
		val maxDist = hypot(cx.toFloat(), cy.toFloat())

		val revealAnim = ViewAnimationUtils.createCircularReveal(group,
			cx, cy, radius, maxDist)
		val set = AnimatorSet()
		val dura = resources.getInteger(android.R.integer.config_shortAnimTime)
		// The duration is multiplied before dividing, so a short time of 201 gives 301, not 300.
		val duration = if (shouldPostpone) {
			dura.toLong()
		} else {
			(dura * 3 / 2).toLong()
		}
		revealAnim.duration = duration
		colorAnim.duration = duration

		set.interpolator = AccelerateInterpolator()
		// Clearing revealSet on end lets a later call start a new reveal.
		set.addListener(StubAnimatorListener(set) {
			if (set.isRunning) {
				set.end()
			}
			revealSet = null
		})
		set.playTogether(revealAnim, colorAnim)
		set.start()
		revealSet = set
	}

	suspend fun resolveColors(iconView: ImageView) {
		val app2sdPkg = viewModel.m_strPkgName
		ColorLookups.resolve(this, app2sdPkg, iconView)

		// A package missing from the table yields 0 (transparent) for that color.
		val map = if (CoroutineHelpers.isDarkTheme(this)) ColorLookups.getDark()
		else ColorLookups.getLight()
		initialColor = if (map.has(app2sdPkg)) {
			map.get(0, app2sdPkg)
		} else 0
		startColor = ThemeAttrUtils.getThemeInt(this, R.attr.colorSurface, 0)
		val map2 = if (CoroutineHelpers.isDarkTheme(this)) ColorLookups.getDarkEnd()
		else ColorLookups.getLightEnd()
		endColor = if (map2.has(app2sdPkg)) {
			map2.get(0, app2sdPkg)
		} else 0

		// A recreated window without a transition keeps its current background instead of being
		// reset to the start color.
		val needUpdateBg = shouldPostpone || isFirstCreate
		if (needUpdateBg) {
			ActivityResultUtil.setStatusBarColor(this, startColor)
			rootView.background = ColorDrawable(startColor)
		}
	}

	suspend fun revealWhenReady() {
		if (!iconView.isLaidOut || !iconView.isAttachedToWindow) {
			iconView.awaitLayout()
		}
		// Layout may finish after the window has gone, so validity is checked again after the
		// suspension.
		if (IsWndInvalid()) {
			return
		}
		try {
			startReveal(rootView, iconView)
		} catch (_: Exception) {
			ActivityResultUtil.setStatusBarColor(this, endColor)
			rootView.background = ColorDrawable(initialColor)
		}
	}

	override fun onAdVisibility(visible: Boolean) {}

	companion object {
		// Java callers read these as static fields (AppOptsWnd.KEY_PKG, CommonUtils' EXTRA_TRANSITION).
		@JvmField val TAG: String = AppOptsWnd::class.java.simpleName
		@JvmField val KEY_PKG = "${AppOptsWnd::class.java.name}.p"
		@JvmField val KEY_CALLER = "${AppOptsWnd::class.java.name}.c"
		@JvmField val EXTRA_TRANSITION = "${AppOptsWnd::class.java.name}.set"
	}
}
