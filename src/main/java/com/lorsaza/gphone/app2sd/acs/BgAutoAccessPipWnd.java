/*
 * Works like the intent-driven picture-in-picture progress window but is fed by the app event bus.
 * onCreate subscribes it to AppEvents.instance and registers a receiver only for AutoAccessSrvc
 * progress broadcasts. A FinishEvent closes the window, and a ToastMessage carries cur, total,
 * label and message into updateProgress, which applies the same range rules as
 * AutoAccessPipWnd.updateFromIntent. The static created flag marks a live instance from onCreate
 * to onDestroy, and leaving picture-in-picture is handled as a cancel.
 */
package com.lorsaza.gphone.app2sd.acs;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

import unnamed.ActionEvent;
import unnamed.AppDbUpdateHelper;
import unnamed.ArrayUtils;
import unnamed.ViewLookup;
import unnamed.BusEvent;
import unnamed.BusSubscription;
import unnamed.CancelEvent;
import unnamed.AppEvents;
import unnamed.FinishEvent;
import unnamed.FlushTask;
import unnamed.IconCache;
import kotlin.Lazy;
import unnamed.Logger2;
import unnamed.MultiActionReceiver;
import unnamed.PipActivity;
import unnamed.StringUtils2;
import unnamed.ToastMessage;

public final class BgAutoAccessPipWnd extends PipActivity {
    public static final AppDbUpdateHelper lock = new AppDbUpdateHelper(5);
    public static final String extraCur = StringUtils2.concat(BgAutoAccessPipWnd.class.getName(), ".c");
    public static final String extraTotal = StringUtils2.concat(
            BgAutoAccessPipWnd.class.getName(), ".t");
    public static final String extraLabel = StringUtils2.concat(
            BgAutoAccessPipWnd.class.getName(), ".l");
    public static final String actionHide = StringUtils2.concat(BgAutoAccessPipWnd.class.getName(),
            ".ActionHide");
    public static final FlushTask hideToken = new FlushTask(2);
    public static final String extraMessage = StringUtils2.concat(
            BgAutoAccessPipWnd.class.getName(), ".m");
    public static final String actionUpdateProgress = StringUtils2.concat(
            BgAutoAccessPipWnd.class.getName(), ".ActionUpdateProgress");
    /**
     * True from onCreate until onDestroy, and shared by all instances because it is static.
     */
    public static boolean created;

    /**
     * Registered in onCreate for the AutoAccessSrvc progress action only, and unregistered in
     * onDestroy.
     */
    public final MultiActionReceiver receiver = new MultiActionReceiver(3, this);

    /**
     * Views are resolved once, on the first getValue(), which only updateProgress calls after
     * setContentView has run.
     */
    public final Lazy curTextLookup = ArrayUtils.lazy(3,
            new ViewLookup(this, 0)
    );

    public final Lazy totalTextLookup = ArrayUtils.lazy(3,
            new ViewLookup(this, 1)
    );

    public final Lazy messageTextLookup = ArrayUtils.lazy(3,
            new ViewLookup(this, 2)
    );

    public final Lazy progressBarLookup = ArrayUtils.lazy(3,
            new ViewLookup(this, 3)
    );

    public final Lazy progressTextLookup = ArrayUtils.lazy(3,
            new ViewLookup(this, 4)
    );

    public final Lazy labelTextLookup = ArrayUtils.lazy(3,
            new ViewLookup(this, 5)
    );

    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, before the window and its receivers exist.
        created = true;

        Logger2.log(this, "acs.Toast: create");
        // The service is enabled and rotation saved before the layout is set; onDestroy reverses
        // this order.
        AutoAccessSrvc.setEnabled(this, true);
        AutoAccessSrvc.saveRotationSettings(this);
        setContentView(R.layout.pip_wnd);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final IntentFilter filter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
        // subscribes this window to the event bus
        new BusSubscription(AppEvents.instance, this, this);
        // The receiver is registered after the bus subscription, so this window can get both bus
        // events and progress broadcasts.
        IconCache.registerReceiver(this, receiver, filter);

        getIntent();
    }

    @Override
    public final void onDestroy() {
        Logger2.log(this, "acs.Toast: destroy");

        // Undoes onCreate in reverse order. The ActionEvent then goes to AppEvents.instance, not
        // the default EventBus used by AutoAccessPipWnd.
        AutoAccessSrvc.restoreRotationSettings(this);
        AutoAccessSrvc.setEnabled(this, false);

        IconCache.unregisterReceiver(this, receiver);

        AppEvents.instance.post(ActionEvent.INSTANCE);
        created = false;
        super.onDestroy();
    }

    /**
     * Handles events delivered by the bus subscription made in onCreate. Events other than
     * FinishEvent and ToastMessage are ignored.
     */
    public final void onEventMainThread(final BusEvent event) {
        if (event instanceof FinishEvent) {
            Logger2.log(BgAutoAccessPipWnd.this, "acs.Toast: finish");
            finish();
            return;
        }
        if (event instanceof ToastMessage) {
            final ToastMessage msg = (ToastMessage) event;
            updateProgress(msg.cur, msg.total, msg.label, msg.message);
            return;
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(
            final boolean isInPictureInPictureMode, final Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Both entering and leaving picture-in-picture are logged, but only leaving cancels.
        Logger2.log(this, "acs.Toast: " + (isInPictureInPictureMode ? "enter" : "exit") +
                " pip");

        if (!isInPictureInPictureMode) {
            // Leaving the mode finishes the service, posts a CancelEvent on AppEvents.instance and
            // closes the window, in that order.
            AutoAccessSrvc.finishAndReport(this);
            AppEvents.instance.post(new CancelEvent());

            Logger2.log(this, "acs.Toast: finish");
            finish();
        }
    }

    public final void updateProgress(
            final int cur, final int total, final String label, final String message) {
        // A negative cur or total closes the window. Example: cur 4 and total 4 still count as in
        // range and show "4" and "/ 4". cur 5 and total 4 only hide the bar and the progress text.
        if (cur < 0 || total < 0) {
            Logger2.log(BgAutoAccessPipWnd.this, "acs.Toast: finish");
            finish();
            return;
        }

        if (cur > total) {
            ((ProgressBar) progressBarLookup.getValue()).setVisibility(View.INVISIBLE);
            ((TextView) progressTextLookup.getValue()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) curTextLookup.getValue()).setText(String.valueOf(cur));
            ((TextView) totalTextLookup.getValue()).setText("/ " + total);
            ((TextView) labelTextLookup.getValue()).setText(label);
            ((TextView) messageTextLookup.getValue()).setText(message);
        }
    }
}
