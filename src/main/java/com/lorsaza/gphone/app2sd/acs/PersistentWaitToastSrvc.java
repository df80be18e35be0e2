/*
 * Shows a wait overlay with progress during automation, either as the picture-in-picture
 * AutoAccessPipWnd or as a floating window this service adds through WindowManager. The static
 * showToast, progress showToast and hideToast route to the activity when shouldUsePip holds. They
 * do nothing when OsVersion.requiresPip holds without support, and otherwise drive this service
 * with show, progress and hide actions. The toastShowing flag, the stored inflater and a weak
 * reference to the running service are shared statics guarded by the class lock. Removal is
 * scheduled one second ahead through a runnable posted on the root view, and a show arriving in
 * that time removes the posted runnable.
 */
package com.lorsaza.gphone.app2sd.acs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AppUtilsKt;
import unnamed.BaseAdWindow;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import unnamed.BaseService;
import unnamed.CancelEvent;
import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;
import unnamed.FlushTask;
import unnamed.HandlerProvider;
import unnamed.IconCache;
import unnamed.Logger2;
import unnamed.MultiActionReceiver;
import unnamed.OsVersion;
import unnamed.PackageUtils;
import unnamed.PictureInPictureSupport;
import unnamed.DeviceFeatures;
import unnamed.DisplayUtils;
import unnamed.StringUtils2;
import unnamed.TaskRunner;
import unnamed.ToastState;
import unnamed.UiContextUtils;
import unnamed.ViewUtils;

public final class PersistentWaitToastSrvc extends BaseService
    implements View.OnClickListener {
    public static final String actionShow = StringUtils2.concat(PersistentWaitToastSrvc.class
        .getName(), ".show");
    public static final String actionHide = StringUtils2.concat(PersistentWaitToastSrvc.class
        .getName(), ".hide");
    public static final String actionProgress = StringUtils2.concat(PersistentWaitToastSrvc.class
        .getName(), ".progress");
    public static final String extraCur = StringUtils2.concat(PersistentWaitToastSrvc.class
        .getName(), ".cur");
    public static final String extraTotal = StringUtils2.concat(PersistentWaitToastSrvc.class
        .getName(), ".total");
    public static final String extraMsg = StringUtils2.concat(PersistentWaitToastSrvc.class
        .getName(), ".msg");
    /**
     * Null before any show, TRUE once showToast passes its checks, FALSE after hideToast. It is
     * read and written only under the class lock.
     */
    public static Boolean toastShowing;
    /**
     * Weak reference to the running service, set in onCreate and cleared in onDestroy. The
     * progress showToast uses it to call updateProgress directly without holding the service
     * alive.
     */
    public static WeakReference instance;
    /**
     * Activity inflater stored by showToast and cleared by hideToast and scheduleHide. When
     * UiContextUtils.needsActivityContext holds, onStartCommand relies on it and stops the start
     * if it is null.
     */
    public static LayoutInflater inflater;

    public View rootView;
    public TextView footerText;
    public TextView messageText;
    public ProgressBar progressBar;
    public TextView curText;
    public TextView totalText;
    public Button cancelButton;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public MultiActionReceiver receiver;
    /**
     * Created once by scheduleHide and posted on rootView with a one-second delay; a later show
     * removes it.
     */
    public TaskRunner hideRunnable;

    public static synchronized void showToast(
        blBaseGgFrgWnd context) {
        // Clears the ToastState.suppressed flag that hideToast sets.
        ToastState.suppressed = false;
        if (shouldUsePip(context)) {
            if (PictureInPictureSupport.isSupported(context)) {
                // Removing the token first keeps a hide issued within the last second from running
                // after this show.
                HandlerProvider.handler.removeCallbacks(AutoAccessPipWnd.hideToken);
                ComponentName cn = new ComponentName(context, AutoAccessPipWnd.class);
                // The activity is started only when it is not already on top, and with command 1,
                // so no progress is applied.
                if (!AppUtilsKt.isActivityOnTop(context, AutoAccessPipWnd.class)) {
                    Intent i = new Intent(context, AutoAccessPipWnd.class);
                    i.putExtra(AutoAccessPipWnd.extraCmd, 1);
                    context.startActivity(i);
                }
            }
            return;
        }
        // Where picture-in-picture is required but unsupported, no overlay is shown at all.
        if (OsVersion.requiresPip()) {
            return;
        }
        synchronized (PersistentWaitToastSrvc.class) {
            Boolean showing = toastShowing;
            // A repeated show while the overlay is marked as showing does nothing, so the service
            // gets one actionShow per hideToast cycle.
            if (showing != null && showing) {
                return;
            }
            // Without every permission RuntimePermissionsWnd requires, the flag stays unset, so
            // later progress calls are dropped too.
            if (!DisplayUtils.hasAllPermissions(context, RuntimePermissionsWnd.getRequiredPermissions())) {
                Logger2.log(context, "PersistentWaitToastSrvc: permission not granted!");
                return;
            }
            toastShowing = Boolean.TRUE;
            // Kept for onStartCommand, which may need an activity inflater to build the overlay.
            inflater = context.getLayoutInflater();
        }
        // Any exception from starting the service is discarded without changing toastShowing.
        try {
            Intent i = new Intent(context, PersistentWaitToastSrvc.class);
            i.setAction(actionShow);
            IconCache.startService(context, i);
        } catch (Throwable e) {
        }
    }

    public static boolean shouldUsePip(Context context) {
        // Both conditions must hold; the picture-in-picture path is used only where it is required
        // and also supported.
        return OsVersion.requiresPip() && PictureInPictureSupport.isSupported(context);
    }

    public static synchronized void showToast(
        blBaseGgFrgWnd context, int cur, int total, String label, String msg) {
        // The picture-in-picture path ignores toastShowing; AutoAccessPipWnd.showProgress decides
        // on its own whether to start or broadcast.
        if (shouldUsePip(context)) {
            AutoAccessPipWnd.showProgress(context, cur, total, label, msg);
            return;
        }
        if (OsVersion.requiresPip()) {
            return;
        }
        synchronized (PersistentWaitToastSrvc.class) {
            Boolean showing = toastShowing;
            // Progress sent before a successful show is dropped, so updates never bring up the
            // overlay by themselves.
            if (showing == null || !showing) {
                return;
            }
        }
        try {
            Intent i = new Intent(context, PersistentWaitToastSrvc.class);
            i.setAction(actionProgress);
            i.putExtra(extraCur, cur);
            i.putExtra(extraTotal, total);
            // Example: label "Scan" and msg "App" are combined through a formatted string
            // resource. label null with msg "App" gives "App", and both null give "". A label with
            // a null msg passes through unchanged.
            if (label != null && msg != null) {
                label = context.getString(2131886971, label, msg);
            } else if (label == null) {
                if (msg != null) {
                    label = msg;
                } else {
                    label = "";
                }
            }
            i.putExtra(extraMsg, label);
            PersistentWaitToastSrvc srvc;
            synchronized (PersistentWaitToastSrvc.class) {
                Reference reference = instance;
                if (reference == null) {
                    srvc = null;
                } else {
                    srvc = (PersistentWaitToastSrvc) reference.get();
                }
            }
            // a running service is updated directly, without a start id
            if (srvc != null) {
                // Integer.MIN_VALUE is the sentinel that makes updateProgress skip stopSelfResult
                // for invalid values.
                srvc.updateProgress(i, Integer.MIN_VALUE);
            } else {
                IconCache.startService(context, i);
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized void hideToast(ContextWrapper context) {
        // Sets ToastState.suppressed, which the first showToast clears again.
        ToastState.suppressed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (shouldUsePip(context)) {
                ComponentName cn = new ComponentName(context, AutoAccessPipWnd.class);
                AppUtilsKt.isActivityOnTop(context, AutoAccessPipWnd.class);
                HandlerProvider handler = HandlerProvider.handler;
                FlushTask token = AutoAccessPipWnd.hideToken;
                // Removing before posting keeps a single pending run, and each hide restarts its
                // one-second delay.
                handler.removeCallbacks(token);
                handler.postDelayed(token, 1000L);
                return;
            }
            if (OsVersion.requiresPip()) {
                return;
            }
        }
        // Only a showing overlay is hidden. Clearing the flag and the inflater makes later
        // progress calls drop, and a new show must pass its checks again.
        synchronized (PersistentWaitToastSrvc.class) {
            Boolean showing = toastShowing;
            if (showing == null || !showing) {
                return;
            }
            toastShowing = Boolean.FALSE;
            inflater = null;
        }
        try {
            Intent i = new Intent(context, PersistentWaitToastSrvc.class);
            i.setAction(actionHide);
            IconCache.startService(context, i);
        } catch (Throwable e) {
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are acted on only while the view and its cancel button exist. hideToast runs
        // first, so toastShowing is cleared before the service is finished and the CancelEvent is
        // posted.
        if (rootView != null && cancelButton != null && v.getId() == cancelButton.getId()) {
            Logger2.log(this, "acs.Toast: user tap Cancel button");
            hideToast(this);
            AutoAccessSrvc.finishAndReport(this);
            EventBus.getDefault().post(new CancelEvent());
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        synchronized (PersistentWaitToastSrvc.class) {
            // Published right away, so that direct progress calls from showToast reach this
            // instance even before a view exists.
            instance = new WeakReference(this);
        }
        View view = rootView;
        if (view != null && view.getWindowToken() != null) {
            return;
        }
        AutoAccessSrvc.setEnabled(this, true);
        AutoAccessSrvc.saveRotationSettings(this);
    }

    @Override
    public final void onDestroy() {
        // Schedules removal of any view, or stops the service when there is none, before undoing
        // onCreate's enable and rotation steps in reverse order.
        scheduleHide();
        AutoAccessSrvc.restoreRotationSettings(this);
        AutoAccessSrvc.setEnabled(this, false);
        synchronized (PersistentWaitToastSrvc.class) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action, so this start is stopped at once.
        if (intent == null) {
            stopSelfResult(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        if (actionShow.equals(action)) {
            View view = rootView;
            // A show while the window is still attached keeps it and cancels any pending removal.
            if (view == null || view.getWindowToken() == null) {
                // The labeled block lets the activity-context case leave with break: rootView
                // stays null and nothing is added or registered.
                createView: {
                    synchronized (PersistentWaitToastSrvc.class) {
                        // When an activity context is needed, the inflater stored by showToast is
                        // used; otherwise a fresh inflater from this service replaces it.
                        if (UiContextUtils.needsActivityContext(this)) {
                            if (inflater == null) {
                                rootView = null;
                                stopSelfResult(startId);
                                break createView;
                            }
                        } else {
                            inflater = LayoutInflater.from(this);
                        }
                    }
                    windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    int sdk = Build.VERSION.SDK_INT;
                    int windowFlags;
                    int height;
                    int type;
                    // The window type depends on both the device SDK and this app's target SDK.
                    // From N_MR1 on, the height is the full screen height from DisplayUtils; below
                    // that it is MATCH_PARENT.
                    if (sdk >= Build.VERSION_CODES.O && PackageUtils.getTargetSdk(this) >= Build.VERSION_CODES.O) {
                        // TYPE_APPLICATION_OVERLAY or TYPE_SYSTEM_ALERT
                        type = DeviceFeatures.isOreoOrNewer() && PackageUtils.getTargetSdk(this) >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                        Point point = new Point();
                        DisplayUtils.getScreenSize(this, point);
                        height = point.y;
                        windowFlags = 904;
                    } else if (sdk >= Build.VERSION_CODES.N_MR1) {
                        Point point = new Point();
                        DisplayUtils.getScreenSize(this, point);
                        height = point.y;
                        // TYPE_PHONE
                        type = WindowManager.LayoutParams.TYPE_PHONE;
                        windowFlags = 648;
                    } else {
                        windowFlags = 392;
                        height = WindowManager.LayoutParams.MATCH_PARENT;
                        // TYPE_TOAST
                        type = WindowManager.LayoutParams.TYPE_TOAST;
                    }
                    // Full width, placed at the top-left corner with no window animation.
                    layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height, type, windowFlags, PixelFormat.RGBA_8888);
                    layoutParams.x = 0;
                    layoutParams.y = 0;
                    // top | start
                    layoutParams.gravity = Gravity.TOP | Gravity.START;
                    layoutParams.windowAnimations = 0;
                    // If inflating or finding a view fails, rootView is reset to null so no
                    // partial view is added; the service keeps running without an overlay.
                    try {
                        LayoutInflater li = inflater;
                        rootView = (li == null ? LayoutInflater.from(this) : li)
                            .inflate(R.layout.persistent_wait_toast, null);
                        curText = (TextView) ViewUtils.findView(rootView, R.id.cur_text);
                        totalText = (TextView) ViewUtils.findView(rootView, R.id.total_text);
                        messageText = (TextView) ViewUtils.findView(rootView, R.id.message_text);
                        progressBar = (ProgressBar) ViewUtils.findView(rootView, R.id.progress_bar);
                        footerText = (TextView) ViewUtils.findView(rootView, R.id.footer_text);
                        cancelButton = (Button) ViewUtils.findView(rootView, R.id.cancelButton);
                        cancelButton.setOnClickListener(this);
                    } catch (Exception e) {
                        Logger2.logError(this, "acs.Toast: failed to init view", e);
                        rootView = null;
                    }
                }
                View toastView = rootView;
                if (toastView != null) {
                    TaskRunner runner = hideRunnable;
                    if (runner != null) {
                        toastView.removeCallbacks(runner);
                    }
                    // Exceptions from addView are discarded, and the progress receiver is
                    // registered either way.
                    try {
                        windowManager.addView(rootView, layoutParams);
                        rootView.setSystemUiVisibility(768);
                    } catch (Exception e) {
                    }
                    registerProgressReceiver();
                }
            } else {
                // The view is still attached: the pending removal is cancelled, and the cancel
                // button disabled by scheduleHide is enabled again. The receiver is re-registered
                // only if scheduleHide removed it.
                TaskRunner runner = hideRunnable;
                if (runner != null) {
                    view.removeCallbacks(runner);
                }
                if (cancelButton != null) {
                    cancelButton.setEnabled(true);
                }
                if (receiver == null) {
                    registerProgressReceiver();
                }
            }
        } else if (actionHide.equals(action)) {
            // Hiding goes through the delayed path, so a show within one second keeps the view.
            scheduleHide();
        } else if (actionProgress.equals(action)) {
            updateProgress(intent, startId);
        } else {
            // Unknown actions stop only this start id.
            stopSelfResult(startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void updateProgress(Intent intent, int startId) {
        // Missing extras read as -1. Negative values stop the given start unless the call came
        // directly from showToast with the Integer.MIN_VALUE sentinel.
        int cur = intent.getIntExtra(extraCur, -1);
        int total = intent.getIntExtra(extraTotal, -1);
        String msg = intent.getStringExtra(extraMsg);
        if (cur >= 0 && total >= 0) {
            // Example: cur 12 and total 10 hide the bar and footer and switch the cancel button
            // text to another string resource. cur 3 and total 10 write "3", "/ 10" and the
            // message. Each view is null-checked because direct calls can arrive before the view
            // is built.
            if (cur > total) {
                View bar = progressBar;
                if (bar != null) {
                    bar.setVisibility(View.INVISIBLE);
                }
                View footer = footerText;
                if (footer != null) {
                    footer.setVisibility(View.INVISIBLE);
                }
                Button button = cancelButton;
                if (button != null) {
                    button.setText(button.getContext().getString(2131886218));
                }
            } else if (rootView != null) {
                TextView cText = curText;
                if (cText != null) {
                    cText.setText(Integer.toString(cur));
                }
                TextView tText = totalText;
                if (tText != null) {
                    tText.setText("/ " + total);
                }
                TextView mText = messageText;
                if (mText != null) {
                    mText.setText(msg);
                }
            }
        } else if (startId != Integer.MIN_VALUE) {
            stopSelfResult(startId);
        }
    }

    private void registerProgressReceiver() {
        // A new receiver replaces the field each time. scheduleHide unregisters it and sets the
        // field to null, which the show path checks.
        receiver = new MultiActionReceiver(11, this);
        IconCache.registerReceiver(this, receiver,
            new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated"));
    }

    public final void scheduleHide() {
        // With a view, the removal runnable is posted one second ahead, the cancel button is
        // disabled so taps during the wait are ignored, and progress broadcasts stop. Without a
        // view the service stops at once.
        View view = rootView;
        if (view != null) {
            if (hideRunnable == null) {
                hideRunnable = new TaskRunner(17, this);
            }
            view.removeCallbacks(hideRunnable);
            rootView.postDelayed(hideRunnable, 1000L);
            cancelButton.setEnabled(false);
            MultiActionReceiver r = receiver;
            if (r != null) {
                IconCache.unregisterReceiver(this, r);
                receiver = null;
            }
        } else {
            stopSelf();
        }
        // The stored inflater is cleared either way, so the next show must supply a fresh one.
        synchronized (PersistentWaitToastSrvc.class) {
            inflater = null;
        }
    }
}
