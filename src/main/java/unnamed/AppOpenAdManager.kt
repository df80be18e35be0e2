/*
 * Manages one app open ad: it loads the ad when the app is eligible and consent is given, tracks
 * its age and load state in public fields, and shows it from an activity once enough time has
 * passed since the last show. loadAd screens each request and posts an AppOpenAdLoadTask, and
 * getAdByCoroutine turns that callback into a suspending call. tryShowAd shows the ad only with
 * the screen interactive and the keyguard unlocked. After showing, it clears the ad and writes the
 * show time under "lst", which isIntervalElapsed reads back.
 */
package unnamed

import ads_mobile_sdk.kf
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.PowerManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AppOpenAdManager {

	@JvmField val dispatcher = CoroutineDispatcher2.instance

	abstract fun isEligible(context: ContextWrapper): Boolean
	abstract val showIntervalMillis: Long
	abstract val adUnitId: String

	@JvmField var isEnabled = true

	/**
	 * isShowing treats a null value as not showing, and tryShowAd sets it to null just before
	 * showing.
	 */
	@JvmField val showingState = MutableLiveData<Boolean>()

	// Whether the app open ad is being shown now.
	fun isShowing(): Boolean = showingState.value ?: false

	@JvmField var appOpenAd: kf? = null

	@JvmField var loadTime: Long = 0

	/** When the last load failed (0 after a load succeeds). */
	@JvmField var failureTimeMillis: Long = 0

	/**
	 * While this is nonzero, loadAd answers false without starting a load.
	 */
	@JvmField var loadStartTime: Long = 0

	@JvmField var lastRequestTime: Long = 0

	@JvmField var isLoading = false
	@JvmField var isShowingAd = false

	init {
		BaseApplication.hasInstance()
	}

	/**
	 * An ad loaded at time t counts as available until t plus 14,400,000 ms, and a null ad is
	 * never available.
	 */
	fun isAdAvailable(): Boolean {
		if (appOpenAd == null) {
			return false
		}
		// App Open ads expire after 4 hours.
		return loadTime > System.currentTimeMillis() - 14400000L
	}

	fun isIntervalElapsed(activity: Activity): Boolean {
		val interval = System.currentTimeMillis() - RemoteSettings.instance.getPreferences("admob_open_ads").getLong("lst")
		// With a 3,600,000 ms interval, 1,000,000 ms since the last show gives false, and
		// 4,000,000 gives true; a negative difference, such as after a clock change, also gives
		// true.
		return interval !in 0 until showIntervalMillis
	}

	fun canShowAd(activity: Activity): Boolean {
		if (!isAdAvailable() || !isEligible(activity)) {
			return false
		}
		return isIntervalElapsed(activity)
	}

	open fun onActivityResumed(activity: Activity) {
	}

	/**
	 * Request an ad.
	 */
	fun loadAd(listener: AdLoadListener) {
		// Do not load ad if there is an unused ad or one is already loading.
		val app = BaseApplication.getInstance()
		// Eligibility and consent are checked before the busy state, so a failure of either
		// reports false.
		if (!isEligible(app) || !ConsentManager.isConsentObtained()) {
			listener.onResult(false)
			return
		}
		if (isLoading || loadStartTime != 0L || isShowing()) {
			listener.onResult(false)
			return
		}
		// A cached, unexpired ad answers true without a new request.
		if (isAdAvailable()) {
			listener.onResult(true)
			return
		}
		TaskRunner.post(AppOpenAdLoadTask(app, listener, this))
	}

	/**
	 * Suspend function that loads the app open ad and returns whether one is available.
	 */
	suspend fun getAdByCoroutine(): Boolean {

		// Any exception, including cancellation of the coroutine, is turned into false.
		return try {
			suspendCancellableCoroutine { cont ->
				val listener = object : AdLoadListener {

					override fun onResult(succeeded: Boolean) {
						cont.resume(succeeded)
					}
				}
				// Outside the main process the result is false and no load is started.
				if (!BaseApplication.getInstance().isMainProcess) {
					listener.onResult(false)
				} else {
					this.loadAd(listener)
				}
			}
		} catch (e: Exception) {
			false
		}
	}

	companion object {

		@JvmStatic
		fun tryShowAd(adManager: AppOpenAdManager, activity: Activity): Boolean {

			if (BaseApplication.getInstance().isMainProcess && !adManager.isShowing() && !ActivityUtils.IsWndInvalid(activity) && adManager.canShowAd(activity)) {
				try {
					val ad = adManager.appOpenAd
					if (ad != null) {
						if (BaseApplication.getInstance().foregroundCount > 0) {
							val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
							val screenState = if (powerManager == null) false else try {
								powerManager.isInteractive
							} catch (e: Throwable) {
								false
							}
							// This is used only in the log message below.
							val screenOnOrOff = !screenState
							val isKeyguardLocked = activity.IsKeyguardLocked

							if (screenState && !isKeyguardLocked) {

								ad.setAdEventCallback(AppOpenAdEventCallback(activity, adManager, ad))

								adManager.showingState.value = null

								ad.show(activity)

								// Don't store the ad any longer to avoid re-displaying the same ad.
								adManager.appOpenAd = null
								adManager.loadTime = 0L

								// Stores the show time under "lst", which isIntervalElapsed
								// subtracts from the current time.
								val editor = PreferenceWriter(RemoteSettings.instance.getPreferences("admob_open_ads"))
								editor.putLong(System.currentTimeMillis(), "lst")
								editor.sync(true)

								return true
							}
							// Reached when windows are in the foreground but the screen is off or
							// locked; the ad is kept and false is returned.
							val msg = "check why show the app open ad when the screen is off (" + screenOnOrOff + ") or keyguard showing (" + isKeyguardLocked + ")"
							AppGlobals.fatalLog(msg, Exception(msg))
							return false
						}

						// Reached when no foreground window is counted; it logs, then falls
						// through to return false.
						var msgPrefix = "check why show the app open ad when no foreground window number"
						if (activity is HasLifecycle) {
							val lctState = (activity.lifecycle as LifecycleRegistry).currentState
							msgPrefix += ", ${activity.javaClass.simpleName} lifecycle state is $lctState"
						}

						AppGlobals.fatalLog(msgPrefix, Exception(msgPrefix))
					}
				} catch (e: Throwable) {
				}
			}
			return false
		}
	}
}
