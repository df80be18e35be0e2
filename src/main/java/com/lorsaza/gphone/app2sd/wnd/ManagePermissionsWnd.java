/*
 * A settings screen lists the app's permissions. A static initializer runs once, when the class
 * loads, and registers one AppFlags entry for each permission, using a label from string
 * resources. Which window-overlay entry gets registered depends on the device. onCreate then sets
 * the status bar color before the superclass runs, and after that records a screen view.
 */
package com.lorsaza.gphone.app2sd.wnd;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.acs.PersistentWaitToastSrvc;

import unnamed.AnalyticsManager;
import unnamed.AppContextHolder;
import unnamed.AppFlags;
import unnamed.AppWidgetUtils;
import unnamed.BaseAdWindow;
import unnamed.CommonUtils2;
import unnamed.SettingsHostActivity;

/**
 * Displays application related permissions.<br/>
 *
 */
public final class ManagePermissionsWnd extends SettingsHostActivity {

    public static final int NONE = 0;
    static {
        // The static block has no activity instance, so it uses the shared context, which must
        // already be set, since getString is called on it.
        Context ctx = AppContextHolder.getContext();
        // The last argument is the inverse of the Oreo check, so it is true only where
        // isAtLeastOreo returns false.
        AppFlags.registerFlag(Manifest.permission.PACKAGE_USAGE_STATS,
                Build.VERSION_CODES.O, 8, ctx
                        .getString(R.string.usage_stats_perm),
                !AppWidgetUtils.isAtLeastOreo());
        // If shouldUsePip is true, the picture-in-picture entry is used. Otherwise, a device that
        // is on Android 10 or later and also low on RAM gets no overlay entry at all.
        if (PersistentWaitToastSrvc.shouldUsePip(ctx)) {
            AppFlags.registerFlag(
                    "com.lorsaza.gphone.permission.PICTURE_IN_PICTURE",
                    Build.VERSION_CODES.Q, 24,
                    ctx.getString(R.string.alert_wnd_perm), false);
        } else if (!AppWidgetUtils.isAndroid10OrLater()
                || !CommonUtils2.isLowRamDevice(ctx)) {
            AppFlags.registerFlag(Manifest.permission.SYSTEM_ALERT_WINDOW, 0,
                    28, ctx.getString(R.string.alert_wnd_perm),
                    false);
        }
        AppFlags.registerFlag(Manifest.permission.POST_NOTIFICATIONS,
                Build.VERSION_CODES.O, 24,
                ctx.getString(R.string.post_notifications), false);
        AppFlags.registerFlag(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, 0,
                28, ctx.getString(R.string.bind_acc_svc_perm),
                false);
        AppFlags.registerFlag(Manifest.permission.WRITE_SETTINGS, 0,
                28, ctx.getString(R.string.write_settings_perm),
                false);
        // Both storage entries share one label.
        AppFlags.registerFlag(Manifest.permission.READ_EXTERNAL_STORAGE, 0,
                20, ctx.getString(R.string.storage_perm),
                false);
        AppFlags.registerFlag(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0,
                20, ctx.getString(R.string.storage_perm),
                false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BaseAdWindow.applyStatusBarColor(this);
        super.onCreate(savedInstanceState);
        // The path string names this screen in analytics events.
        AnalyticsManager.sendScreenView(this, "/ManagePermissions");
    }
}
