/*
 * Runs batches of package operations on a background service: moving packages between internal
 * storage and an SD volume, uninstalling, freezing, clearing each package's cache, and freeing
 * cache space across all apps. Static entry points put package names and their display labels into
 * an Intent and start the service in the foreground, or, for delayed moves, pass the same data to
 * a scheduled job that starts the service when it is due. Each handler walks the lists in order,
 * updates a progress notification, records the start and end of each item, and then reports the
 * success count and the joined error text to a progress class. The work goes through a shell
 * command via ShellExecutor, a reflected PackageManager method whose observer callback wakes a
 * waiting thread, or deletion of cache directories. Some state is shared statically: the running
 * and moving flags under the class lock, the command formats filled on first use, and the cached
 * reflection lookups.
 */
package com.lorsaza.gphone.app2sd.root;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageMoveObserver;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import com.lorsaza.gphone.app2sd.R;
import unnamed.UninstallRecorder;
import unnamed.CacheMapSaver;
import unnamed.MoveProgress;
import unnamed.BaseApplication;
import unnamed.ErrorReporter;
import com.evernote.android.job.JobManager;
import unnamed.MoveRecorder;
import unnamed.RootChecker;
import unnamed.StorageNames;
import unnamed.SdCardHelper;
import unnamed.AppInfoUtils;
import unnamed.ShellExecutor;
import com.evernote.android.job.JobRequest;
import unnamed.FreezeRecorder;
import unnamed.ChannelIds;
import unnamed.MoverNotifier;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import unnamed.StorageUtils;
import unnamed.UninstallProgress;
import unnamed.ClearCacheProgress;
import unnamed.ForegroundIntentService;
import unnamed.ColorUtils;
import unnamed.StringCipher;
import com.evernote.android.job.Job;
import unnamed.CacheRecorder;
import unnamed.Logger;
import unnamed.FreezeProgress;

/**
 * <ul>
 * <li>Run root shell to execute uninstall or move pkg commands.</li>
 * <li>Run job scheduler to schedule run move apps later.</li>
 * <li>Run app to clear cache and external cache dir prefix for all.</li>
 * </ul>
 */
public final class BatchCmdSrvc extends ForegroundIntentService {
    /**
     * Each action string carries this class's full name, for example the name followed by
     * .MovePkgs, and onHandleIntent compares against these exact values.
     */
    private static final String className = BatchCmdSrvc.class.getName();

    private static final String actionMovePkgs = className + ".MovePkgs";
    private static final String actionUninstallPkgs = className + ".UninstallPkgs";
    private static final String actionFreezePkgs = className + ".FreezePkgs";
    private static final String actionClearCacheOfPkgs = className + ".ClearCacheOfPkgs";
    private static final String actionClearAllCache = className + ".ClearAllCache";
    /**
     * MovePackagesJob writes these four key values literally ("pkgs", "ans", "mvsd", "slt"), so a
     * change here must be made there as well.
     */
    static final String extraPackages = "pkgs";
    static final String extraAnswers = "ans";
    static final String extraMoveToSd = "mvsd";
    static final String extraSilent = "slt";

    // set while moving packages
    private static boolean movingPackages;

    // set while the service is alive
    private static boolean running;

    public BatchCmdSrvc() {
        super(BatchCmdSrvc.class.getName());
        initService();
    }

    /**
     * Move apps now. The result is reported via MoveProgress.
     */
    public static void moveApps(final Context context,
            final ArrayList<String> pkgs, final ArrayList<String> ans,
            final boolean moveToSd) {
        // A zero delay makes enqueueMove start the service at once. The silent flag keeps
        // SdCardHelper.applyAlert off the done notification.
        enqueueMove(context, pkgs, ans, moveToSd, true/* slt */, 0L/*delay*/);
    }

    /**
     * Move apps about 10s later in background.
     * A status bar notification is made after moving is finished.
     */
    public static void moveAppsLater(final Context context,
            final ArrayList<String> pkgs, final ArrayList<String> ans) {
        // This always targets the SD side and is not silent, so the done notification is alerted.
        // The 10000 ms delay goes through MovePackagesJob, whose window then spans 5000 to 15000
        // ms.
        enqueueMove(context, pkgs, ans, true/* moveToSd */, false/* slt */, 10000L);
    }

    /**
     * MovePackagesWorker's name for enqueueMove: the move it scheduled is due.
     */
    public static void startMovePackages(final Context context,
            final ArrayList<String> pkgs, final ArrayList<String> ans,
            final boolean moveToSd, final boolean slt, final long delay) {
        // A positive delay here schedules another job instead of running now; pass 0 to start the
        // service at once.
        enqueueMove(context, pkgs, ans, moveToSd, slt, delay);
    }

    /**
     * A delay of zero or less starts the service now with the Intent. A positive delay passes the
     * same lists and flags to MovePackagesJob.scheduleMoveJob.
     */
    private static void enqueueMove(final Context context,
            final ArrayList<String> pkgs, final ArrayList<String> ans,
            final boolean moveToSd, final boolean slt, final long delay) {
        final Intent intent = new Intent(context, BatchCmdSrvc.class);
        intent.setAction(actionMovePkgs);
        intent.putStringArrayListExtra(extraPackages, pkgs);
        intent.putStringArrayListExtra(extraAnswers, ans);
        intent.putExtra(extraMoveToSd, moveToSd);
        intent.putExtra(extraSilent, slt);
        if (delay <= 0) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            MovePackagesJob.scheduleMoveJob(context, pkgs, ans, moveToSd, slt, delay);
        }
    }

    /**
     * Uninstall apps. The result is reported via UninstallProgress.
     */
    public static void uninstallApps(final Context context,
            final ArrayList<String> pkgs, final ArrayList<String> ans) {
        // The two lists are parallel: entry k of ans is the label shown and recorded for package
        // k. Uninstall, freeze and cache clearing always start at once, with no delay or silent
        // flag.
        final Intent intent = new Intent(context, BatchCmdSrvc.class);
        intent.setAction(actionUninstallPkgs);
        intent.putStringArrayListExtra(extraPackages, pkgs);
        intent.putStringArrayListExtra(extraAnswers, ans);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Freeze apps. The result is reported via FreezeProgress.
     */
    public static void freezeApps(final Context context,
            final ArrayList<String> pkgs, final ArrayList<String> ans) {
        final Intent intent = new Intent(context, BatchCmdSrvc.class);
        intent.setAction(actionFreezePkgs);
        intent.putStringArrayListExtra(extraPackages, pkgs);
        intent.putStringArrayListExtra(extraAnswers, ans);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Clear cache for packages. The result is reported via ClearCacheProgress.
     */
    public static void clearCacheOfApps(final Context context,
            final ArrayList<String> pkgs,
            final ArrayList<String> ans) {
        final Intent intent = new Intent(context, BatchCmdSrvc.class);
        intent.setAction(actionClearCacheOfPkgs);
        intent.putStringArrayListExtra(extraPackages, pkgs);
        intent.putStringArrayListExtra(extraAnswers, ans);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Clear cache of all apps, then send the given PendingIntent.
     */
    public static void clearAllCache(final Context context,
            final PendingIntent pi) {
        // On API 16 or lower this returns without starting anything, so the PendingIntent is never
        // sent there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        final Intent intent = new Intent(context, BatchCmdSrvc.class);
        intent.setAction(actionClearAllCache);
        // handleClearAll reads "npi" back, and without it that handler returns before doing any
        // work.
        intent.putExtra("npi", pi);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Return whether the service is running.
     */
    public static synchronized boolean isRunning() {
        // Reads the flag under the class lock, the same monitor onCreate and onDestroy use when
        // they set it.
        return running;
    }

    /**
     * Cancel the "move done" notification.
     */
    public static void cancelDoneNotification(final Context context) {
        // 102 is the id under which handleMove posts the done notification. Any exception from the
        // lookup or the cancel is dropped.
        try {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(102);
        } catch (Exception e) {}
    }

    /**
     * Holds the return code of the current reflected move: 0 while pending, then the value the
     * MoveObserver callback sets. It is also the monitor that the waiting thread and the callback
     * synchronize on, and it has one slot, so only one reflected move can be in progress at a
     * time.
     */
    private static final AtomicInteger moveResult = new AtomicInteger(0);

    @Override
    protected final void onHandleIntent(Intent intent) {
        // A null intent or action is ignored without any progress report.
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(actionMovePkgs)) {
            // movingPackages is raised under the class lock for the whole of handleMove and
            // dropped afterwards; the other actions leave it untouched.
            synchronized (BatchCmdSrvc.class) {
                movingPackages = true;
            }
            handleMove(intent);
            synchronized (BatchCmdSrvc.class) {
                movingPackages = false;
            }
        } else if (action.equals(actionUninstallPkgs)) {
            handleUninstall(intent);
        } else if (action.equals(actionFreezePkgs)) {
            handleFreeze(intent);
        } else if (action.equals(actionClearCacheOfPkgs)) {
            handleClearCache(intent);
        } else if (action.equals(actionClearAllCache)) {
            handleClearAll(intent);
        }
    }

    @Override
    public final void onCreate() {
        // Builds the foreground notification when the service is created: lowest priority, secret
        // on the lock screen, timestamp 0, accent color, and a tap that opens the application's
        // main activity class.
        final BaseApplication ctx = BaseApplication.getInstance();
        final Intent launchMain =
                new Intent(ctx, BaseApplication.getInstance().mainActivityClass);
        launchMain.setData(Uri.parse(launchMain.toUri(Intent.URI_INTENT_SCHEME)));
        final PendingIntent piMain = PendingIntent.getActivity(ctx, 0,
                launchMain, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder b =
                new NotificationCompat.Builder(ctx, ChannelIds.getChannelId(ctx, "bl_run_job"));
        b.setColor(ColorUtils.getAccentColor(ctx));
        final NotificationCompat.Builder b1 = b
                .setSmallIcon(R.drawable.ic_stat_running)
                .setContentTitle(BaseApplication.getInstance().getAppName());
        b1.setPriority(NotificationCompat.PRIORITY_MIN);
        b1.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        b1.setContentIntent(piMain);
        setForegroundNotification(b1
                .setWhen(0L)
                .build());
        super.onCreate();
        // running becomes true only after super.onCreate returns, and onDestroy clears it before
        // calling super.onDestroy.
        synchronized (BatchCmdSrvc.class) {
            running = true;
        }
    }

    @Override
    public final void onDestroy() {
        synchronized (BatchCmdSrvc.class) {
            running = false;
        }
        super.onDestroy();
    }

    /**
     * Each early exit still calls MoveProgress.start and then finish(0, 0, null), so a listener
     * sees a finished batch of zero apps. The boolean result only tells whether a batch ran, and
     * onHandleIntent does not read it.
     */
    private boolean handleMove(final Intent i) {
        // Read targets.
        final ArrayList<String> pkgs = i.getStringArrayListExtra(extraPackages);
        if (pkgs == null || pkgs.size() == 0) {
            MoveProgress.start();
            MoveProgress.finish(0, 0, null);
            return false;
        }
        final ArrayList<String> ans = i.getStringArrayListExtra(extraAnswers);
        if (ans == null || ans.size() == 0) {
            MoveProgress.start();
            MoveProgress.finish(0, 0, null);
            return false;
        }
        // moveToSd has no usable default, so an intent without this extra is treated as empty
        // input rather than assumed to mean internal.
        if (!i.hasExtra(extraMoveToSd)) {
            MoveProgress.start();
            MoveProgress.finish(0, 0, null);
            return false;
        }
        final boolean moveToSd = i.getBooleanExtra(extraMoveToSd, false);
        Logger.log(this, "root move "
                + pkgs.size() + " apps to " + (moveToSd ? "sd" : "internal"));
        // Silent defaults to true when absent. MovePackagesJob always writes the flag, using false
        // as its own fallback.
        final boolean slt = i.getBooleanExtra(extraSilent, true);
        
        // Move one by one.
        try {
            // Priority is raised for the batch and reset to default after the loop; a failure to
            // change it is ignored and the work goes on.
            Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        } catch (Throwable e) {}

        String sdVolume = null;
        String pmWhere = null;
        // The SD volume name is looked up only on API 23 and later: devices of the brand named in
        // the check and every device on API 24+ use findSdVolume, while other devices on API 23
        // use findSdVolumeOnM. pmWhere becomes private_internal for internal moves or the volume
        // name for SD moves; below API 23 both stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.BRAND.equalsIgnoreCase("samsung")) {
                sdVolume = StorageNames.findSdVolume();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sdVolume = StorageNames.findSdVolume();
            } else {
                sdVolume = StorageNames.findSdVolumeOnM();
            }
            if (!moveToSd) {
                pmWhere = "private_internal";
            } else {
                pmWhere = sdVolume;
            }
        }
        // okNum counts successes and errNum failures. errMsg is reset for each package so one
        // package's message never carries into the next record.
        int okNum = 0;
        int errNum = 0;
        String errMsg = null;
        MoveProgress.start();
        final StringBuilder sbErr = new StringBuilder();
        final int numOfPkgs = pkgs.size();
        // Index i1 reads both lists, so ans must have at least as many entries as pkgs. Names that
        // are empty or fail isValidPackageName are skipped without a record but still count in
        // numOfPkgs: with 4 names, one invalid and 3 moved, the result is 3 of 4.
        for (int i1 = 0; i1 < numOfPkgs; i1++) {
            final String pkg = pkgs.get(i1);
            if (TextUtils.isEmpty(pkg) || !isValidPackageName(pkg)) {
                continue;
            }
            final String an = ans.get(i1);
            errMsg = null;
            updateProgressNotification(
                    actionMovePkgs, an, i1, numOfPkgs);
            // A record with the start flag true is written before the attempt, and one with false
            // plus the error (null on success) after it, so the two bracket each package.
            MoveRecorder.record(pkg, an, true, moveToSd, null);
            // On API 23+ with an SD volume found, the move format gets the package and either the
            // word internal (when pmWhere is private_internal) or the volume name. Success needs
            // exit code 0 and the word Success in the output.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && sdVolume != null) { // move app via command interface
                initShellCommands();
                final String cmd = String.format(Locale.US, moveCmdFormat,
                        pkg, pmWhere.equals("private_internal") ? "internal" : pmWhere);
                final StringBuilder res = new StringBuilder();
                final int exitCode = ShellExecutor.run(cmd, res);
                if (exitCode != 0 || res.indexOf("Success") < 0) {
                    errMsg = parseShellError(res);
                }
            } else {
                // Otherwise API 23+ with no volume always uses moveViaShell. Below 23 the
                // reflected movePackage is used when RootChecker allows it and the method exists,
                // and that choice is cached in useMoveApi after the first package.
                final boolean usePm;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    usePm = false;
                } else {
                    if (useMoveApi == null) {
                        useMoveApi = RootChecker.canUseMoveApi(this) && hasMovePackageApi();
                    }
                    usePm = useMoveApi;
                }
                if (usePm) {
                    errMsg = movePackageViaApi(this, pkg, moveToSd);
                } else {
                    errMsg = moveViaShell(this, pkg, moveToSd);
                }
            }
            if (errMsg == null) {
                okNum++;
                Logger.log(this, "root move " + pkg + " app okay");
                // SdCardHelper.onAppMovedToSd runs once per package, only for successful moves
                // toward SD.
                if (moveToSd) {
                    SdCardHelper.onAppMovedToSd(this, pkg);
                }
            } else {
                errNum++;
                Logger.log(this, "failed to move " + pkg + ", " + errMsg);
                // Error lines are joined with newlines; each is the localized app_move_error text
                // for the label, a space, then the parsed message.
                if (sbErr.length() > 0) {
                    sbErr.append('\n');
                }
                sbErr.append(getString(R.string.app_move_error, an))
                .append(' ').append(errMsg);
            }
            // Runs after each package of an SD move as long as no failure has happened yet in this
            // batch; once errNum is above zero it is no longer called.
            if (moveToSd && errNum == 0) {
                SdCardHelper.onMovedToSd(this);
            }
            MoveRecorder.record(pkg, an, false, moveToSd, errMsg);
        }
        Logger.log(this, "root move " + okNum + "/" + numOfPkgs + " apps");
        // sbErr.toString() is an empty string, not null, when every package succeeded.
        MoveProgress.finish(okNum, numOfPkgs, sbErr.toString());
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } catch (Throwable e) {}

        // show done notification.
        final Intent launchMain =
                new Intent(this, BaseApplication.getInstance().mainActivityClass);
        // The done notification reuses the same tap-to-open-main intent as onCreate and is posted
        // under id 102, the id that cancelDoneNotification removes.
        launchMain.setData(Uri.parse(launchMain.toUri(Intent.URI_INTENT_SCHEME)));
        final PendingIntent piMain = PendingIntent.getActivity(this, 0,
                launchMain, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder b =
                new NotificationCompat.Builder(this,
                        ChannelIds.getChannelId(this, "root_app_mover"));
        b.setColor(ColorUtils.getAccentColor(this));
        final NotificationCompat.Builder b1 = b.setSmallIcon(R.drawable.ic_stat_2sd)
        .setSubText(BaseApplication.getInstance().getAppName());
        b1.setAutoCancel(true);
        b1.setOnlyAlertOnce(true);
        // The content text shows the bare count when all succeeded, else ok/total: 5 of 5 gives
        // "5" and 3 of 5 gives "3/5".
        final NotificationCompat.Builder b2 = b1.setContentTitle(getString(R.string.pref_root_app_mover_title))
        .setContentText(getString(R.string.app_move_okay, okNum == numOfPkgs ?
                Integer.toString(okNum) : String.format(Locale.US, "%d/%d", okNum, numOfPkgs)));
        b2.setContentIntent(piMain);
        final NotificationCompat.Builder b3 = b2.setWhen(System.currentTimeMillis());
        try {
            final Notification notice = b3.build();
            // Only non-silent batches, such as moveAppsLater ones, get SdCardHelper.applyAlert on
            // the notification. Any failure while building or posting it is swallowed, and the
            // method still returns true.
            if (!slt) {
                SdCardHelper.applyAlert(this, notice);
            }
            final NotificationManager mgr = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            mgr.notify(102, notice);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Follows handleMove's pattern, but every package uses the uninstall format with its package
     * name. Success needs exit code 0 and Success in the output.
     */
    private boolean handleUninstall(final Intent i) {
        final ArrayList<String> pkgs = i.getStringArrayListExtra(extraPackages);
        if (pkgs == null || pkgs.size() == 0) {
            UninstallProgress.start();
            UninstallProgress.finish(0, 0, null);
            return false;
        }
        final ArrayList<String> ans = i.getStringArrayListExtra(extraAnswers);
        if (ans == null || ans.size() == 0) {
            UninstallProgress.start();
            UninstallProgress.finish(0, 0, null);
            return false;
        }
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        } catch (Throwable e) {}
        int okNum = 0;
        String errMsg = null;

        UninstallProgress.start();
        final StringBuilder sbErr = new StringBuilder();
        final int numOfPkgs = pkgs.size();
        // Invalid names count in numOfPkgs but leave no record, so okNum can stay below the total
        // with no error line.
        for (int i2 = 0; i2 < numOfPkgs; i2++) {
            final String pkg = pkgs.get(i2);
            if (TextUtils.isEmpty(pkg) || !isValidPackageName(pkg)) {
                continue;
            }
            final String an = ans.get(i2);
            errMsg = null;
            updateProgressNotification(
                    actionUninstallPkgs, an, i2, numOfPkgs);
            UninstallRecorder.record(pkg, an, true, null);
            initShellCommands();
            // isValidPackageName has already limited pkg to letters, digits, underscore and dot
            // before it is formatted into the shell command.
            final String cmd = String.format(Locale.US, uninstallCmdFormat, pkg);
            final StringBuilder res = new StringBuilder();
            final int exitCode = ShellExecutor.run(cmd, res);
            if (exitCode != 0 || res.indexOf("Success") < 0) {
                errMsg = parseShellError(res);
            }
            if (errMsg == null) {
                okNum++;
                Logger.log(this, "root uninstalled " + pkg + " app okay");
            } else {
                Logger.log(this, "failed to uninstall " + pkg + ", " + errMsg);
                if (sbErr.length() > 0) {
                    sbErr.append('\n');
                }
                sbErr.append(getString(R.string.uninstall_error, an))
                .append(' ').append(errMsg);
            }
            UninstallRecorder.record(pkg, an, false, errMsg);
        }
        Logger.log(this, "root uninstalled " + okNum + "/" + numOfPkgs + " apps");
        UninstallProgress.finish(okNum, numOfPkgs, sbErr.toString());
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } catch (Throwable e) {}
        return true;
    }

    /**
     * Freeze differs from uninstall only in its command and its check: the exit code alone
     * decides, with no search for Success in the output.
     */
    private boolean handleFreeze(final Intent i) {
        final ArrayList<String> pkgs = i.getStringArrayListExtra(extraPackages);
        if (pkgs == null || pkgs.size() == 0) {
            FreezeProgress.start();
            FreezeProgress.finish(0, 0, null);
            return false;
        }
        final ArrayList<String> ans = i.getStringArrayListExtra(extraAnswers);
        if (ans == null || ans.size() == 0) {
            FreezeProgress.start();
            FreezeProgress.finish(0, 0, null);
            return false;
        }
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        } catch (Throwable e) {}
        int okNum = 0;
        String errMsg = null;

        FreezeProgress.start();
        final StringBuilder sbErr = new StringBuilder();
        final int numOfPkgs = pkgs.size();
        for (int i2 = 0; i2 < numOfPkgs; i2++) {
            final String pkg = pkgs.get(i2);
            if (TextUtils.isEmpty(pkg) || !isValidPackageName(pkg)) {
                continue;
            }
            final String an = ans.get(i2);
            errMsg = null;
            updateProgressNotification(
                    actionFreezePkgs, an, i2, numOfPkgs);
            FreezeRecorder.record(pkg, an, true, null);
            initShellCommands();
            final String cmd = String.format(Locale.US, freezeCmdFormat, pkg);
            final StringBuilder sb = new StringBuilder();
            final int exitCode = ShellExecutor.run(cmd, sb);
            if (exitCode != 0) {
                errMsg = parseShellError(sb);
            }
            if (errMsg == null) {
                okNum++;
                Logger.log(this, "root freeze " + pkg + " app okay");
            } else {
                Logger.log(this, "failed to freeze " + pkg + ", " + errMsg);
                if (sbErr.length() > 0) {
                    sbErr.append('\n');
                }
                sbErr.append(getString(R.string.app_freeze_error, an))
                .append(' ').append(errMsg);
            }
            FreezeRecorder.record(pkg, an, false, errMsg);
        }
        Logger.log(this, "root freeze " + okNum + "/" + numOfPkgs + " apps");
        FreezeProgress.finish(okNum, numOfPkgs, sbErr.toString());
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } catch (Throwable e) {}
        return true;
    }

    /**
     * One of two routes is chosen for the whole batch before the loop: the reflected
     * deleteApplicationCacheFiles when RootChecker allows it and the method exists, otherwise
     * shell deletion under cache prefixes collected once.
     */
    private boolean handleClearCache(final Intent i) {
        final ArrayList<String> pkgs = i.getStringArrayListExtra(extraPackages);
        if (pkgs == null || pkgs.size() == 0) {
            ClearCacheProgress.start();
            ClearCacheProgress.finish(0, 0, null);
            return false;
        }
        final ArrayList<String> ans = i.getStringArrayListExtra(extraAnswers);
        if (ans == null || ans.size() == 0) {
            ClearCacheProgress.start();
            ClearCacheProgress.finish(0, 0, null);
            return false;
        }
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        } catch (Throwable e) {}
        int okNum = 0;
        String errMsg = null;

        ClearCacheProgress.start();
        boolean useCcApi = false;
        if (RootChecker.canUseClearCacheApi(this)) {
            useCcApi = hasDeleteCacheApi();
        }
        // Prefixes are collected only for the shell route; the API route leaves the set empty and
        // never reads it.
        final HashSet<String> cachePkgPrefix = new HashSet<>();
        if (!useCcApi) {
            collectCacheDirs(this, cachePkgPrefix);
            final Iterator<String> it = cachePkgPrefix.iterator();
            while (it.hasNext()) {
                Logger.log(this, "root del " + it.next() + "/<pkg>/cache");
            }
        }
        // Maps each attempted package to its error, or to an empty string on success. It is saved
        // through CacheMapSaver only if at least one package was attempted.
        final ArrayMap<String, String> visitedPkgs = new ArrayMap<>();
        final StringBuilder sbErr = new StringBuilder();
        final int numOfPkgs = pkgs.size();
        for (int i2 = 0; i2 < numOfPkgs; i2++) {
            final String pkg = pkgs.get(i2);
            if (TextUtils.isEmpty(pkg) || !isValidPackageName(pkg)) {
                continue;
            }
            final String an = ans.get(i2);
            errMsg = null;
            updateProgressNotification(
                    actionClearCacheOfPkgs, an, i2, numOfPkgs);
            CacheRecorder.record(pkg, an, true, null);
            if (useCcApi) {
                errMsg = clearCacheViaApi(this, pkg);
            } else {
                // deleteCacheDirsViaShell returns an error only when no prefix was found, so on
                // this route that is the one way a package fails.
                errMsg = deleteCacheDirsViaShell(cachePkgPrefix, pkg);
            }
            visitedPkgs.put(pkg, errMsg != null ? errMsg : "");
            if (errMsg == null) {
                okNum++;
                Logger.log(this, "root clear " + pkg + " cache okay");
            } else {
                Logger.log(this, "failed to clear " + pkg + " cache, " + errMsg);
                if (sbErr.length() > 0) {
                    sbErr.append('\n');
                }
                sbErr.append(getString(R.string.app_clear_cache_error, an))
                .append(' ').append(errMsg);
            }
            CacheRecorder.record(pkg, an, false, errMsg);
        }
        Logger.log(this, "root clear cache of " + okNum + "/" + numOfPkgs + " apps");
        ClearCacheProgress.finish(okNum, numOfPkgs, sbErr.toString());
        if (visitedPkgs.size() > 0) {
            CacheMapSaver.save(visitedPkgs);
        }
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } catch (Throwable e) {}
        return true;
    }

    /**
     * Frees cache across all apps with one shell command: the clear-all format gets a size in
     * megabytes derived from StorageUtils.totalSpace(true).
     */
    private boolean handleClearAll(final Intent i) {
        final PendingIntent pi = i.getParcelableExtra("npi");
        if (pi == null) {
            return false;
        }
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        } catch (Throwable e) {}
        String errMsg = null;

        // Progress shows step 0 of 1 with no app name, since this action is a single step.
        updateProgressNotification(
                actionClearAllCache, null, 0, 1);
        initShellCommands();
        long bytes = StorageUtils.totalSpace(true);
        // A size of 1024 bytes or less is replaced by 1 GiB, 1073741824 bytes, which still fits in
        // an int.
        if (bytes <= 1024) {
            bytes = 1024 * 1024 * 1024; // fall back to 1G
        }
        // Rounds bytes to the nearest MiB by adding half a MiB before the integer division.
        // 1073741824 gives (1073741824 + 524288) / 1048576 = 1024, so "1024M"; 64000000000 gives
        // 61035, so "61035M".
        final String clearAllSize = Long.toString((bytes + 512 * 1024) / 1024 / 1024) + "M";
        Logger.log(this, "root clear all cache: free up to " + clearAllSize);
        final String cmd = String.format(Locale.US, clearAllCmdFormat, clearAllSize);
        final StringBuilder res = new StringBuilder();
        final int exitCode = ShellExecutor.run(cmd, res);
        // Only the exit code decides; the output is parsed just for the log line.
        if (exitCode != 0) {
            errMsg = parseShellError(res);
        }
        if (errMsg == null) {
            Logger.log(this, "root clear all cache okay");
        } else {
            Logger.log(this, "failed to clear all cache, " + errMsg);
        }
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } catch (Throwable e) {}
        Logger.log(BaseApplication.getInstance(), "clear all cache: done");

        try {
            // The PendingIntent is sent after the priority reset whatever errMsg was, so the
            // caller gets its callback on failure too. A cancelled PendingIntent is ignored.
            pi.send();
        } catch (PendingIntent.CanceledException e) {
        }
        return true;
    }

    /**
     * Shell route for one package: looks up its ApplicationInfo and refuses packages with split
     * APKs on API 21+. It then fills the move format with " -l" for system apps (else an empty
     * string), 's' for SD or 'f' for internal, and the base APK path. Returns null on success or a
     * message.
     */
    private static String moveViaShell(final Context context,
            final String pkgName, final boolean toSd) {
        initShellCommands();
        final PackageManager pm = context.getPackageManager();
        final ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "does not exist.";
        }
        final boolean sysApp = AppInfoUtils.isSystemApp(info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (info.splitSourceDirs != null &&
                    info.splitSourceDirs.length > 0) {
                return "ERROR: please convert AppMgr to a system app for moving this app.";
            }
        }
        final String srcDir = info.sourceDir;
        final String cmd = String.format(Locale.US, moveShellFormat,
                sysApp ? " -l" : "",
                        toSd ? 's' : 'f', srcDir);
        final StringBuilder res = new StringBuilder();
        final int exitCode = ShellExecutor.run(cmd, res);
        String errMsg = null;
        // Success needs both exit code 0 and the word Success in the output; otherwise the parsed
        // message is returned.
        if (exitCode != 0 || res.indexOf("Success") < 0) {
            errMsg = parseShellError(res);
        }
        if (errMsg != null) {
            return errMsg;
        }
        return null;
    }

    /**
     * Builds the set of directories under which each package's cache folder is looked for. The
     * app's own cache dir, such as /data/user/0/com.example.app/cache, yields /data/user/0. Each
     * numeric entry of /data/user and /data/user_de adds that user's folder, and each external
     * cache dir yields the path before the package name. The Set drops duplicates, such as
     * /data/user/0 found both ways.
     */
    private static void collectCacheDirs(final Context context,
            final Set<String> cpDirs) {
        final String packageName = context.getPackageName();
        if (context.getCacheDir() == null) {
            Logger.log(context, "getCacheDir() returns null!");
        } else {
            final String prefix = findCachePrefix(context.getCacheDir(), packageName);
            if (prefix != null) {
                cpDirs.add(prefix);
            }
        }
        // for multi-user.
        final String[] dirPrefix = {"/data/user", "/data/user_de"};
        for (String dir : dirPrefix) {
            final List<Integer> userIds = listUserIds(dir);
            if (userIds != null) {
                for (Integer i : userIds) {
                    cpDirs.add(String.format(Locale.US, "%s/%d", dir, i));
                }
            }
        }
        // Entries for volumes that are not available can be null and are skipped.
        final File[] externalCacheDirs = ContextCompat.getExternalCacheDirs(context);
        if (externalCacheDirs == null) {
            Logger.log(context, "getExternalCacheDirs() returns null!");
            return;
        }
        for (File sub: externalCacheDirs) {
            if (sub == null) {
                continue;
            }
            final String prefix = findCachePrefix(sub, packageName);
            if (prefix != null) {
                cpDirs.add(prefix);
            }
        }
    }

    /**
     * Runs ls on the directory and parses each output line as an integer, keeping the non-negative
     * ones: output "0\n10\nfoo" gives [0, 10]. It returns null when the command fails, prints
     * nothing or yields no numbers, and the caller then adds nothing for that directory.
     */
    private static List<Integer> listUserIds(final String dir) {
        final StringBuilder res = new StringBuilder();
        if (ShellExecutor.run("ls " + dir, res) == 0 && res.length() > 0) {
            final ArrayList<Integer> userIds = new ArrayList<>();
            final String[] userList = res.toString().split("\n");
            for (String s : userList) {
                try {
                    final int uid = Integer.parseInt(s.trim());
                    if (uid >= 0) {
                        userIds.add(uid);
                    }
                } catch (NumberFormatException e) {}
            }
            if (userIds.size() > 0) {
                return userIds;
            }
        }
        return null;
    }

    /**
     * Cuts the path just before the package name and drops the separator in front of it.
     * /data/user/0/com.example.app/cache with pn com.example.app gives pos 13 and returns
     * /data/user/0. A name that is not found, or is found at index 0, gives null.
     */
    private static String findCachePrefix(final File cp, final String pn) {
        final String path = cp.getAbsolutePath();
        final int pos = path.indexOf(pn);
        if (pos > 0) {
            return path.substring(0, pos - 1);
        }
        return null;
    }

    /**
     * Builds one command that clears pkg's cache under every prefix, skipping prefixes that do not
     * start with a slash or that end with one. It returns an error only for an empty set; the
     * command's exit code and output are not read, so every other call reports success.
     */
    private static String deleteCacheDirsViaShell(final Set<String> cpDirs,
            final String pkg) {
        if (cpDirs.size() == 0) {
            return "no cache prefix directories found!";
        }
        initShellCommands();
        final StringBuilder sbCmd = new StringBuilder();
        for (String cpDir : cpDirs) {
            if (cpDir.charAt(0) != '/' ||
                    cpDir.charAt(cpDir.length() - 1) == '/') {
                // invalid dirs
                continue;
            }
            // Deletions are chained with ";", so one failing rm does not stop the ones after it in
            // the same run.
            if (sbCmd.length() != 0) {
                sbCmd.append(" ; ");
            }
            if (cpDir.startsWith("/data")) {
                sbCmd.append(
                        String.format(Locale.US, "rm -r %s/%s/cache/*", cpDir, pkg));
            } else { // external cache dir
                sbCmd.append(
                        String.format(Locale.US, "rm -rf %s/%s/cache", cpDir, pkg));
            }
        }
        ShellExecutor.run(sbCmd.toString(), new StringBuilder());
        return null;
    }

    /**
     * Format strings for the shell commands, filled together by initShellCommands on first use.
     * Every command builder calls that method before formatting with them.
     */
    private static String uninstallCmdFormat;
    private static String moveCmdFormat;
    private static String moveShellFormat;
    private static String clearAllCmdFormat;
    private static String freezeCmdFormat;

    /**
     * A null uninstallCmdFormat marks the set as not yet built, so the first call fills all five
     * and later calls return at once. Each string is decoded by StringCipher with the String class
     * name as the key.
     */
    private static void initShellCommands() {
        if (uninstallCmdFormat != null) {
            return;
        }
        final String keyBase = String.class.getName();
        uninstallCmdFormat = StringCipher.decode("GgxWFEAFDx0TTz8YUkwd", keyBase);
        moveCmdFormat = StringCipher.decode("GgxWDEEaBEMXTzAfEw4LR08SVkRd", keyBase);
        moveShellFormat = StringCipher.decode("GgxWCEAfFQ8LQnNZAEwdR0dEFUELHw", keyBase);
        clearAllCmdFormat = StringCipher.decode("GgxWFVwFDEMETzAcFxpOQhk", keyBase);
        freezeCmdFormat = StringCipher.decode("CwxWB0EeAgtKXScbAklLFA", keyBase);
    }

    /**
     * Accepts only ASCII letters, digits, underscore and dot: com.example.app passes, while a name
     * with a space, semicolon or dash fails at that character. The empty string passes the loop,
     * so callers check for emptiness first.
     */
    private static boolean isValidPackageName(final String pkg) {
        for (int k = 0; k < pkg.length(); k++) {
            final char c = pkg.charAt(k);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || (c >= '0' && c <= '9') || c == '_' || c == '.')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Logs the raw output between "root func err:" and "$", then extracts a message. The first
     * choice is the text between the first "Failure [" and the last "]", if it is non-empty:
     * "Failure [ABC]" gives ABC, while "Failure []" falls through to the later checks.
     */
    private static String parseShellError(final StringBuilder sb) {
        Logger.log(BaseApplication.getInstance(), "root func err:" + sb.toString() + "$");
        final int cPos = sb.indexOf("Failure [");
        final int dPos = sb.lastIndexOf("]");
        if (cPos >= 0 && dPos >= 0) {
            if (dPos > cPos + 9) {
                return sb.substring(cPos + 9, dPos);
            }
        }
        // "Failure - " is 10 chars and "Error: " is 7. Both take the rest of the output. A match
        // at index 0 is taken as well.
        final int ePos = sb.indexOf("Failure - ");
        if (ePos >= 0) {
            return sb.substring(ePos + 10);
        }
        final int fPos = sb.indexOf("Error: ");
        if (fPos >= 0) {
            return sb.substring(fPos + 7);
        }
        return "unknown error"; // parse failed.
    }

    /**
     * Maps the action to a title and message resource and shows progress under id 101, separate
     * from the done notification's 102. Per-package actions put the app label into the message,
     * while clear-all uses the general clear-cache menu text without one. An unknown action shows
     * nothing.
     */
    private void updateProgressNotification(final String action,
            final String appName,
            final int idx, final int total) {
        final int titleRes;
        if (actionMovePkgs.equals(action)) {
            titleRes = R.string.pref_root_app_mover_title;
        } else if (actionUninstallPkgs.equals(action)) {
            titleRes = R.string.pref_root_uninstaller_title;
        } else if (actionFreezePkgs.equals(action)) {
            titleRes = R.string.pref_root_freeze_app_title;
        } else if (actionClearCacheOfPkgs.equals(action)) {
            titleRes = R.string.pref_root_clear_cache_title;
        } else if (actionClearAllCache.equals(action)) {
            titleRes = R.string.pref_root_clear_cache_title;
        } else {
            return;
        }
        final int msgRes;
        final boolean hasAppName;
        if (actionMovePkgs.equals(action)) {
            msgRes = R.string.app_moving;
            hasAppName = true;
        } else if (actionUninstallPkgs.equals(action)) {
            msgRes = R.string.uninstalling;
            hasAppName = true;
        } else if (actionFreezePkgs.equals(action)) {
            msgRes = R.string.app_freezing;
            hasAppName = true;
        } else if (actionClearCacheOfPkgs.equals(action)) {
            msgRes = R.string.app_cache_clearing;
            hasAppName = true;
        } else if (actionClearAllCache.equals(action)) {
            msgRes = R.string.menu_clear_cache;
            hasAppName = false;
        } else {
            return;
        }
        MoverNotifier.showProgress(this, 101, getString(titleRes),
                hasAppName ? getString(msgRes, appName) : getString(msgRes), idx, total);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    /// Move package via PackageManager.movePackage() API.

    private static Boolean useMoveApi;

    /**
     * Calls the reflected movePackage with the shared observer, then blocks until the observer
     * stores a nonzero code. Code 1 returns null; other codes map to names or unknown(n), so -1
     * gives MOVE_FAILED_INSUFFICIENT_STORAGE. Any throwable is reported and its text is returned
     * as the error.
     */
    private static String movePackageViaApi(final Context context,
            final String pkgName, final boolean toSd) {
        if (!hasMovePackageApi()) {
            return "PackageManager.movePackage() not found";
        }
        try {
            if (moveObserver == null) {
                moveObserver = new MoveObserver();
            }
            // Reset to 0 before the call so the wait below can tell this move's result from the
            // previous one.
            moveResult.set(0);
            final PackageManager pm = context.getPackageManager();
            movePackageMethod.invoke(pm, pkgName, moveObserver,
                    toSd ? 2 : 1);
            // The value is checked under the monitor before waiting. A callback that has already
            // run has set a nonzero code, so the thread does not wait for a notify that has
            // already passed.
            synchronized (moveResult) {
                if (moveResult.get() == 0) {
                    try {
                        moveResult.wait();
                    } catch (InterruptedException e) {}
                }
            }
            String errMsg = null;
            final int ret = moveResult.get();
            if (ret == 1) {
                // PackageManager.MOVE_SUCCEEDED
                return null;
            }
            switch (ret) {
            case 1:
                errMsg = "MOVE_SUCCEEDED";
                break;
            case -1:
                errMsg = "MOVE_FAILED_INSUFFICIENT_STORAGE";
                break;
            case -2:
                errMsg = "MOVE_FAILED_DOES_NOT_EXIST";
                break;
            case -3:
                errMsg = "MOVE_FAILED_SYSTEM_PACKAGE";
                break;
            case -4:
                errMsg = "MOVE_FAILED_FORWARD_LOCKED";
                break;
            case -5:
                errMsg = "MOVE_FAILED_INVALID_LOCATION";
                break;
            case -6:
                errMsg = "MOVE_FAILED_INTERNAL_ERROR";
                break;
            case -7:
                errMsg = "MOVE_FAILED_OPERATION_PENDING";
                break;
            default:
                errMsg = String.format(Locale.US, "unknown(%d)", ret);
                break;
            }
            return errMsg;
        } catch (Throwable e) {
            ErrorReporter.report("move app: " + pkgName, e);
            return e.toString();
        }
    }

    /**
     * Filled by hasMovePackageApi. The Boolean stays null until the first lookup and then records
     * whether the method exists, so reflection runs once per process. moveObserver is created on
     * the first move and reused after that.
     */
    private static Method movePackageMethod;
    private static Boolean movePackageApiFound;
    private static MoveObserver moveObserver;

    /**
     * The observer passed to the reflected movePackage; only packageMoved does any work.
     */
    static final class MoveObserver extends IPackageMoveObserver.Stub {
        MoveObserver() {
            super();
        }

        // The API 23+ callbacks of the observer: it serves only the pre-23 movePackage, which calls packageMoved.
        @Override
        public final void onCreated(int moveId, android.os.Bundle extras) {
        }

        @Override
        public final void onStatusChanged(int moveId, int status, long estMillis) {
        }

        /**
         * Stores the return code and wakes the thread waiting in movePackageViaApi, synchronizing
         * on the same monitor that thread holds while checking.
         */
        public final void packageMoved(String packageName, int returnCode) {
            synchronized (moveResult) {
                moveResult.set(returnCode);
                moveResult.notifyAll();
            }
        }
    }

    /**
     * Looks up movePackage(String, IPackageMoveObserver, int) by reflection once; any throwable,
     * including a missing method, counts as not found.
     */
    private static boolean hasMovePackageApi() {
        if (movePackageApiFound == null) {
            try {
                movePackageMethod = PackageManager.class.getMethod("movePackage",
                        new Class[] {String.class, IPackageMoveObserver.class, Integer.TYPE});
                movePackageApiFound = true;
            } catch (Throwable e) {
                movePackageApiFound = false;
            }
        }
        return movePackageApiFound;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    /// Clear cache via PackageManager.deleteApplicationCacheFiles() API.

    private static final AtomicInteger clearCacheResult = new AtomicInteger(0);

    /**
     * Uses the same handshake as movePackageViaApi with clearCacheResult: reset to 0, invoke
     * deleteApplicationCacheFiles with the shared observer, then wait until the value is nonzero.
     * 1 returns null and -1 gives CLEAR_CACHE_FAILED.
     */
    private static String clearCacheViaApi(final Context context,
            final String pkgName) {
        if (!hasDeleteCacheApi()) {
            return "PackageManager.deleteApplicationCacheFiles() not found";
        }
        try {
            if (clearCacheObserver == null) {
                clearCacheObserver = new ClearCacheObserver();
            }
            clearCacheResult.set(0);
            final PackageManager pm = context.getPackageManager();
            deleteCacheMethod.invoke(pm, pkgName, clearCacheObserver);
            synchronized (clearCacheResult) {
                if (clearCacheResult.get() == 0) {
                    try {
                        clearCacheResult.wait();
                    } catch (InterruptedException e) {}
                }
            }
            String errMsg = null;
            final int ret = clearCacheResult.get();
            if (ret == 1) {
                // CLEAR_CACHE_SUCCEEDED
                return null;
            }
            switch (ret) {
            case 1:
                errMsg = "CLEAR_CACHE_SUCCEEDED";
                break;
            case -1:
                errMsg = "CLEAR_CACHE_FAILED";
                break;
            default:
                errMsg = String.format(Locale.US, "unknown(%d)", ret);
                break;
            }
            return errMsg;
        } catch (Throwable e) {
            ErrorReporter.report("clear cache of app: " + pkgName, e);
            return e.toString();
        }
    }

    /**
     * Cached as in the move section: null until hasDeleteCacheApi first runs, and the observer is
     * created once and reused.
     */
    private static Method deleteCacheMethod;
    private static Boolean deleteCacheApiFound;
    private static ClearCacheObserver clearCacheObserver;

    static final class ClearCacheObserver extends IPackageDataObserver.Stub {
        ClearCacheObserver() {
            super();
        }
        /**
         * Maps succeeded to 1 and failure to -1, so 0 keeps meaning no answer yet.
         */
        @Override
        public final void onRemoveCompleted(String packageName, boolean succeeded) {
            synchronized (clearCacheResult) {
                clearCacheResult.set(succeeded ? 1 : -1);
                clearCacheResult.notifyAll();
            }
        }
    }

    /**
     * Reflection lookup of deleteApplicationCacheFiles(String, IPackageDataObserver), done once
     * and remembered either way.
     */
    private static boolean hasDeleteCacheApi() {
        if (deleteCacheApiFound == null) {
            try {
                deleteCacheMethod = PackageManager.class.getMethod("deleteApplicationCacheFiles",
                        new Class[] {String.class, IPackageDataObserver.class});
                deleteCacheApiFound = true;
            } catch (Throwable e) {
                deleteCacheApiFound = false;
            }
        }
        return deleteCacheApiFound;
    }

    /**
     * Holds delayed moves as persisted job requests tagged MovePackagesJob; each run turns its
     * stored extras back into a move intent and starts the service.
     */
    public static final class MovePackagesJob extends Job {
        static boolean scheduleMoveJob(final Context context,
                final ArrayList<String> pkgs,
                final ArrayList<String> ans,
                final boolean moveToSd,
                final boolean slt,
                final long delay) {
            try {
                final long now = System.currentTimeMillis();
                final PersistableBundleCompat ex = new PersistableBundleCompat();
                // The lists are stored as string arrays, and _t keeps the intended run time only
                // for the log lines.
                ex.putStringArray("pkgs", pkgs.toArray(new String[] {}));
                ex.putStringArray("ans", ans.toArray(new String[] {}));
                ex.putBoolean("mvsd", moveToSd);
                ex.putBoolean("slt", slt);
                ex.putLong("_t", now + delay);
                Logger.logAt(context, "MovePackagesJob schedule job for " + pkgs.size() + " apps",
                        now + delay);
                // The window runs from half to one and a half times the delay, so 10000 ms gives
                // 5000 to 15000 ms. setUpdateCurrent(false) keeps earlier pending requests instead
                // of replacing them, so several batches can wait at once. Any throwable is
                // reported and the method returns false.
                final JobRequest.Builder builder = new JobRequest.Builder("MovePackagesJob")
                        .setExtras(ex)
                        .setExecutionWindow(delay / 2, delay * 3 / 2);
                builder.setUpdateCurrent(false);
                builder.build().schedule();
                return true;
            } catch (Throwable e) {
                ErrorReporter.report("MovePackagesJob schedule err", e);
                return false;
            }
        }
        /**
         * Counts the requests JobManager holds for the tag, one per scheduled batch.
         */
        public static int countPendingMoves(final Context context) {
            return JobManager.create(context).getAllJobRequestsForTag("MovePackagesJob").size();
        }

        @Override
        protected final Result onRunJob(final Params params) {
            final Context context = getContext();
            final PersistableBundleCompat extras = params.getExtras();
            // _t falls back to 0 when the extras lack it.
            Logger.logAt(context, "MovePackagesJob run, #" + params.getId(),
                    extras.getLong("_t", 0L));
            final String[] pkgs = extras.getStringArray("pkgs");
            final String[] ans = extras.getStringArray("ans");
            // Missing arrays fail the job. Starting the service counts as success, even though the
            // move runs later and reports through MoveProgress.
            if (pkgs == null || ans == null) {
                Logger.log(context, "MovePackagesJob failed to run, #"
                        + params.getId());
                return Job.Result.FAILURE;
            }
            final ArrayList<String> pkgs2 = new ArrayList<>();
            Collections.addAll(pkgs2, pkgs);
            final ArrayList<String> ans2 = new ArrayList<>();
            Collections.addAll(ans2, ans);
            final Intent intent = new Intent(context, BatchCmdSrvc.class);
            intent.setAction(BatchCmdSrvc.actionMovePkgs);
            intent.putStringArrayListExtra("pkgs", pkgs2);
            intent.putStringArrayListExtra("ans", ans2);
            intent.putExtra("mvsd", extras.getBoolean("mvsd", false));
            // slt falls back to false here, unlike handleMove, which defaults to true.
            intent.putExtra("slt", extras.getBoolean("slt", false));
            ContextCompat.startForegroundService(context, intent);
            return Job.Result.SUCCESS;
        }

        @Override
        public final void onCancel() {
            // Only logs; no progress report is sent for a cancelled batch.
            Logger.log(BaseApplication.getInstance(), "MovePackagesJob canceled, #"
                    + getParams().getId());
        }
    }
}
