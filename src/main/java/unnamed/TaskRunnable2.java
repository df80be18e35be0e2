/*
 * Runs one of many small UI, network or lifecycle actions, chosen by the byte tag given at
 * construction, on the target object stored with it. Each case casts the target to the type it
 * expects, so pairing a tag with the wrong kind of target throws ClassCastException. Any tag with
 * no case, including 18, falls through to calling a() on the target cast as z64. Case 16 uses this
 * by scheduling a new instance tagged 18.
 */
package unnamed;

import ads_mobile_sdk.a72;
import ads_mobile_sdk.ae2;
import ads_mobile_sdk.sa;
import ads_mobile_sdk.ty2;
import ads_mobile_sdk.w84;
import ads_mobile_sdk.z64;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorsaza.gphone.app2sd.misc.AdInterstitialManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.net.HttpURLConnection;

/**
 * Both fields are final and set once, so an instance can be handed to any executor or handler and
 * rerun unchanged.
 */
public final class TaskRunnable2 implements Runnable {
    public final Object target;
    public final byte taskId;

    public TaskRunnable2(Object target, byte taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        byte taskId = this.taskId;
        Object target = this.target;
        // Every case returns, so only tags with no case reach the code after the switch.
        switch (taskId) {
            case 14:
                var nestedScrollView = ((ScrollHolder) target).value;
                // A null held view is skipped rather than failing.
                if (null != nestedScrollView) {
                    nestedScrollView.鸄(130);
                }
                return;
            case 6:
                var helper = (a72) target;
                // Locking on the helper makes the flag check and the view insertion one step
                // relative to other code that synchronizes on the same object.
                synchronized (helper) {
                    if (!helper.d.get() && null != helper.b) {
                        var ctx = helper.b.getContext();
                        if (ctx != null) {
                            var spacer = helper.e;
                            // The spacer is created once, full width and zero height, and cached
                            // in helper.e so that later runs reuse the same view.
                            if (spacer == null) {
                                spacer = new View(ctx);
                                spacer.setLayoutParams(new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT, 0));
                                helper.e = spacer;
                            }
                            // The spacer is added only when its parent is not already helper.b, so
                            // running this twice does not insert it twice.
                            if (!BooleanChecks.isSame(helper.b, spacer.getParent())) {
                                var layout = (ViewGroup) helper.b;
                                if (null != layout) {
                                    layout.addView(helper.e);
                                }
                            }
                        }
                    }
                }
                return;
            case 12:
                var state = (AppManager) ((ValueHolder2) target).second;
                // The pending reference is cleared before the fragment's onCancel runs.
                state.pending = null;
                var user = (ManagerOwner) state.manager;
                var frag = user.fragment;
                if (frag != null) {
                    frag.onCancel();
                }
                return;
            case 0:
                ((androidx.swiperefreshlayout.widget.bap) target).癭();
                return;
            case 10:
                ((ViewRunner) target).run();
                return;
            case 13:
                // The state is held weakly, so if it has already been collected nothing happens.
                var viewState = (ViewState) ((WeakHolder) target).value.get();
                if (viewState != null) {
                    var view = viewState.view;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 16:
                var retryPolicy = (ty2) target;
                var loader = (z64) retryPolicy.a.get();
                var delayMillis = retryPolicy.e;
                // A positive delay schedules a tag-18 runnable, which falls through to loader.a().
                // For example, e = 500 passes 500 to loader.e.a, while e = 0 or below calls
                // loader.a() at once.
                if (delayMillis > 0) {
                    var runnable = new TaskRunnable2(loader, (byte) 18);
                    loader.e.a(runnable, delayMillis);
                } else {
                    loader.a();
                }
                return;
            case 15:
                ((HttpURLConnection) target).disconnect();
                return;
            case 1:
                var viewContainer = (ViewContainer) target;
                var v = viewContainer.value;
                var layout = v.getParent();
                // Only a ViewGroup parent can remove a child; a view with no parent is left alone.
                if (layout instanceof ViewGroup) {
                    ((ViewGroup) layout).removeView(v);
                }
                return;
            case 8:
                var state2 = (InterstitialAdState) ((AdInterstitialManager) target).adState;
                if (null != state2) {
                    state2.release();
                }
                return;
            case 17:
                ((w84) target).d();
                return;
            case 5:
                var retryTask = (RetryTask) target;
                var callback = (TaskDispatcher) retryTask.value;
                // The follow-up work is posted as a ContainerTask tagged 28 that wraps the same
                // retry task.
                callback.post(new ContainerTask(retryTask, (byte) 28));
                return;
            case 4:
                var callback2 = (sa) target;
                // Success is reported with a fresh ResultValue tagged 3.
                var r = new ResultValue((byte) 3);
                callback2.onSuccess(r);
                return;
            case 2:
                var layout2 = (TextInputLayout) target;
                var container = layout2.蘳;
                container.requestLayout();
                return;
            case 3:
                UserMetadata.鱭((UserMetadata) target);
                return;
            case 9:
                var viewState2 = (ViewStateHolder) target;
                var state3 = viewState2.value;
                // The flag is set before apply() runs, so apply() sees the enabled state.
                state3.flags.enabled = true;
                AppStateSetter.apply();
                return;
            case 7:
                var connectivityHolder = (ae2) target;
                var callback3 = new NetworkEventDispatcher(connectivityHolder, (byte) 3);
                try {
                    // Any Throwable here, such as a SecurityException, is swallowed, and the
                    // callback is then simply not registered.
                    Object connManager = connectivityHolder.a.getSystemService(Context.CONNECTIVITY_SERVICE);
                    ((ConnectivityManager) connManager).registerDefaultNetworkCallback(callback3);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 11:
                ((RequestState) target).closing = true;
                return;
        }

        // Reached only for tags with no case above.
        var retryTask = (z64) target;
        retryTask.a();
    }
}
