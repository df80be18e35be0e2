/*
 * Handles package added, removed and replaced events. onPackageChanged runs in three phases:
 * onPackageEvent may start a background root move through autoMovePackage; the event then selects
 * a per-app notification action; finally the app cache is updated and a package-scoped broadcast
 * is sent. Per-app notifications use the package name's hashCode as their id and share the group
 * "move_apps_g" with one summary notification whose id is GROUP_NOTIFY_ID. Shared
 * AppState.instance flags are read by autoMovePackage and can be set to failed by
 * onPackageChanged, which stops later auto moves.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.main.NotiWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading the class runs its static initializer, which installs a new instance as
 * AdSizeFactory.instance.
 */
public class PackageEventHandler extends AdSizeFactory {
    public static final int NONE = 0;
    /**
     * Fixed id of the group summary notification; cancelMoveNotification skips it when counting
     * group members.
     */
    private static final int GROUP_NOTIFY_ID = 107;

    static {
        // singleton
        AdSizeFactory.instance = new PackageEventHandler();
    }

    /**
     * Cancels the app's notification by its hashCode id, then on API 25+ counts the remaining
     * active members of "move_apps_g". Example: with two app notifications shown, cancelling one
     * leaves a count of 1 and the summary stays; cancelling the second gives 0 and the summary is
     * removed. Every exception is swallowed, including the one a null pkgName raises.
     */
    public static void cancelMoveNotification(Context context, String pkgName) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null == nm) {
                return;
            }
            nm.cancel(pkgName.hashCode());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                StatusBarNotification[] notis = null;
                try {
                    notis = nm.getActiveNotifications();
                } catch (Exception e) {
                    ContextUtils.logError("getActiveNotifications", e);
                }
                // If the query failed, notis stays null and the summary is left in place.
                if ((null != notis) && (notis.length > 0)) {
                    int count = 0;
                    for (StatusBarNotification sbn : notis) {
                        if (GROUP_NOTIFY_ID == sbn.getId()) {
                            continue;
                        }
                        Notification noti = sbn.getNotification();
                        if ((null != noti) && ("move_apps_g".equals(noti.getGroup()))) {
                            ++count;
                        }
                    }
                    if (count == 0) {
                        cancelGroupNotification(context);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the feature is off, the shared state has failed, or no entry can be built.
     * Otherwise it returns the entry whether or not a move was started, so callers can reuse it
     * for the notification without building it again.
     */
    public static AppEntry autoMovePackage(Context context, String pkgName) {
        if ((!PrefWnd.isRootAppMoverEnabled(context)) ||
                (!PrefUtils.getPrefs(context).getBoolean("root_auto_move", false))) {
            return null;
        }
        Logger2.log(context, "root auto move for " + pkgName);
        final AppState state = AppState.instance;
        // Bails out only when failed is set and ready is not. While ready is true the move
        // proceeds even if failed is set.
        if ((!state.ready.get()) && (true == state.failed.get())) {
            Logger2.log(context, "=> error");
            return null;
        }
        final AppEntry entry = AppEntry.create(context, pkgName);
        if (null == entry) {
            Logger2.log(context, "=> error, app is null");
            return null;
        }
        // Entries for which isOnExternal() is false are returned without any move.
        if (!entry.isOnExternal()) {
            Logger2.log(context, "=> ignored: non-movable");
            return entry;
        }
        if (entry.hasExternalFlag) {
            Logger2.log(context, "=> ignored: installed on sd");
            return entry;
        }
        if (context.getPackageName().equals(pkgName)) {
            Logger2.log(context, "=> ignored: not auto move myself");
            return entry;
        }
        if (PrefWnd.isPinnedPackage(context, pkgName)) {
            Logger2.log(context, "=> ignored: in the ignored list");
            return entry;
        }
        // A nonzero componentFlags marks the app as not recommended. It only blocks the move when
        // the "hide_no_move2sd_apps" preference is on.
        final boolean unmovable = (entry.componentFlags != 0);
        if (PrefUtils.getPrefs(context).getBoolean("hide_no_move2sd_apps", false) &&
                unmovable) {
            Logger2.log(context, "=> ignored: not recommend to move");
            return entry;
        }
        // RootMoveBlock takes lists, so one package goes as a one-element batch. nameList must
        // match items index for index.
        List<String> items = new ArrayList<String>(1), nameList = new ArrayList<String>(1);
        items.add(pkgName);
        nameList.add(entry.displayLabel);
        Logger2.log(context, "=> start to move " + pkgName);
        // The move runs asynchronously on the background dispatcher, so the entry is returned
        // before the move has finished.
        AdSizeFactory.launch(AppScope.global, WorkDispatchers.background, 0,
                new RootMoveBlock(10 * 1000L, context, items, nameList, true, false, null), 2);
        return entry;
    }

    /**
     * Posts a "can be moved" notification only for entries where isOnExternal() is true. If the
     * app already has the external flag, any stale notification is cancelled instead. A null entry
     * is rebuilt from pkgName, and if that also fails nothing happens.
     */
    public static void showMoveNotification(Context context, String pkgName, AppEntry entry,
                                            boolean upgrade) {
        if (null == entry) {
            entry = AppEntry.create(context, pkgName);
        }
        if (null == entry) {
            return;
        }
        if (!NotificationAccess.areNotificationsEnabled(context)) {
            return;
        }

        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == nm) {
            return;
        }
        final MainApplication appContext = MiscUtils.getAppContext();
        if (entry.isOnExternal()) {
            if (entry.hasExternalFlag) {
                cancelMoveNotification(appContext, pkgName);
                return;
            }
            // Replace events with event 4 pass upgrade=true, so they never notify.
            if (upgrade) {
                Logger2.log(context, "same version, not notify: " + pkgName);
                return;
            }
            if (PrefWnd.isPinnedPackage(context, pkgName)) {
                Logger2.log(context, "in ignore list, not notify: " + pkgName);
                return;
            }

            final boolean unmovable = (entry.componentFlags != 0);
            if (PrefUtils.getPrefs(context).getBoolean("hide_no_move2sd_apps", false) &&
                    unmovable) {
                Logger2.log(context, "has 'x', not notify: " + pkgName);
                return;
            }
            // The tap target carries the package, label and flags to NotiWnd.
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from a non-activity
            // context through the PendingIntent.
            final Intent intent = NotiWnd.createIntent(context, pkgName,
                    entry.displayLabel, entry.componentFlags,
                    PrefUtils.getPrefs(context).getBoolean("noty_open_top_wnd", true), true);
            intent.putExtra("ubm", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent instead
            // of keeping the old ones.
            final PendingIntent pendIntent = Logger2.createActivityPendingIntent(context, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            final NotifyBuilder bld = new NotifyBuilder(context, ChannelIds.getChannelId(context, "move_apps"));
            bld.color = FontUtils.getSecondaryTextColor(context);
            bld.notification.icon = R.drawable.stat_sys_refresh;
            bld.addFlag(Notification.FLAG_AUTO_CANCEL);
            bld.contentTitle = NotifyBuilder.limitCharSequenceLength(
                    context.getString(R.string.svc_nmv_found_t, entry.displayLabel, appContext.getCountText()));
            bld.contentText = NotifyBuilder.limitCharSequenceLength(context.getString(R.string.svc_nmv_found_st_ex));
            bld.contentIntent = pendIntent;
            bld.notification.when = 0L;
            Bitmap bmp = null;
            try {
                final PackageManager pm = context.getPackageManager();
                Object icon = null;
                // On NameNotFoundException, Android 15+ retries through getApplicationInfoCompat
                // with extra flags. Any other Throwable leaves icon null.
                try {
                    icon = pm.getApplicationIcon(pkgName);
                } catch (PackageManager.NameNotFoundException e) {
                    if (AppWidgetUtils.isAndroid15OrLater()) {
                        final ApplicationInfo appInfo = PackageUtils.getApplicationInfoCompat(pm,
                                pkgName, PackageUtils.extraFlags);
                        if (null != appInfo) {
                            icon = pm.getApplicationIcon(appInfo);
                        }
                    }
                } catch (Throwable ignore) {
                }
                // Only BitmapDrawable icons become the large icon; other drawable types leave the
                // notification without one.
                if (icon instanceof BitmapDrawable) {
                    bmp = ((BitmapDrawable) icon).getBitmap();
                }
            } catch (Exception e) {
            }
            if (null != bmp) {
                bld.setLargeIcon(bmp);
            }
            // The group key must equal the string that cancelMoveNotification counts and that the
            // summary uses, or grouping and summary cleanup stop matching.
            bld.groupKey = "move_apps_g";
            bld.groupAlertBehavior = 1;
            try {
                final Notification noti = bld.build();
                applyNotifyPrefs(context, noti);
                // The summary is added after the child. If a summary is already active it is left
                // as is, so its PendingIntent stays the first app's.
                nm.notify(pkgName.hashCode(), noti);
                showGroupNotification(context, nm, pendIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Event codes: 1 added, 2 removed, 3 and 4 replaced. Only the auto-move paths can return an
     * entry; removal refreshes size data and returns null, as does any unknown code.
     */
    public static AppEntry onPackageEvent(Context context, int event, String pkgName) {
        switch (event) {
            case 1: // added
                Logger2.log(context, pkgName + " added");
                return autoMovePackage(context, pkgName);
            case 2: // removed
                Logger2.log(context, pkgName + " uninstalled");
                CacheSizeReader.refreshPackage(context, pkgName);
                break;
            case 3: // fall through
            case 4: // replaced
                // The app's own replacement is not logged, but it still goes to autoMovePackage,
                // which ignores it there.
                if (false == context.getPackageName().equals(pkgName)) {
                    Logger2.log(context, pkgName + " replaced");
                }
                return autoMovePackage(context, pkgName);
        }
        return null;
    }

    /**
     * Creates the group summary only on API 25+ and only when none with GROUP_NOTIFY_ID is active.
     * If the active-list query throws, found stays false and a summary is posted anyway.
     */
    public static void showGroupNotification(Context context, NotificationManager nm,
                                             PendingIntent pendIntent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        if (!NotificationAccess.areNotificationsEnabled(context)) {
            return;
        }
        try {
            boolean found = false;
            StatusBarNotification[] notis = null;
            try {
                notis = nm.getActiveNotifications();
            } catch (Exception e) {
                ContextUtils.logError("getActiveNotifications", e);
            }
            if (null != notis) {
                for (StatusBarNotification sbn : notis) {
                    if ((null != sbn) && (sbn.getId() == GROUP_NOTIFY_ID)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                return;
            }
        } catch (Exception e) {
        }

        final NotifyBuilder bld = new NotifyBuilder(context, ChannelIds.getChannelId(context, "move_apps"));
        bld.color = FontUtils.getSecondaryTextColor(context);
        bld.notification.icon = R.drawable.stat_sys_refresh;
        bld.addFlag(Notification.FLAG_AUTO_CANCEL);
        bld.contentTitle = NotifyBuilder.limitCharSequenceLength(context.getString(R.string.svc_nmv_found_ut));
        bld.contentIntent = pendIntent;
        bld.groupKey = "move_apps_g";
        // Marking it as the summary lets the system collapse the per-app notifications of
        // "move_apps_g" under it.
        bld.groupSummary = true;
        try {
            final Notification notification = bld.build();
            applyNotifyPrefs(context, notification);
            nm.notify(GROUP_NOTIFY_ID, notification);
        } catch (Exception e) {
        }
    }

    /**
     * Mutates an already built notification according to user preferences, so it must run before
     * notify().
     */
    public static void applyNotifyPrefs(Context context, Notification notification) {
        final String ref = PrefWnd.EXTRA_CALLER;
        // Vibration defaults to on when the preference was never set.
        if (PrefUtils.getPrefs(context).getBoolean("notify_vibrate", true)) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (PrefUtils.getPrefs(context).getBoolean("notify_light", false)) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            // Opaque blue light, 300 ms on and 1000 ms off.
            notification.ledARGB = 0xFF0000FF;
            notification.ledOnMS = 300;
            notification.ledOffMS = 1000;
        }
        final Uri ringtone = PrefWnd.getNotifyRingtone(context);
        // No ringtone means silence: the default-sound bit, the explicit sound and the audio
        // attributes are all cleared.
        if (null == ringtone) {
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.sound = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notification.audioAttributes = null;
            }
        } else {
            notification.sound = ringtone;
        }
    }

    /**
     * Removes only the summary; the per-app notifications are left to cancelMoveNotification.
     */
    public static void cancelGroupNotification(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != nm) {
                nm.cancel(GROUP_NOTIFY_ID);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Exceptions from the first two phases are swallowed, so the cache phase still runs after one.
     * An early return in the notification phase exits the whole method, though, and skips the
     * cache update.
     */
    public final void onPackageChanged(Context context, int event, String pkgName) {
        try {
            final AppEntry entry = onPackageEvent(context, event, pkgName);
            final AppState state = AppState.instance;
            // certificate mismatch: mark the state as failed
            if (PackageUtils.isDataLoaded() &&
                    (Hashing.hashBytes(PackageUtils.getCertificateBytes(context)).hashCode() != -1935103107)) {
                // This runs after onPackageEvent, so the current event's auto move has already
                // been attempted. With ready false and failed true, later calls to autoMovePackage
                // return null.
                state.failed.set(true);
                state.pending.set(false);
                state.ready.set(false);
            }
            if (PrefWnd.isNotificationEnabled(context)) {
                Signature sig = SignatureHelper.getSignature(PackageUtils.getPackageManagerFor(context),
                        context.getPackageName());
                // Java's % keeps the dividend's sign. A hashCode of -180 gives -80, and 180 gives
                // 80. A missing signature yields 999.
                int sign = ((null == sig) ? 999 : (sig.hashCode() % 100));
                // Unless the value matches an accepted one, the method returns here, so neither a
                // notification nor the cache update below happens.
                if ((sign != Integer.MIN_VALUE) && (sign != -80)) {
                    return;
                }
                switch (event) {
                    case 1:
                        showMoveNotification(context, pkgName, entry, false);
                        break;
                    case 2:
                        cancelMoveNotification(context, pkgName);
                        break;
                    case 3:
                        showMoveNotification(context, pkgName, entry, false);
                        break;
                    // An upgrade replace passes true, which suppresses the notification. Event 3
                    // passes false and may notify.
                    case 4:
                        showMoveNotification(context, pkgName, entry, true);
                        break;
                }
            }
        } catch (Throwable ignore) {
        }

        final MainApplication appContext = MiscUtils.getAppContext();
        final AppCacheManager cache = appContext.cacheManager;
        // Event 4 neither changes the cache nor broadcasts.
        switch (event) {
            case 3: // fall through
            case 1:
                // Added or replaced packages are dropped from the cache so they load again. The
                // broadcast is limited to this app by setPackage.
                cache.forgetPackage(context, pkgName);
                Intent intent = new Intent("com.lorsaza.gphone.app2sd.PkgChanged");
                intent.setPackage(context.getPackageName());
                IconCache.broadcast(context, intent);
                break;
            case 2:
                // While the cache is frozen it is not touched, but the removal broadcast is still
                // sent. Size data is updated only if the package was in the cache.
                if (false == cache.isFrozen) {
                    final AppEntry entry = cache.appsByPackage.remove(pkgName);
                    cache.scheduleCleanup();
                    if (null != entry) {
                        CacheSizeReader.updatePackage(context, pkgName);
                    }
                }
                intent = new Intent("com.lorsaza.gphone.app2sd.PkgRemoved");
                intent.setPackage(context.getPackageName());
                IconCache.broadcast(context, intent);
                break;
        }
    }
}
