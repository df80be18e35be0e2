/*
 * Reacts to package install, uninstall and replace events. For added or updated apps it can queue
 * a root move to external storage. It posts per-app "move?" notifications grouped under one
 * summary notification with id 107, and removes them again on uninstall. It also updates the
 * package size cache and broadcasts in-app change intents. handlePackageChange is the entry point:
 * it runs onPackageEvent (which may call autoMoveApp), then a signature check that can flip the
 * shared AppState flags, then the notification step for the action, then the cache refresh. The
 * notification methods share the group key "move_apps_g" and the ids pkgName.hashCode() and 107.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.main.NotiWnd;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoMoveHelper extends PackageEventHandler {
    public static final int DEFAULT_TYPE = 0;

    static {
        // Loading the class installs one instance as the shared PackageEventHandler.instance,
        // through which handlePackageChange is reached; all other logic is in static methods.
        PackageEventHandler.instance = new AutoMoveHelper();
    }

    /**
     * Removes only the group summary (id 107) posted by postMoveNotification; like the posting
     * side it acts only on API 25+, and any failure is swallowed.
     */
    public static void cancelMoveNotification(Context context) {
        if (Build.VERSION.SDK_INT >= 25) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(107);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns null when root auto move is off, when AppState blocks moves, or when the package
     * can't be loaded; otherwise it returns the loaded AppItem whether or not a move was queued,
     * so the caller can pass it on to notifyMovable without reloading.
     */
    public static AppItem autoMoveApp(Context context, String pkgName) {
        if (PrefsWnd.isRootAutoMove()) {
            ErrorLog.log(context, "root auto move for " + pkgName);
            AppState m = AppState.instance;
            // Blocks only when failed is set and ready is not, which is the state
            // handlePackageChange leaves after a signature mismatch; a fresh state (not ready, not
            // failed) still proceeds.
            if (m.ready.get() || !m.failed.get()) {
                AppItem app = AppItem.fromPackage(context, pkgName);
                if (app == null) {
                    ErrorLog.log(context, "=> error, app is null");
                    return null;
                } else if (!app.isMovable()) {
                    ErrorLog.log(context, "=> ignored: non-movable");
                    return app;
                } else if (app.forceExternal) {
                    ErrorLog.log(context, "=> ignored: installed on sd");
                    return app;
                } else if (context.getPackageName().equals(pkgName)) {
                    ErrorLog.log(context, "=> ignored: not auto move myself");
                    return app;
                } else if (AppPrefs.isInSelectedPackages(pkgName)) {
                    ErrorLog.log(context, "=> ignored: in the ignored list");
                    return app;
                }
                // Any nonzero permissionFlags counts as "not recommended to move"; such apps are
                // skipped only while the hide preference is on.
                boolean noMove2se = app.permissionFlags != 0;
                if (PrefsWnd.isHideNoMove2sdApps() && noMove2se) {
                    ErrorLog.log(context, "=> ignored: not recommend to move");
                    return app;
                }
                // One-element lists keep package names and labels aligned by index for a task that
                // takes batches.
                ArrayList<String> pkgNames = new ArrayList<>(1);
                ArrayList<String> labels = new ArrayList<>(1);
                pkgNames.add(pkgName);
                labels.add(app.label);
                ErrorLog.log(context, "=> start to move ".concat(pkgName));
                // The move runs on the background dispatcher and this call returns at once, so the
                // returned AppItem reflects the app before it is moved.
                CoroutineBuilders.launch(AppScope.instance, AppDispatchers.background, 0,
                        new RootMoveAppsTask(10000L, context, pkgNames, labels, true, false, null), 2);
                return app;
            } else {
                ErrorLog.log(context, "=> error");
            }
        }
        return null;
    }

    /**
     * app may be null (autoMoveApp returns null in several cases) and is then reloaded here. Each
     * app's notification uses pkgName.hashCode() as its id, so a later event for the same package
     * replaces its notification instead of adding another.
     */
    public static void notifyMovable(Context context, String pkgName, AppItem app, boolean sameVersion) {
        if (app == null) {
            app = AppItem.fromPackage(context, pkgName);
        }
        if (app != null && NotificationChecker.isAllowed(context)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                MainApplication m = MiscUtils.getAppContext();
                if (app.isMovable()) {
                    // An app already on external storage gets no prompt; any earlier prompt for it
                    // is withdrawn instead.
                    if (app.forceExternal) {
                        cancelMovedNotifications(m, pkgName);
                        return;
                    } else if (sameVersion) {
                        ErrorLog.log(context, "same version, not notify: " + pkgName);
                        return;
                    } else if (AppPrefs.isInSelectedPackages(pkgName)) {
                        ErrorLog.log(context, "in ignore list, not notify: ".concat(pkgName));
                        return;
                    } else {
                        boolean noMove2se = app.permissionFlags != 0;
                        if (PrefsWnd.isHideNoMove2sdApps() && noMove2se) {
                            ErrorLog.log(context, "has 'x', not notify: ".concat(pkgName));
                            return;
                        }
                        Intent intent = NotiWnd.createIntent(context, pkgName, app.label, app.permissionFlags, PrefsWnd.isOpenTopWndOnNotify(), true);
                        intent.putExtra("ubm", true);
                        // Needed because the activity is started from a PendingIntent, not from an
                        // existing activity task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // With FLAG_UPDATE_CURRENT an existing matching PendingIntent keeps its
                        // identity but takes this intent's extras; the same pi also becomes the
                        // summary's content intent.
                        PendingIntent pi = PendingIntentHelper.getActivity(context, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        NotifyBuilder builder = new NotifyBuilder(context, ChannelIds.getChannelId(context, "move_apps"));
                        builder.color = FontUtils.getSecondaryTextColor(context);
                        builder.notification.icon = R.drawable.stat_notify_move;
                        builder.addFlag(Notification.FLAG_AUTO_CANCEL);
                        builder.contentTitle = NotifyBuilder.limitCharSequenceLength(
                                context.getString(R.string.auto_move2, app.label, m.getAppName()));
                        builder.contentText = NotifyBuilder.limitCharSequenceLength(
                                context.getString(R.string.move_ask));
                        builder.contentIntent = pi;
                        builder.notification.when = 0L;
                        Bitmap appIcon = null;
                        try {
                            PackageManager pm = context.getPackageManager();
                            Drawable icon = null;
                            // Looks the icon up by installed package name first; if that name
                            // isn't found and archival is supported, it retries through an
                            // ApplicationInfo fetched with PackageUtils.highBitMask. Any other
                            // Throwable leaves no icon.
                            try {
                                icon = pm.getApplicationIcon(pkgName);
                            } catch (PackageManager.NameNotFoundException e) {
                                if (ArchivalSupport.isSupported()) {
                                    ApplicationInfo ai = PackageUtils.getApplicationInfoSafe(pm, pkgName, PackageUtils.highBitMask);
                                    if (ai != null) {
                                        icon = pm.getApplicationIcon(ai);
                                    }
                                }
                            } catch (Throwable e) {
                                icon = null;
                            }
                            // Only BitmapDrawable icons become the large icon; other drawable
                            // types leave the notification without one.
                            if (icon instanceof BitmapDrawable) {
                                appIcon = ((BitmapDrawable) icon).getBitmap();
                            }
                        } catch (Exception ignored) {
                        }
                        if (appIcon != null) {
                            builder.setLargeIcon(appIcon);
                        }
                        // The group key ties this child to the summary from postMoveNotification
                        // and is what cancelMovedNotifications counts.
                        builder.groupKey = "move_apps_g";
                        builder.groupSummary = false;
                        try {
                            Notification notification = builder.build();
                            applySoundAndVibration(notification);
                            notificationManager.notify(pkgName.hashCode(), notification);
                            // The summary is posted after the child; if building or posting
                            // throws, neither is shown.
                            postMoveNotification(context, notificationManager, pi);
                        } catch (Exception e) {
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Posts the summary only when no active notification has id 107, so repeated events don't
     * re-alert through it. If reading the active list fails, shown stays false and the summary is
     * posted anyway.
     */
    public static void postMoveNotification(Context context, NotificationManager notificationManager, PendingIntent pi) {
        if (Build.VERSION.SDK_INT >= 25 && NotificationChecker.isAllowed(context)) {
            boolean shown = false;
            try {
                StatusBarNotification[] notifications;
                try {
                    notifications = notificationManager.getActiveNotifications();
                } catch (Exception e) {
                    ActivityChecker.log("getActiveNotifications", e);
                    notifications = null;
                }
                if (notifications != null) {
                    if (notifications.length > 0) {
                        for (StatusBarNotification notification : notifications) {
                            if (notification != null && notification.getId() == 107) {
                                shown = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            if (!shown) {
                NotifyBuilder builder = new NotifyBuilder(context, ChannelIds.getChannelId(context, "move_apps"));
                builder.color = FontUtils.getSecondaryTextColor(context);
                builder.notification.icon = R.drawable.stat_notify_move;
                builder.addFlag(Notification.FLAG_AUTO_CANCEL);
                builder.contentTitle = NotifyBuilder.limitCharSequenceLength(
                        context.getString(R.string.move_ask3));
                builder.contentIntent = pi;
                builder.groupKey = "move_apps_g";
                builder.groupSummary = true;
                builder.autoCancel = true;
                try {
                    Notification notification = builder.build();
                    applySoundAndVibration(notification);
                    notificationManager.notify(107, notification);
                } catch (Exception ignored) {
                }
            }
        }
    }

    // action: 1 added, 2 uninstalled, 3 and 4 replaced
    public static AppItem onPackageEvent(int action, Context context, String pkgName) {
        // Uninstall (2) recalculates sizes and returns null, as does any unknown action. A replace
        // of this app itself skips the log line but still calls autoMoveApp, which ignores it.
        if (action == 1) {
            ErrorLog.log(context, pkgName + " added");
            return autoMoveApp(context, pkgName);
        } else if (action == 2) {
            ErrorLog.log(context, pkgName + " uninstalled");
            AppSizeTask.recalcAndSchedule(context, pkgName);
        } else if (action == 3 || action == 4) {
            if (!context.getPackageName().equals(pkgName)) {
                ErrorLog.log(context, pkgName + " replaced");
            }
            return autoMoveApp(context, pkgName);
        }
        return null;
    }

    /**
     * Changes the already built Notification, so these preferences override whatever the builder
     * set. The light blinks blue, 300 ms on and 1000 ms off. Without a chosen ringtone the
     * default-sound bit, sound and audio attributes are cleared.
     */
    public static void applySoundAndVibration(Notification notification) {
        if (PrefsWnd.isNotifyVibrate()) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (PrefsWnd.isNotifyLight()) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledARGB = Color.BLUE;
            notification.ledOnMS = 300;
            notification.ledOffMS = 1000;
        }
        Uri sound = PrefsWnd.getNotifyRingtone();
        if (sound != null) {
            notification.sound = sound;
        } else {
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.sound = null;
            notification.audioAttributes = null;
        }
    }

    /**
     * Cancels the app's own notification, then counts the other active notifications in the
     * "move_apps_g" group, not counting the summary 107. Example: prompts for apps A and B plus
     * the summary are active; cancelling A leaves a count of 1, so the summary stays; cancelling B
     * then gives 0 and cancelMoveNotification removes the summary.
     */
    public static void cancelMovedNotifications(Context context, String pkgName) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(pkgName.hashCode());
                if (Build.VERSION.SDK_INT >= 25) {
                    StatusBarNotification[] notifications = null;
                    try {
                        notifications = notificationManager.getActiveNotifications();
                    } catch (Exception e) {
                        ActivityChecker.log("getActiveNotifications", e);
                    }
                    if (notifications != null) {
                        // When no notifications are active at all, counting is skipped and
                        // cancelMoveNotification is not called.
                        if (notifications.length > 0) {
                            int count = 0;
                            for (StatusBarNotification notification : notifications) {
                                if (107 == notification.getId()) {
                                    continue;
                                }
                                Notification n = notification.getNotification();
                                if (n != null && "move_apps_g".equals(n.getGroup())) {
                                    ++count;
                                }
                            }
                            // no per-app notification left in the group
                            if (count == 0) {
                                cancelMoveNotification(context);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * onPackageEvent runs first so its AppItem can be reused for the notification. The signature
     * check comes after it, so a mismatch stops moves only on later events, not this one. A
     * Throwable in this block is swallowed and the cache step below still runs.
     */
    public final void handlePackageChange(int action, Context context, String pkgName) {
        try {
            AppItem app = onPackageEvent(action, context, pkgName);
            AppState m = AppState.instance;
            if (PackageUtils.hasCachedSignature()) {
                // Compares a hash of this app's signature bytes with a fixed value. On mismatch it
                // sets failed and clears pending and ready, which makes autoMoveApp refuse later
                // moves.
                if (Hashing.hashBytes(PackageUtils.getSignatureBytes(context)).hashCode() != -1935103107) {
                    m.failed.set(true);
                    m.pending.set(false);
                    m.ready.set(false);
                }
            }
            if (PrefsWnd.isShowNotification(context)) {
                PackageManager pm = PackageUtils.getPackageManagerFor(context);
                Signature sig = SignatureHelper.getSignature(pm, context.getPackageName());
                int sigCode;
                if (sig == null) {
                    // A missing signature maps to 999, which equals neither accepted value, so no
                    // notification step runs.
                    sigCode = 999;
                } else {
                    sigCode = sig.hashCode() % 100;
                }
                // stops here unless the signing certificate matches
                if (sigCode != Integer.MIN_VALUE && sigCode != -80) {
                    // This return leaves the whole method, so the cache refresh and broadcasts
                    // below are skipped too.
                    return;
                }
                // Replace actions differ only in sameVersion: 3 may prompt, while 4 passes true
                // and notifyMovable logs and returns without posting.
                switch (action) {
                    case 1:
                        notifyMovable(context, pkgName, app, false);
                        break;
                    case 2:
                        cancelMovedNotifications(context, pkgName);
                        break;
                    case 3:
                        notifyMovable(context, pkgName, app, false);
                        break;
                    case 4:
                        notifyMovable(context, pkgName, app, true);
                        break;
                }
            }
        } catch (Throwable e) {
        }
        MainApplication m = MiscUtils.getAppContext();
        final PackageSizeCache sCache = m.sizeCache;
        // Added (1) and replaced (3) packages get their size entry refreshed and a PkgChanged
        // broadcast limited to this app by setPackage. Action 4 does neither.
        if (action == 1 || action == 3) {
            sCache.refreshPackage(context, pkgName);
            Intent i = new Intent("com.lorsaza.gphone.app2sd.PkgChanged");
            i.setPackage(context.getPackageName());
            IconCache.broadcast(context, i);
        } else if (action == 2) {
            // While the cache is still loading, the entry is not removed and no refresh is
            // scheduled, but PkgRemoved is still broadcast. Sizes are recalculated only when an
            // entry was actually present.
            if (!sCache.loading) {
                AppItem removed = (AppItem) ((ConcurrentHashMap) sCache.packages).remove(pkgName);
                sCache.scheduleRefresh();
                if (removed != null) {
                    AppSizeTask.recalcPackage(context, pkgName);
                }
            }
            Intent i = new Intent("com.lorsaza.gphone.app2sd.PkgRemoved");
            i.setPackage(context.getPackageName());
            IconCache.broadcast(context, i);
        }
    }
}
