/*
 * Shows automation progress in a picture-in-picture activity. showProgress either starts the
 * activity with the values packed into a start intent (command 2) or, once the activity is on top
 * and created, broadcasts the values to the live instance. onCreate and onNewIntent pass any
 * command-2 intent to updateFromIntent, and the receiver registered in onCreate listens for the
 * hide, cancel and update actions. The static created flag, set in onCreate and cleared in
 * onDestroy, is what showProgress uses to pick between the two paths. Leaving picture-in-picture
 * is handled like a user cancel: the service is finished, a CancelEvent is posted and the window
 * closes.
 */
package com.lorsaza.gphone.app2sd.acs;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;

import unnamed.ActionEvent;
import unnamed.AppUtilsKt;
import unnamed.ArrayUtils;
import unnamed.BaseAdWindow;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import unnamed.CancelEvent;
import de.greenrobot.event.EventBus;
import unnamed.FlushTask;
import unnamed.IconCache;
import kotlin.Lazy;
import unnamed.Logger2;
import unnamed.MultiActionReceiver;
import unnamed.PipActivity;
import unnamed.ViewLookup;

public final class AutoAccessPipWnd extends PipActivity {
    /**
     * Intent extra holding the command number. PersistentWaitToastSrvc.showToast sends 1, which
     * only brings the window up; 2 means the intent also carries cur, total, label and message.
     */
    public final static String extraCmd = AutoAccessPipWnd.class.getName() + ".cmd";
    public final static String actionHide = AutoAccessPipWnd.class.getName() + ".ActionHide";
    public final static String actionUpdateProgress = AutoAccessPipWnd.class.getName() + ".ActionUpdateProgress";
    public final static String extraCur = AutoAccessPipWnd.class.getName() + ".c";
    public final static String extraTotal = AutoAccessPipWnd.class.getName() + ".t";
    public final static String extraLabel = AutoAccessPipWnd.class.getName() + ".l";
    public final static String extraMessage = AutoAccessPipWnd.class.getName() + ".m";
    public final static String actionCancel = AutoAccessPipWnd.class.getName() + ".ActionCancel";
    /**
     * Posted on HandlerProvider.handler one second after PersistentWaitToastSrvc.hideToast and
     * removed again by its showToast, so a show within that second cancels the pending run.
     */
    public final static FlushTask hideToken = new FlushTask(1);
    /**
     * True from onCreate until onDestroy, and shared by all instances because it is static.
     */
    public static boolean created;

    /**
     * Each view is looked up once, on its first getValue() through kotlin.Lazy. These lookups
     * happen only when updateFromIntent first needs them, which is after setContentView has run.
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

    /**
     * Registered in onCreate for the hide, cancel, update and service progress actions, and
     * unregistered in onDestroy.
     */
    public final MultiActionReceiver receiver = new MultiActionReceiver(1, this);

    /**
     * Example: with the window not on top, cur 3 and total 10 start the activity with command 2.
     * On that path cur 11 and total 10 send nothing at all, while on the broadcast path the same
     * values are still sent.
     */
    public static void showProgress(final blBaseGgFrgWnd context, final int cur, final int total, final String label, final String message) {
        final ComponentName cn = new ComponentName(context, AutoAccessPipWnd.class);
        boolean enabled = AppUtilsKt.isActivityOnTop(context, AutoAccessPipWnd.class);
        // Without the window on top or a live instance there is nothing to receive a broadcast,
        // so the progress travels in a start intent instead.
        if(!enabled || !created) {
            // Only in-range progress starts the activity. A cur above total, which the window
            // treats as the finished state, never opens a new window.
            if(cur <= total) {
                Intent intent = new Intent(context, AutoAccessPipWnd.class);
                intent.putExtra(extraCmd, 2);
                intent.putExtra(extraCur, cur);
                intent.putExtra(extraTotal, total);
                intent.putExtra(extraLabel, label);
                intent.putExtra(extraMessage, message);
                context.startActivity(intent);
            }
            return;
        }

        // window is already up: update it by broadcast
        Intent intent = new Intent(actionUpdateProgress);
        // Limiting the broadcast to this app's package keeps the progress values inside the app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(extraCur, cur);
        intent.putExtra(extraTotal, total);
        intent.putExtra(extraLabel, label);
        intent.putExtra(extraMessage, message);
        IconCache.sendBroadcast(context, intent);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so that showProgress switches to the broadcast path as soon as
        // the window is also on top.
        created = true;

        // Enables the service and saves rotation before the window shows; onDestroy undoes both in
        // the reverse order.
        AutoAccessSrvc.setEnabled(this, true);
        AutoAccessSrvc.saveRotationSettings(this);
        setContentView(R.layout.pip_wnd);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        IntentFilter filter = new IntentFilter(actionHide);
        filter.addAction(actionCancel);
        filter.addAction(actionUpdateProgress);
        // Also receives progress broadcasts from AutoAccessSrvc, whose action name is written out
        // here as a literal.
        filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated");
        IconCache.registerReceiver(this, receiver, filter);

        Intent i = getIntent();
        int cmd = i.getIntExtra(extraCmd, 0);
        // Only command 2 carries progress. Command 1 leaves the layout as it was inflated.
        if(2 == cmd) {
            updateFromIntent(i);
        }
    }

    @Override
    public final void onDestroy() {
        // Undoes onCreate in reverse: rotation is restored, the service is disabled and the
        // receiver is removed, and only then is the ActionEvent posted.
        AutoAccessSrvc.restoreRotationSettings(this);
        AutoAccessSrvc.setEnabled(this, false);

        IconCache.unregisterReceiver(this, receiver);

        EventBus.getDefault().post(ActionEvent.INSTANCE);
        // Cleared just before super.onDestroy, so that later showProgress calls go back to
        // starting the activity.
        created = false;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(final Intent i) {
        super.onNewIntent(i);

        // Intents delivered to an existing instance get the same command check as in onCreate.
        int cmd = i.getIntExtra(extraCmd, 0);
        if(2 == cmd) {
            updateFromIntent(i);
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Any exit from picture-in-picture is treated as pressing Cancel, as the log line records.
        if(!isInPictureInPictureMode) {
            Logger2.log(this, "acs.Toast: user tap Cancel button");

            AutoAccessSrvc.finishAndReport(this);
            EventBus.getDefault().post(new CancelEvent());

            finish();
        }
    }

    public final void updateFromIntent(Intent i) {
        // Missing extras default to -1, so an intent without progress values closes the window.
        int cur = i.getIntExtra(AutoAccessPipWnd.extraCur, -1);
        int total = i.getIntExtra(AutoAccessPipWnd.extraTotal, -1);
        String label = i.getStringExtra(AutoAccessPipWnd.extraLabel);
        String message = i.getStringExtra(AutoAccessPipWnd.extraMessage);

        if(cur < 0 || total < 0) {
            finish();
            return;
        }

        // Example: cur 5 and total 3 hide the bar and the progress text but keep the last numbers
        // shown. cur 2 and total 5 show "2" and "/ 5" along with the label and message.
        if(cur > total) {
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
