/*
 * Retained fragment that runs one consent-gated ad load for its host and relays every ad event to
 * a listener. attachFragment finds it by tag or creates and adds it. onActivityCreated checks the
 * manager, consent and bound key before asking the controller to load, and any failed check counts
 * as a retry. Each event updates the stopped and resumed flags or the counters, which survive
 * recreation through the saved-state bundle. The event then goes to the target fragment or, if
 * there is none, the host activity, and onDestroy asks the controller to show on the host and
 * unbinds the listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class ConsentFragment extends BaseFragment implements AdEventListener {
    public static final String FRAGMENT_TAG = ConsentFragment.class.getName() + "";
    public static final String KEY_STOPPED = ConsentFragment.class.getName() + "";
    public static final String KEY_RESUMED = ConsentFragment.class.getName() + "";
    public static final String KEY_RETRY_COUNT = ConsentFragment.class.getName() + "";
    public static final String KEY_FAIL_COUNT = ConsentFragment.class.getName() + "";
    public static final String KEY_PAUSE_COUNT = ConsentFragment.class.getName() + "";
    public static final String KEY_FLAG_A = ConsentFragment.class.getName() + ".alaoac";
    public static final String KEY_FLAG_B = ConsentFragment.class.getName() + ".alaoab";
    public int failCount;
    /**
     * Runs during construction, before subclass fields are set, so createConsentManager must not
     * depend on the subclass's own instance state.
     */
    public final ManagerOwner consentManager = createConsentManager();
    public int pauseCount;
    public int retryCount;
    public boolean resumed;
    public boolean stopped;

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Returns the fragment already under the tag when it is a ConsentFragment. Otherwise it builds
     * cls through its public no-argument constructor, returns null if that throws, and adds it
     * with flag A false and flag B as given. A tagged fragment of another type stays in place, and
     * a new one is added under the same tag.
     */
    public static ConsentFragment attachFragment(blBaseGgFrgWnd wnd, Class cls, boolean flagB) {
        FragmentManager fm = wnd.getSupportFragmentManager();
        Fragment bp = fm.findFragmentByTag(FRAGMENT_TAG);
        ConsentFragment frag = null;
        if (bp != null && (bp instanceof ConsentFragment)) {
            frag = (ConsentFragment) bp;
        }
        if (frag == null) {
            try {
                frag = (ConsentFragment) cls.newInstance();
            } catch (Exception e) {
                return null;
            }
            // Retained so the counters and the manager outlive activity recreation.
            frag.setRetainInstance(true);
            Bundle args = new Bundle();
            args.putBoolean(KEY_FLAG_A, false);
            args.putBoolean(KEY_FLAG_B, flagB);
            frag.setArguments(args);
            FragmentManager fm1 = wnd.getSupportFragmentManager();
            FragmentOp trans = new FragmentOp(fm1);
            trans.addOperation(0, frag, FRAGMENT_TAG, 1);
            AdConstants.commitTransaction(wnd, trans);
            return frag;
        }
        return frag;
    }

    @Override
    public final void onAdPause() {
        // Each pause is counted and clears resumed; stopped is left as it was.
        this.pauseCount++;
        this.resumed = false;
        AdEventListener cb = getActiveListener();
        if (cb != null) {
            cb.onAdPause();
        }
    }

    @Override
    public final void onAdResume() {
        this.stopped = false;
        this.resumed = true;
        AdEventListener cb = getActiveListener();
        if (cb != null) {
            cb.onAdResume();
        }
    }

    // The target fragment takes the callbacks; without one, the hosting activity does.
    public final AdEventListener getActiveListener() {
        AdEventListener cb = null;
        Fragment target = getTargetFragment();
        if (target != null) {
            if (target instanceof AdEventListener) {
                cb = (AdEventListener) target;
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && (activity instanceof AdEventListener)) {
                cb = (AdEventListener) activity;
            }
        }
        return cb;
    }

    public final boolean canShowConsent() {
        // True only after onAdResume with no later pause, stop, retry or cancel, and while the
        // controller reports that it is showing.
        return this.resumed && this.consentManager.getController().isShowing();
    }

    @Override
    public final void onAdStart() {
        AdEventListener cb = getActiveListener();
        if (cb != null) {
            cb.onAdStart();
        }
    }

    @Override
    public final void onAdStop() {
        this.stopped = true;
        this.resumed = false;
        // A stop counts toward retryCount, as onRetry does.
        this.retryCount++;
        AdEventListener cb = getActiveListener();
        if (cb != null) {
            cb.onAdStop();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.stopped = false;
        this.resumed = false;
        this.retryCount = 0;
        this.failCount = 0;
        this.pauseCount = 0;
        // Counters start at zero and are then overwritten from the saved bundle after recreation,
        // with the fresh values kept for missing keys.
        if (bundle != null) {
            this.stopped = bundle.getBoolean(KEY_STOPPED, false);
            this.resumed = bundle.getBoolean(KEY_RESUMED, this.resumed);
            this.retryCount = bundle.getInt(KEY_RETRY_COUNT, this.retryCount);
            this.failCount = bundle.getInt(KEY_FAIL_COUNT, this.failCount);
            this.pauseCount = bundle.getInt(KEY_PAUSE_COUNT, this.pauseCount);
        }
        BaseBundle arguments = getArguments();
        // Missing argument keys default both manager flags to true, so a flag is false only when
        // the arguments say so.
        if (arguments != null) {
            this.consentManager.flagA = arguments.getBoolean(KEY_FLAG_A, true);
            this.consentManager.flagB = arguments.getBoolean(KEY_FLAG_B, true);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean(KEY_STOPPED, this.stopped);
        bundle.putBoolean(KEY_RESUMED, this.resumed);
        bundle.putInt(KEY_RETRY_COUNT, this.retryCount);
        bundle.putInt(KEY_FAIL_COUNT, this.failCount);
        bundle.putInt(KEY_PAUSE_COUNT, this.pauseCount);
    }

    @Override
    public final void onError(int i, String str) {
        this.failCount++;
        AdEventListener cb = getActiveListener();
        if (cb != null) {
            cb.onError(i, str);
        }
    }

    @Override
    public final void onRetry() {
        this.stopped = false;
        this.resumed = false;
        this.retryCount++;
        AdEventListener cb = getActiveListener();
        if (cb != null) {
            cb.onRetry();
        }
    }

    public final boolean hasFailed() {
        return this.failCount > 0;
    }

    @Override
    public final void onCancel() {
        this.stopped = false;
        this.resumed = false;
        AdEventListener cb = getActiveListener();
        if (cb != null) {
            cb.onCancel();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        shouldSkipConsent();
        Context ctx = requireContext();
        // A fragment restored as stopped loads nothing and reports nothing here.
        if (!this.stopped) {
            ManagerOwner cm = this.consentManager;
            if (cm.canLoad(ctx)) {
                if (ConsentManager.initialized.get()) {
                    if (ConsentManager.isConsentObtained()) {
                        String adKey = cm.buildKey();
                        // A different key than the one already bound means this request is refused.
                        if (cm.adKey == null || cm.adKey.equals(adKey)) {
                            // The first successful load binds the key. Later calls proceed only
                            // while buildKey returns the same string.
                            cm.adKey = adKey;
                            cm.listener = this;
                            cm.getController().loadAd(ctx, adKey, this);
                            return;
                        }
                    }
                }
                // Missing initialization, missing consent or a key clash all end in onRetry, as
                // does canLoad refusing the context.
                onRetry();
            } else {
                onRetry();
            }
        }
    }

    @Override
    public final void onBackground() {
        onAdPause();
    }

    @Override
    public final void onDestroy() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        FragmentActivity host = requireActivity();
        ManagerOwner cm = this.consentManager;
        if (cm.controller != null) {
            // The controller, if any, is asked to show on the host before the listener is unbound.
            cm.controller.showAd(host);
        }
        cm.listener = null;
        this.stopped = false;
        this.resumed = false;
        super.onDestroy();
    }

    public abstract boolean shouldSkipConsent();

    public final boolean saveTimestampAndCheck() {
        requireContext();
        ManagerOwner cm = this.consentManager;
        // The bound key is preferred; before any load, a freshly built key names the timestamp
        // entry.
        String key = cm.adKey != null ? cm.adKey : cm.buildKey();
        SharedPreferences.Editor ed = ManagerOwner.getPrefs().edit();
        // Stores the current time under the "_lsadt" prefix plus the key, applies the edit through
        // AdSizeFactory, and returns the subclass's isConsentRequired answer.
        ed.putLong("_lsadt" + key, System.currentTimeMillis());
        AdSizeFactory.applyEditor(ed);
        return isConsentRequired();
    }

    public abstract boolean isConsentRequired();

    public abstract ManagerOwner createConsentManager();
}
