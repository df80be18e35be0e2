/*
 * Keeps one retained, view-less fragment per activity under FRAG_TAG that owns a
 * RewardedVideoManager supplied by the subclass and drives its load and show. After the activity
 * is created it runs a chain of checks and then hands the controller to AdManager.launchTask with
 * this fragment as the listener. The controller's load events come back as onCreate2, onStart2,
 * onResume2 and onPause2, which update the shared flags and counters and forward each event to the
 * nearest LifecycleListener. Those flags and counters survive recreation through the saved-state
 * bundle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class AdBaseFragment extends ActivityResultFragment implements LifecycleListener {
    /**
     * Each key is this class name plus a short suffix. KEY_AD_INIT stores paused and KEY_ENABLED
     * stores adVisible.
     */
    public static final String KEY_ENABLED;
    public static final String KEY_AD_INIT;
    public static final String KEY_RETRY_COUNT;
    public static final String KEY_ERROR_COUNT;
    public static final String KEY_AUTO_RETRY_COUNT;
    public static final String KEY_ARG_AUTO_CLOSE;
    public static final String KEY_ARG_BACK;
    public static final String FRAG_TAG;
    /**
     * Runs during superclass field initialization, so a subclass's createController executes
     * before the subclass's own fields are assigned.
     */
    public final RewardedVideoManager adController = createController();
    /**
     * Set only by onResume2, the load-failed path, and saved under KEY_AD_INIT. While true,
     * onActivityCreated returns without starting a load.
     */
    public boolean paused;
    /**
     * True only after onStart2, the loaded path. isAdShowable also needs a held adLoader.
     */
    public boolean adVisible;
    /**
     * Bumped by both onResume2 and onPause2.
     */
    public int retryCount;
    /**
     * Bumped once per log call, whatever the level. hasErrors is true once it passes 0.
     */
    public int errorCount;
    /**
     * Counts load starts, since onCreate2 increments it.
     */
    public int autoRetryCount;
    public boolean ready;

    static {
        String str = AdBaseFragment.class.getName();
        KEY_ENABLED = str + ".al";
        KEY_AD_INIT = str + ".ai";
        KEY_RETRY_COUNT = str + ".ar";
        KEY_ERROR_COUNT = str + ".ae";
        KEY_AUTO_RETRY_COUNT = str + ".aar";
        KEY_ARG_AUTO_CLOSE = str + ".alaoac";
        KEY_ARG_BACK = str + ".alaoab";
        FRAG_TAG = str + ".frg";
    }

    public abstract RewardedVideoManager createController();

    public abstract boolean canRetry();

    public abstract boolean canShowAd();

    /**
     * Returns null for a null window or when clazz cannot be instantiated, so clazz needs an
     * accessible no-argument constructor. A fragment already under FRAG_TAG is returned even if it
     * is a different subclass than clazz.
     */
    public static AdBaseFragment getOrAddFragment(blBaseGgFrgWnd w, Class clazz, boolean back) {
        if (w == null) {
            return null;
        }
        FragmentManager manager = w.getSupportFragmentManager();
        Fragment existingFragment = manager.findFragmentByTag(AdBaseFragment.FRAG_TAG);
        AdBaseFragment fragmentToLaunch = null;

        if (existingFragment != null && existingFragment instanceof AdBaseFragment)
            fragmentToLaunch = (AdBaseFragment) existingFragment;
        if (null == fragmentToLaunch) {
            try {
                fragmentToLaunch = (AdBaseFragment) clazz.newInstance();
            } catch (Exception e) {
                fragmentToLaunch = null;
            }
            if (null != fragmentToLaunch) {
                // A retained instance keeps its controller and counters across configuration
                // changes.
                fragmentToLaunch.setRetainInstance(true);
                Bundle bundle = new Bundle();
                // onCreate copies these into adController.canShow and canLoad. Fragments made here
                // therefore always get canShow false.
                bundle.putBoolean(KEY_ARG_AUTO_CLOSE, false);
                bundle.putBoolean(KEY_ARG_BACK, back);
                fragmentToLaunch.setArguments(bundle);
                FragmentManager fragmentManager = w.getSupportFragmentManager();
                FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fragmentManager);
                // Registering under FRAG_TAG is what lets the next call find and reuse this
                // instance.
                fragmentTransaction.addOperation(0, fragmentToLaunch, AdBaseFragment.FRAG_TAG, 1);
                FragmentUtil.commitSafely(w, fragmentTransaction);
            }
        }
        return fragmentToLaunch;
    }

    /**
     * A parent fragment takes precedence. If one exists but is not a LifecycleListener, the result
     * is null and the activity is not consulted.
     */
    public final LifecycleListener findParentListener() {
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof LifecycleListener) {
                return (LifecycleListener) parentFragment;
            }
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null && activity instanceof LifecycleListener) {
                return (LifecycleListener) activity;
            }
        }
        return null;
    }

    /**
     * The controller's load events (RewardedVideoManager.startLoad, EventDispatchTask): they join
     * this fragment's own listener handlers. The ads stand-in loads none, so a load reports failed.
     */
    public final void onLoadStart() {
        onCreate2();
    }

    public final void onLoaded() {
        onStart2();
    }

    public final void onLoadFailed() {
        // Failure routes to onResume2, which sets paused. Later onActivityCreated calls then skip
        // loading until onStart2, onPause2 or onStop2 clears it.
        onResume2();
    }

    public final void onLoadSkipped() {
        onPause2();
    }

    public final boolean hasErrors() {
        return this.errorCount > 0;
    }

    @Override
    public final void markReady() {
        this.ready = true;
    }

    @Override
    public final void log(int level, String msg) {
        ++this.errorCount;
        LifecycleListener listener = this.findParentListener();
        if (listener != null) {
            listener.log(level, msg);
        }
    }

    @Override
    public final void onCreate2() {
        ++this.autoRetryCount;
        this.adVisible = false;
        LifecycleListener listener = this.findParentListener();
        if (listener != null) {
            listener.onCreate2();
        }
    }

    @Override
    public final void onStart2() {
        this.paused = false;
        this.adVisible = true;
        LifecycleListener listener = this.findParentListener();
        if (listener != null) {
            listener.onStart2();
        }
    }

    @Override
    public final void onDestroy() {
        // Throws IllegalStateException if the fragment is already detached, before any cleanup
        // runs.
        this.requireActivity();
        // Detaches the listener and the ad callback so the controller stops calling into a
        // destroyed fragment.
        this.adController.listener = null;
        RewardedAd rewardedAd = this.adController.adLoader;
        if (rewardedAd != null) {
            rewardedAd.setAdEventCallback(null);
            this.adController.adLoader = null;
        }
        this.adController.prefsLoaded = false;
        this.adController.cancelRequested = false;
        this.paused = false;
        this.adVisible = false;
        super.onDestroy();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        this.ready = true;
        super.onActivityCreated(savedInstanceState);
        this.canShowAd();
        Context context = this.requireContext();
        // A paused fragment returns silently. Every later check that fails reports through
        // onPause2 instead of starting a load.
        if (this.paused) {
            return;
        }
        if (!this.adController.isEnabled(context)) {
            this.onPause2();
            return;
        }
        if (!ConsentManager.initialized.get()) {
            this.onPause2();
            return;
        }
        if (!ConsentManager.isConsentObtained()) {
            this.onPause2();
            return;
        }
        String prefix = this.adController.getPrefix();
        // The first pass binds the controller to the current prefix. If a later prefix differs,
        // for example bound to "a" and now "b", onPause2 is called and nothing loads.
        if (this.adController.adUnitId != null && !this.adController.adUnitId.equals(prefix)) {
            this.onPause2();
            return;
        }
        this.adController.adUnitId = prefix;
        // This fragment acts as the listener that receives the load callbacks.
        AdManager.launchTask(new CustomTabsLaunchData(this.adController, this, context));
    }

    @Override
    public final void onResume2() {
        this.paused = true;
        this.adVisible = false;
        ++this.retryCount;
        LifecycleListener listener = this.findParentListener();
        if (listener != null) {
            listener.onResume2();
        }
    }

    @Override
    public final void onPause2() {
        this.paused = false;
        this.adVisible = false;
        ++this.retryCount;
        LifecycleListener listener = this.findParentListener();
        if (listener != null) {
            listener.onPause2();
        }
    }

    public final boolean recordLoadTimeAndCheck() {
        this.requireContext();
        // Stores the current time under "_lsadt" plus the unit id, skipped when no id is bound.
        // The result is canRetry's whatever the write does.
        if (this.adController.adUnitId != null) {
            SharedPreferences prefs = adController.getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("_lsadt" + adController.adUnitId, System.currentTimeMillis());
            AdSizeFactory.applyEdits(editor);
        }

        return this.canRetry();
    }

    public final void showAd() {
        FragmentActivity activity = this.requireActivity();
        // Does nothing unless a loaded ad is held.
        if (this.adController.adLoader != null) {
            RewardedAd adLoader = this.adController.adLoader;
            if (adLoader != null) {
                if (this.adController.adUnitId != null) {
                    SharedPreferences prefs = adController.getPrefs();
                    SharedPreferences.Editor editor = prefs.edit();
                    // Records the show time under "_lsat" plus the unit id.
                    editor.putLong("_lsat" + adController.adUnitId, System.currentTimeMillis());
                    AdSizeFactory.applyEdits(editor);
                }
                adLoader = this.adController.adLoader;
                // Clearing the reference before show means the same ad cannot be shown twice.
                // isAdShowable is false from here on.
                this.adController.adLoader = null;
                adLoader.setImmersiveMode(true);
                adLoader.setAdEventCallback(new RewardEventCallback(adController, activity));
                adLoader.show(activity, new EventSink(adController, activity));
            }
        }
    }

    public final boolean isAdShowable() {
        return this.adVisible && this.adController.adLoader != null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // onCreate reads these keys back into the same fields, so the field-to-key pairing must
        // match on both sides.
        outState.putBoolean(KEY_AD_INIT, this.paused);
        outState.putBoolean(KEY_ENABLED, this.adVisible);
        outState.putInt(KEY_RETRY_COUNT, this.retryCount);
        outState.putInt(KEY_ERROR_COUNT, this.errorCount);
        outState.putInt(KEY_AUTO_RETRY_COUNT, this.autoRetryCount);
    }

    @Override
    public final void onRestart() {
        LifecycleListener listener = this.findParentListener();
        if (listener != null) {
            listener.onRestart();
        }

    }

    @Override
    public final void onStop2() {
        this.paused = false;
        this.adVisible = false;
        LifecycleListener listener = this.findParentListener();
        if (listener != null) {
            listener.onStop2();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are set first so that a missing saved bundle or a missing key leaves fresh
        // values.
        this.paused = false;
        this.adVisible = false;
        this.retryCount = 0;
        this.errorCount = 0;
        this.autoRetryCount = 0;
        if (savedInstanceState != null) {
            this.paused = savedInstanceState.getBoolean(KEY_AD_INIT, false);
            this.adVisible = savedInstanceState.getBoolean(KEY_ENABLED, this.adVisible);
            this.retryCount = savedInstanceState.getInt(KEY_RETRY_COUNT, this.retryCount);
            this.errorCount = savedInstanceState.getInt(KEY_ERROR_COUNT, this.errorCount);
            this.autoRetryCount = savedInstanceState.getInt(KEY_AUTO_RETRY_COUNT, this.autoRetryCount);
        }
        Bundle arguments = this.getArguments();
        if (null != arguments) {
            // When a key is absent, the controller flag falls back to true. With no arguments at
            // all, the flags stay as the controller set them.
            adController.canShow = arguments.getBoolean(KEY_ARG_AUTO_CLOSE, true);
            adController.canLoad = arguments.getBoolean(KEY_ARG_BACK, true);
        }
    }
}
