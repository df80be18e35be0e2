/*
 * Shows a text bubble that stays on screen until it is hidden, and picks one of three routes to do
 * it: a picture-in-picture window when PersistentWaitToastSrvc.shouldUsePip allows it, a system
 * overlay window added by this service, or a plain long Toast when permissions are missing. The
 * static show and hide methods track the state in the shared showing flag. They either post work
 * on the shared HandlerProvider or start this service with an intent whose EXTRA_CMD boolean asks
 * for show or hide. onCreate builds the overlay view and its layout parameters once, onStart adds
 * or removes the view, and dismiss removes it and stops the service.
 */
package com.lorsaza.gphone.app2sd.main;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.app2sd.wnd.RuntimePermissionsWnd;

import java.lang.ref.WeakReference;

import unnamed.AppUtilsKt;
import unnamed.AppInfoUtils;
import unnamed.DeviceFeatures;
import unnamed.DisplayUtils;
import unnamed.HandlerProvider;
import unnamed.ErrorLog;
import unnamed.FabClickListener;
import unnamed.IconCache;
import unnamed.Logger2;
import unnamed.ObjectCallback;
import unnamed.PictureInPictureSupport;
import unnamed.Task2;
import unnamed.ToastUtil;

public final class PersistentToastSrvc extends Service {
    /**
     * Inflated once in onCreate and left null when inflation fails; onStart and dismiss test for
     * null before touching the window.
     */
    public RelativeLayout toastLayout;
    public TextView textView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /** true=show, false=hide, null=idle */
    public static Boolean showing;

    /**
     * Falls back to a long Toast when the runtime permissions are missing. While showing is
     * already true the call does nothing, so repeated calls never stack bubbles.
     */
    public static void show(final Activity ac, final String text) {
        if (!DisplayUtils.hasAllPermissions(ac, RuntimePermissionsWnd.getRequiredPermissions())) {
            ErrorLog.log(ac, "PersistentToastSrvc: permission not granted!");
            ToastUtil.showToast(Toast.LENGTH_LONG, ac, text);
            return;
        }
        if ((null != showing) && showing) {
            return;
        }
        // Set before the route is chosen, so it stays true even when a later branch falls back to
        // a Toast or PiP is unsupported; only hide resets it.
        showing = true;

        final WeakReference<?> activityRef =
                PersistentWaitToastSrvc.instance;
        // Pending show and hide tasks are removed first, so a hide still queued from earlier
        // cannot undo this show.
        if (PersistentWaitToastSrvc.shouldUsePip(ac)) {
            if (PictureInPictureSupport.isSupported(ac)) {
                final HandlerProvider dispatcher = HandlerProvider.handler;
                dispatcher.removeCallbacks(PersistentToastPipWnd.actionFactory);
                final ObjectCallback toastEvent = PersistentToastPipWnd.eventBus;
                dispatcher.removeCallbacks(toastEvent);
                if (AppUtilsKt.isActivityOnTop(ac, PersistentToastPipWnd.class)) {
                    // The PiP window is already up, hand the text over to it
                    Intent i = new Intent(PersistentToastPipWnd.ACTION_UPDATE_PROGRESS);
                    i.putExtra(PersistentToastPipWnd.EXTRA_CMD, 2);
                    i.setPackage(ac.getPackageName());
                    i.putExtra(PersistentToastPipWnd.EXTRA_MESSAGE, text);
                    IconCache.sendBroadcast(ac, i);
                    return;
                }
                // When the PiP window is not yet on top, the text is posted to eventBus with no
                // delay.
                dispatcher.sendMessageDelayed(toastEvent, text, 0L);
            }
        } else if (!DisplayUtils.hasOverlayPermission(ac)) {
            ToastUtil.showToast(Toast.LENGTH_LONG, ac, text);
            return;
        } else {
            try {
                Intent i = new Intent(ac, PersistentToastSrvc.class);
                // A true EXTRA_CMD makes onStart add the view; any exception from starting the
                // service is swallowed.
                i.putExtra(EXTRA_CMD, true);
                i.putExtra(PersistentToastSrvc.EXTRA_MESSAGE, text);
                IconCache.startService(ac, i);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Acts only while showing is true, and sets it false so that a later show can proceed.
     */
    public static void hide(final FragmentActivity context) {
        if ((null == showing) || !showing) {
            return;
        }
        showing = false;

        final WeakReference<?> activityRef =
                PersistentWaitToastSrvc.instance;
        if (PersistentWaitToastSrvc.shouldUsePip(context)) {
            AppUtilsKt.isActivityOnTop(context, PersistentToastPipWnd.class);
            final HandlerProvider dispatcher = HandlerProvider.handler;
            dispatcher.removeCallbacks(PersistentToastPipWnd.eventBus);
            // In PiP mode the pending show event is cancelled, and the action task is removed
            // before it is posted again, so only one copy of it is queued.
            final Task2 pipAction = PersistentToastPipWnd.actionFactory;
            dispatcher.removeCallbacks(pipAction);
            dispatcher.post(pipAction);
            return;
        }
        try {
            Intent i = new Intent(context, PersistentToastSrvc.class);
            // A false EXTRA_CMD makes onStart call dismiss, which also stops the service.
            i.putExtra(EXTRA_CMD, false);
            IconCache.startService(context, i);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final IBinder onBind(Intent arg0) {
        // Returning null means clients can start this service but never bind to it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        Display display = DisplayUtils.getDisplay(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        layoutParams = new WindowManager.LayoutParams();
        // Not focusable, so key input stays with the app underneath; no-limits lets the window
        // extend past the screen edges.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // TYPE_APPLICATION_OVERLAY is used only when the device runs Oreo or newer and the app
        // also targets O or later; otherwise the older system alert type is used.
        layoutParams.type = (DeviceFeatures.isOreoOrNewer() &&
                (AppInfoUtils.getTargetSdkVersion(this) >= Build.VERSION_CODES.O)) ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.format = PixelFormat.TRANSPARENT; // Transparent
        layoutParams.token = null;
        layoutParams.x = 0;
        // With bottom gravity, y is the offset up from the bottom edge, so the bubble sits 4
        // pixels above it, centred horizontally.
        layoutParams.y = 4;

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        try {
            toastLayout = (RelativeLayout) layoutInflater.inflate(R.layout.persistent_toast, null);
        } catch (Exception ex) {
            // The service stops at once and toastLayout stays null, which makes later onStart
            // calls return early.
            stopSelf();
            return;
        }
        toastLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        textView = ((TextView) toastLayout.findViewById(R.id.bubble_text));
        View imgv = toastLayout.findViewById(R.id.bubble_close);
        // The close button gets a FabClickListener built with this service and the code 8.
        imgv.setOnClickListener(new FabClickListener(this, (byte) 8));
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent hides the bubble and stops the service instead of showing anything.
        if (null == intent) {
            dismiss();
            return;
        }
        // Inflation failed in onCreate, so there is no view to add or remove.
        if (null == this.toastLayout) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (null == extras) {
            dismiss();
            return;
        }
        boolean bShowFloatyWindow = extras.getBoolean(EXTRA_CMD, false);
        String txt = null;
        if (bShowFloatyWindow) {
            txt = extras.getString(EXTRA_MESSAGE);
        }

        if (bShowFloatyWindow) {
            // A null window token means the view is not attached yet. A show request while it is
            // attached is ignored, and its text is not updated.
            if ((this.toastLayout != null) && (this.toastLayout.getWindowToken() == null)) {
                try {
                    textView.setText(txt);
                    windowManager.addView(this.toastLayout, this.layoutParams);
                } catch (Exception ex) {
                    // If addView fails, the error is logged together with the overlay permission
                    // and PiP setting, and the text is shown as a Toast instead.
                    final WeakReference<?> activityRef = PersistentWaitToastSrvc.instance;
                    final boolean usePipWindow = PersistentWaitToastSrvc.shouldUsePip(this);
                    final String fmt = "failed to show tip toast, CanDrawOverlays=%b, OverlayUsePipWindow=%b";
                    Logger2.logError(this, String.format(fmt, DisplayUtils.hasOverlayPermission(this),
                            usePipWindow), ex);
                    ToastUtil.showToast(Toast.LENGTH_LONG, this, txt);
                }
            }
        } else {
            dismiss();
        }
    }

    /**
     * An exception from removeView, for example when the view was never added, is swallowed so
     * that stopSelf still runs whenever a layout exists.
     */
    public final void dismiss() {
        if (null == toastLayout) {
            return;
        }

        try {
            windowManager.removeView(this.toastLayout);
        } catch (Exception ignored) {
        }
        stopSelf();
    }

    /**
     * Intent extra keys shared by show, hide and onStart.
     */
    public static final String EXTRA_CMD = "sw";
    public static final String EXTRA_MESSAGE = "txt";
}
