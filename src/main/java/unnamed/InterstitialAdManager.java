/*
 * Keeps one process-wide interstitial ad, decides when it may be shown, and shows it. Load results
 * arrive through onAdLoaded and onAdFailedToLoad and are reposted to the main thread. A show
 * passes shouldShowAd, an age limit, session rules and five-minute spacing in canShowNow, and
 * needs a registered callback. It then records the show time, displays the ad and starts the next
 * load.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;

public final class InterstitialAdManager implements AdLoadListener {
    public static volatile InterstitialAdManager instance;
    /**
     * Callback3 objects in the order they were added. getLastCallback reads the newest one, and
     * showAdIfAllowed refuses while the list is empty.
     */
    public final ArrayList callbacks;
    public InterstitialAd loadedAd;
    public boolean loading;
    /**
     * Wall-clock millis of the load; canShowNow rejects an ad once this is an hour or more in the
     * past.
     */
    public long lastLoadTime;
    public boolean showing;

    public static void postDelayedTask(Activity activity) {
        // Posts a kind-0 LifecycleDispatcher to the activity, which must implement MainThreadHost
        // or the cast throws. The first post after LifecycleDispatcher.enabled is set waits 800 ms
        // and clears the flag; later posts run with no delay.
        LifecycleDispatcher runnable = new LifecycleDispatcher(activity, 0);
        Activity host = runnable.activityRef.get();
        if (host != null) {
            long delay = 0L;
            if (LifecycleDispatcher.enabled) {
                LifecycleDispatcher.enabled = false;
                delay += 800;
            }
            ((MainThreadHost) host).PostDelayed(runnable, delay);
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd adInfo = (InterstitialAd) obj;
        // Handling moves to the main thread as an EventDispatchTask of kind 3 carrying this
        // manager and the ad.
        MainThread.instance.post(new EventDispatchTask(3, this, adInfo));
    }

    public InterstitialAdManager() {
        this.loadedAd = null;
        this.loading = false;
        this.showing = false;
        this.callbacks = new ArrayList();
        ContextUtils.initialize();
        BaseApplication baseApplication = BaseApplication.instance;
        BaseApplication application = ContextUtils.getApplication();
        if (application != null) {
            // The application listener of kind 2 has its body nowhere in the tree (AppStateListener
            // here is the accessibility-state interface), so none is registered.
            // application.addListener(new AppStateListener(2));
        }
    }

    /**
     * Double-checked locking: the unlocked read covers the common case, and the second check under
     * the lock stops two threads from each building a manager.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when an ad loaded under an hour ago exists and shouldShowAd agrees. With
     * throttle set, it also applies the session rules (when checkSession is set) and the
     * five-minute spacing.
     */
    public final boolean canShowNow(Activity activity, boolean throttle, boolean checkSession) {
        // a loaded ad is only used within an hour
        if (this.loadedAd == null || this.lastLoadTime <= System.currentTimeMillis() - 3600000) {
            return false;
        }
        if (shouldShowAd(activity)) {
            if (throttle) {
                if (checkSession) {
                    BaseApplication baseApplication = BaseApplication.instance;
                    BaseApplication application = ContextUtils.getApplication();
                    if (application != null) {
                        application.loadSessionState();
                        // Session rules apply once 10 or more sessions exist. For example, an
                        // average of 45000 gives max 45000 and threshold 30000. Then sessionTime
                        // 35000 with totalTime 31000 returns true, sessionTime 50000 needs
                        // totalTime of at least 60000, and sessionTime 15000 returns false.
                        if (application.sessionCount >= 10) {
                            application.loadSessionState();
                            long averageTime = application.averageDuration;
                            long max = Math.max(30000, averageTime);
                            long sessionTime = application.getSessionTime();
                            application.getSessionTime();
                            long sessionElapsed = application.totalTime;
                            if (sessionTime > max) {
                                return sessionElapsed >= Math.max(60000, averageTime);
                            }
                            long threshold = (2 * max) / 3;
                            if (sessionTime >= threshold && sessionElapsed >= threshold) {
                                return true;
                            }
                            // A session longer than 20 s that met neither rule above falls through
                            // to the spacing check below.
                            if (sessionTime <= 20000) {
                                return false;
                            }
                        }
                    }
                }
                // at most one interstitial every five minutes
                long lastShown = RemoteSettings.INSTANCE.getPreferences("_AdmobIad").getLong("");
                long sinceShown = System.currentTimeMillis() - lastShown;
                // A negative difference, as after the clock is set back, does not block the show.
                // For example, a show 120000 ms ago blocks, while one 300000 ms ago allows.
                if (sinceShown >= 0 && sinceShown < 300000) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Not idle while the application's lifecycleState is 1. Otherwise idle means an empty back
     * stack, read from the support fragment manager when there is one and from the platform
     * manager otherwise, where a null manager counts as not idle.
     */
    public static boolean isActivityIdle(Activity activity) {
        BaseApplication baseApplication = BaseApplication.instance;
        if (ContextUtils.getApplication().lifecycleState == 1) {
            return false;
        }
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            androidx.fragment.app.FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            // The back stack plus a transitioning entry, as getBackStackEntryCount counts them.
            return fragmentManager.getBackStackEntryCount() == 0;
        }
        FragmentManager fragmentManager2 = activity.getFragmentManager();
        return fragmentManager2 != null && fragmentManager2.getBackStackEntryCount() == 0;
    }

    /**
     * Class.forName loads and initializes the named class. The result is true when cls is that
     * class or one of its supertypes; a null name or a class that can't be found gives false.
     */
    public static boolean isComponentOfType(ComponentName componentName, Class cls) {
        try {
            if (componentName == null) {
                return false;
            }
            return cls.isAssignableFrom(Class.forName(componentName.getClassName()));
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    public static void loadAd() {
        androidx.collection.MutableScatterSet selectionSet = LifecycleLaunch.dispatcher;
        // Starts a kind-2 CoroutineWorker through AdSizeFactory.launch with the IO and main
        // dispatchers; showAdIfAllowed calls this after every show.
        AdSizeFactory.launch(CoroutineDispatcher2.IO, Dispatchers2.MAIN, 0, new CoroutineWorker(2, null, 0), 2);
    }

    public static boolean shouldShowAd(Activity activity) {
        AppState appState = AppState.INSTANCE;
        // All three AppState flags must allow it, the activity must be non-null, and app_use_count
        // must exceed 5, so the sixth counted use is the first that permits ads.
        if (!appState.isVisible.get() || appState.isSuppressed.get() || appState.isBlocked.get()) {
            return false;
        }
        if (activity != null) {
            String caller = PrefWnd.EXTRA_CALLER;
            if (NotyPrefHandler.getPrefs(activity).getInt("app_use_count", 0) > 5) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        // Failures also move to the main thread, as an AdFailedRunnable of kind 6.
        MainThread.instance.post(new AdFailedRunnable(this, adError, 6));
    }

    public final void loadAdFor(androidx.fragment.app.FragmentActivity activity) {
        LoadAdTask task = new LoadAdTask(this, activity, 0);
        LifecycleLaunch.launchIfInitialized(activity, this, task, true, true);
    }

    public final Callback3 getLastCallback() {
        int n = this.callbacks.size();
        if (n > 0) {
            n--;
            return (Callback3)this.callbacks.get(n);
        }
        return null;
    }

    // removes the last occurrence of the callback, if present
    public final void removeCallback(Callback3 callback) {
        ArrayList list = this.callbacks;
        int i = list.size() - 1;
        int lastIndex;
        while (true) {
            lastIndex = -1;
            if (i < 0) {
                i = -1;
                break;
            }
            // Matching uses identity rather than equals, so an equal but distinct callback stays
            // in the list.
            if (list.get(i) == callback) {
                break;
            }
            i--;
        }
        if (i >= 0) {
            for (int j = list.size() - 1; j >= 0; j--) {
                if (list.get(j) == callback) {
                    lastIndex = j;
                    break;
                }
            }
            if (lastIndex >= 0) {
                list.remove(lastIndex);
            }
        }
    }

    /**
     * A loaded ad was handed to its host (LifecycleDispatcher kind 0). The host shows it through
     * showAd, which stamps the show time itself, so nothing more is recorded here.
     */
    public static void onAdShown() {
    }

    public final boolean showAd(Activity activity) {
        if (ActivityUtils2.isActivityResumedSafe(activity)) return showAdIfAllowed(activity, true, true);
        return false;
    }

    public final boolean showAdIfAllowed(Activity activity, boolean throttle, boolean checkSession) {
        // Each of these checks returns false without touching loadedAd, so a refused call leaves
        // the ad for a later attempt.
        if (getLastCallback() == null || this.showing || ActivityUtils2.IsWndInvalid(activity) || !canShowNow(activity, throttle, checkSession)) return false;

        try {
            InterstitialAd loadedAd = this.loadedAd;
            if (loadedAd == null) return false;

            BaseApplication baseApplication = BaseApplication.instance;
            // A show needs a foreground window count above zero; with none, the else branch logs
            // and returns false.
            if (ContextUtils.getApplication().foregroundCount > 0) {
                PowerManager pm = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);
                boolean interactive;
                if (pm != null) {
                    try {
                        interactive = pm.isInteractive();
                    } catch (Throwable t) {
                        interactive = false;
                    }
                } else {
                    interactive = false;
                }

                boolean screenOff = !interactive;
                boolean keyguardShowing = Keyguard.isShowing(activity);

                // A missing PowerManager or a failing isInteractive call counts as screen off.
                // Screen off or a showing keyguard blocks the show, and both states are logged.
                if (!interactive || keyguardShowing) {
                    String message = "check why show interstitial ad when the screen is off (" + screenOff + ") or keyguard showing (" + keyguardShowing + ")";
                    ContextUtils.logError(message, new Exception(message));

                    return false;
                }

                // The interstitial's event callback (an R8 kind of AdEventListener) has its body
                // nowhere in the tree, so none is set.
                // loadedAd.setAdEventCallback(new AdEventListener(this, activity, loadedAd));
                NamespacedStore prefs = RemoteSettings.INSTANCE.getPreferences("_AdmobIad");
                // The show time goes to the store that canShowNow reads for its five-minute
                // spacing, and sync(true) runs before the ad appears.
                PreferenceWriter editor = new PreferenceWriter(prefs);
                editor.putLong(System.currentTimeMillis(), "");
                editor.sync(true);
                // Zeroing totalTime restarts the elapsed time that canShowNow's session rules
                // compare.
                ContextUtils.getApplication().totalTime = 0;
                loadedAd.setImmersiveMode(true);
                loadedAd.show(activity);
                // loadedAd is cleared before loadAd starts, so canShowNow returns false until a
                // new ad arrives.
                this.loadedAd = null;
                loadAd();

                return true;
            } else {
                String message2 = "check why show interstitial ad when no foreground window number";
                if (activity instanceof androidx.lifecycle.LifecycleOwner) {
                    Class superclass = activity.getClass();

                    Object state = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle().getCurrentState();

                    message2 = message2 + ", " + superclass.getSimpleName() + " " + "lifecycle state is" + " " + state;
                }

                ContextUtils.logError(message2, new Exception(message2));

                return false;
            }
        } catch (Throwable t) {
            return false;
        }
    }
}
