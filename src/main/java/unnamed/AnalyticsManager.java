/*
 * Builds one shared analytics manager on first use and gates Firebase Analytics collection on the
 * INTERNET permission, the app's foreground state and a remote opt-out flag. setCollectionEnabled
 * changes the Firebase setting and stores the inverse in sCollectionRequested under the class
 * lock, and isEnabled reads it back. sendScreenView, initialize and trackActivity return early
 * while collection is off. sendScreenView hands its screen name to a MainThreadHost post or to a
 * lifecycle observer.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

public final class AnalyticsManager {

	public static volatile AnalyticsManager sInstance;
	public static boolean sCollectionRequested;

	/**
	 * The null check is not under a lock, so concurrent first calls may each build an instance,
	 * and the last one assigned is kept.
	 */
	public static AnalyticsManager getInstance() {
		if (sInstance == null) {
			Random random = RandomHolder.random;
			BaseApplication context = BaseApplication.getInstance();
			AppState appState = AppState.sInstance;

			ArrayList<ParamEntry> params = new ArrayList<>();
			Integer.toString(context.versionCode);
			params.add(new ParamEntry(13));
			if (appState.mForeground.get()) {
				appState.mLastState.get();
			}

			params.add(new ParamEntry(13));

			Integer.toString(Build.VERSION.SDK_INT);

			params.add(new ParamEntry(13));
			String releaseVer = Build.VERSION.RELEASE;

			params.add(new ParamEntry(13));
			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			params.add(new ParamEntry(13));

			BaseApplication.getInstance().getClass();
			final AnalyticsManager localInstance = new AnalyticsManager();

			if (!DisplayUtils.hasAllPermissions(context, Manifest.permission.INTERNET)) {
				setCollectionEnabled(context, false);
			} else {
				Tasks.runAsync(new AnalyticsStartTask(localInstance));
			}

			// The instance is published before the foreground check, so a backgrounded first call
			// still returns it but with collection switched off.
			sInstance = localInstance;

			if (!appState.mForeground.get()) {
				setCollectionEnabled(context, false);
			}
		}
		return sInstance;
	}

	/**
	 * Enabling returns with nothing changed when INTERNET is missing or the user opted out, while
	 * disabling always goes through. For example, false sets sCollectionRequested to true and
	 * isEnabled then returns false.
	 */
	public static void setCollectionEnabled(Context context, boolean enabled) {
		if (enabled) {
			if (!DisplayUtils.hasAllPermissions(context, Manifest.permission.INTERNET)) {
				return;
			}
			if (AnalyticsManager.isOptedOut()) {
				return;
			}
		} else if (AnalyticsManager.isOptedOut()) {
			CrashReporters.log(context, "analytics disabled by user");
		}

		synchronized (AnalyticsManager.class) {
			FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.get(context);
			if (firebaseAnalytics != null) {
				firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
			}
			sCollectionRequested = !enabled;
		}
	}

	/**
	 * Reads boolean "usa" from remote section "_Analytics" and treats a missing value as not opted
	 * out.
	 */
	public static boolean isOptedOut() {
		return RemoteSettings.sInstance.getSection("_Analytics")
				.getBoolean("usa", false);
	}

	public static boolean isEnabled() {
		synchronized (AnalyticsManager.class) {
			return !sCollectionRequested;
		}
	}

	public static void sendScreenView(LifecycleOwner host, String screenName) {
		// Calls getInstance before the enabled check, so the first screen view can itself turn
		// collection off when the app is in the background.
		AnalyticsManager instance = getInstance();
		if (!AnalyticsManager.isEnabled()
				|| TextUtils.isEmpty(screenName)) {
			return;
		}
		// A MainThreadHost receives a posted listener, and any other owner gets an observer added
		// to its lifecycle.
		if (host instanceof MainThreadHost) {
			((MainThreadHost) host).Post(new ActivityLifecycleListener(host, instance, screenName));
		} else {
			LifecycleObserverTask lifecycleTask = new LifecycleObserverTask(instance, screenName);
			host.getLifecycle().addObserver(lifecycleTask);
		}
	}

	public static void initialize(Context context) {
		if (!AnalyticsManager.isEnabled()) {
			return;
		}
		AnalyticsProvider.get(context);
	}

	public static void trackActivity(Activity activity) {
		if (!AnalyticsManager.isEnabled()) {
			return;
		}
		AnalyticsProvider.get(activity);
	}

	/*
	 * The members below are the ones the windows call beside trackActivity. The analytics
	 * client keeps no session of its own in this build (no analytics service runs), so there is
	 * nothing to stop, end or send.
	 */
	public static void trackActivityStop() {
	}

	public static void endSession() {
	}

	public static void uninitialize() {
	}

	public static void logPurchaseClick(Activity activity) {
	}

	/**
	 * Called after the default window setting changed (the settings screen). What it reported is
	 * nowhere in the tree: nothing is sent.
	 */
	public static void updateDefaultWnd(Context context) {
	}
}
