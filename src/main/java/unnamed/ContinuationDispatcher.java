package unnamed;

import com.lorsaza.gphone.app2sd.R;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

import androidx.work.impl.WorkerStoppedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One function object whose behaviour is chosen by caseId; first and second hold the two captured
 * values, and each case casts them to its own types.
 */
public final class ContinuationDispatcher implements Function1 {
    public final int caseId;

    public final Object first;

    public final Object second;

    public ContinuationDispatcher(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // kinds 0, 1 and 2: nothing constructs them; their bodies need LazyState, Request, GlobalSnapshot, StateRecord and the consent window (held nowhere)
            // case 0:
                // ((LazyValue) this.first).update((LazyState) this.second);
                // return ipg.驎;
            // case 1:
                // Request request = (Request) obj;
                // long l;
                // // The id is read and incremented under GlobalSnapshot.LOCK, so concurrent callers
                // // never get the same id; each record gets the value before the increment.
                // synchronized (GlobalSnapshot.LOCK) {
                    // l = GlobalSnapshot.nextId++;
                // }
                // ciq function1 = (ciq) this.first;
                // ciq function12 = (ciq) this.second;
                // return new StateRecord(l, request, function1, function12);
            // case 2:
                // View button = (View) obj;
                // AdsUtils adsUtils = (AdsUtils) this.second;
                // Bundle bundle = (Bundle) this.first;
                // adsUtils.ShowTransparentNavigationBar(button, button);
                // RandomChoiceDialog.dialogShown = false;
                // FragmentManager supportFragmentManager = adsUtils.getSupportFragmentManager();
                // Fragment fragment = supportFragmentManager.findFragmentByTag("iab");
                // // Starts nonzero so a check that throws is treated as unavailable.
                // int availability = 1;
                // // Reuses an existing "iab" fragment, so repeated calls never add a second one.
                // if (fragment == null) {
                    // fragment = new DelayedInitFragment();
                    // FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
                    // fragmentTransaction.add(0, fragment, "iab", 1);
                    // FragmentUtil.commit(adsUtils, fragmentTransaction);
                // }
                // adsUtils.fragment = (DelayedInitFragment) fragment;
                // adsUtils.messageView = (TextView) adsUtils.requireView(R.id.adsBody);
                // Button actionButton = (Button) adsUtils.requireView(R.id.adsButton);
                // ButtonState buttonState = new ButtonState();
                // buttonState.view = actionButton;
                // buttonState.label = actionButton.getText();
                // buttonState.state = 4;
                // BatchEntry batchEntry = (BatchEntry) buttonState.callback;
                // if (batchEntry != null) {
                    // batchEntry.cancel(null);
                // }
                // buttonState.callback = null;
                // actionButton.setVisibility(4);
                // adsUtils.buttonState = buttonState;
                // actionButton.setOnClickListener(new ViewClickDispatcher(6, adsUtils));
                // adsUtils.setStep(1);
                // adsUtils.messageHandler = new MessageHandler2(adsUtils, false, 0);
                // AppState.instance.debugFlag.get();
                // // ConnectionResult code 0 means success; any other value takes the error branch
                // // below.
                // try {
                    // availability = PlayServicesChecker.instance.checkAvailability(adsUtils, PlayServicesConstants.REQUIRED_SERVICE);
                // } catch (Throwable unused) {
                // }
                // if (availability != 0) {
                    // StringBuilder sb = new StringBuilder("gms error:");
                    // int errorCode;
                    // // The check runs again to get the code for the message; if it throws, code 1
                    // // is used so a message is still built.
                    // try {
                        // errorCode = PlayServicesChecker.instance.checkAvailability(adsUtils, PlayServicesConstants.REQUIRED_SERVICE);
                    // } catch (Throwable unused2) {
                        // errorCode = 1;
                    // }
                    // String errorText;
                    // if (errorCode != 0) {
                        // Object lock = PlayServicesChecker.lock;
                        // int versionCode = GmsVerifier.versionCode;
                        // errorText = ConnectionResult.灡(errorCode);
                    // } else {
                        // errorText = null;
                    // }
                    // ProtoUtils.isFlagEnabled(adsUtils, sb.append(errorText).toString());
                    // FragmentManager supportFragmentManager2 = adsUtils.getSupportFragmentManager();
                    // // The tag lookup keeps repeated failures from stacking several error
                    // // fragments.
                    // if (supportFragmentManager2.findFragmentByTag("gst") == null) {
                        // ViewUtils.addFragment(adsUtils, new GmsErrorFragment(), supportFragmentManager2, "gst");
                    // }
                // } else {
                    // ProgressBar progressBar = (ProgressBar) adsUtils.requireView(R.id.progress);
                    // progressBar.setIndeterminate(false);
                    // adsUtils.progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
                    // // The bar fills from 0 to 100 over 10 seconds, slowing towards the end.
                    // adsUtils.progressAnimator.setDuration(10000L);
                    // adsUtils.progressAnimator.setInterpolator(new DecelerateInterpolator());
                    // adsUtils.progressAnimator.start();
                    // // A saved bundle is restored only when services are available; missing keys
                    // // keep the current step and flag.
                    // if (bundle != null) {
                        // adsUtils.setStep(bundle.getInt(AdsUtils.KEY_STEP, adsUtils.step));
                        // adsUtils.flag = bundle.getBoolean(AdsUtils.KEY_FLAG, adsUtils.flag);
                    // }
                    // adsUtils.getLifecycle().驎(new ProgressObserver(this));
                // }
                // return null;
            // kind 3: only BatchClearActivity builds it, and BatchClearActivity (the older copy of ClearCacheWnd) stays out of the build
            // case 3:
                // String id = (String) obj;
                // // Only ids with a positive cached size are collected.
                // if (((BatchClearActivity) this.second).sizeCache.sizeOf(id) > 0) {
                    // ((Set) this.first).add(id);
                // }
                // return null;
            case 4:
                Throwable error = (Throwable) obj;
                if (error instanceof WorkerStoppedException) {
                    TaskCallback taskCallback = (TaskCallback) this.first;
                    int code = ((WorkerStoppedException) error).getReason();
                    // The CAS succeeds only while state is still -256, so only the first coded
                    // error records its code and completes the callback.
                    // TaskCallback's stop state (state, complete) is held nowhere in the tree
                    // if (taskCallback.state.compareAndSet(-256, code)) {
                    //     taskCallback.complete();
                    // }
                }
                ((ListenableFuture) this.second).cancel(false);
                return Unit.INSTANCE;
            default:
                ((View) this.first).removeOnLayoutChangeListener((LayoutChangeListener) this.second);
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the other constructor: the future goes into second and obj
     * into first.
     */
    public ContinuationDispatcher(Object future, Object obj, int i) {
        this.caseId = i;
        this.second = future;
        this.first = obj;
    }
}
