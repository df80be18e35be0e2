/*
 * Keeps a snapshot of installed packages in the "PkgChgAppDb" store and updates it from the
 * platform's changed-packages feed. The constructor writes the first snapshot (time, boot count,
 * change sequence and one "versionCode:lastUpdateTime" record per package) only when ":time" is
 * absent. syncChangedPackages then queries changes since the stored sequence, compares each
 * package's current record with the stored one, invalidates the package cache, tells the auto-move
 * helper a change code, and rewrites the store. Two unrelated static helpers create a file's
 * parent directory and build a shared-counter holder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

// 监听应用安装和卸载的用例
public final class PackageChangeTracker {
    /**
     * Later constructions find ":time" already stored and do nothing.
     */
    public PackageChangeTracker() {
        final CoreApplication app = CoreApplication.instance;
        final Context context = ActivityChecker.getContext();

        PrefixedPreferences prefs = PurchaseListener.getPrefs(context, "PkgChgAppDb");

        // 首次记录所有已安装的应用的 PackageName AppVersion
        if (!prefs.containsKey(":time")) {
            // 第一次启动，记录 db
            if (!ProcessUtils.isMainThread() && ArchivalSupport.isEnabled()) {
                // Off the main thread, and only when archival support is enabled, a delayed task
                // is queued before the snapshot.
                LocalReader.scheduleTask(0L, new DelayedTask(context, (byte) 10), 7);
            }

            PackageManager packageManager = context.getPackageManager();
            final PackageRecorder recorder = new PackageRecorder(prefs);
            // Any failure is reported, and whatever was recorded before it is still committed
            // below.
            try {
                // 记录时间
                recorder.putLong(System.currentTimeMillis(), ":time");

                // 记录系统启动次数
                int bootCount = AppHelpers.getBootCount(context);
                recorder.putInt(bootCount, ":boot_cnt");

                ChangedPackages changedPackages = packageManager.getChangedPackages(0);
                // A null result stores sequence 0, so the next sync asks for all changes since
                // sequence 0.
                int sequenceId = changedPackages == null ? 0 : changedPackages.getSequenceNumber();
                recorder.putInt(sequenceId, ":seq");

                StringBuilder sb = new StringBuilder();
                Method packageInfoMethod = PackageUtils.packageInfoMethod;
                for (PackageInfo pkgInfo : packageManager.getInstalledPackages(0)) {
                    String packageName = pkgInfo.packageName;
                    if (TextUtils.isEmpty(packageName)) {
                        continue;
                    }

                    // Each record is versionCode, a colon and lastUpdateTime, e.g. version 42
                    // updated at 1000 gives "42:1000"; syncChangedPackages builds the same string
                    // to compare.
                    long versionCode = SignatureHelper.getLongVersion(pkgInfo);
                    long lastUpdateTime = pkgInfo.lastUpdateTime;
                    // One builder is reused for every package, so it is reset before each record.
                    sb.setLength(0);
                    sb.append(versionCode);
                    sb.append(':');
                    sb.append(lastUpdateTime);
                    String packageFlags = sb.toString();

                    recorder.putString(packageFlags, packageName);
                }
            } catch (Throwable e) {
                AlertBuilder.reportError(context, "failed to get installed packages", e, false);
            }

            // 记录已安装的包
            recorder.commit(true);
        }
    }

    /**
     * Makes sure the file's parent directory exists. A non-directory file in the way is deleted
     * first only when named "firebaseSessions"; if that delete fails it logs and returns. On API
     * 26 and up, failure is wrapped in IOException; older releases only log when mkdirs fails and
     * no directory exists.
     */
    public static void ensureParentDirectory(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                if (parent.exists() && !parent.isDirectory() &&
                        BooleanChecks.areEqual(parent.getName(), "firebaseSessions")) {
                    if (!parent.delete()) {
                        ErrorLog.log(
                                parent,
                                "Failed to delete conflicting file: "
                        );
                        return;
                    }
                }
                // Also reached after the conflicting file was deleted; an existing directory is
                // left alone.
                if (!parent.isDirectory()) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            Files.createDirectories(parent.toPath());
                        } catch (Exception e) {
                            throw new IOException("Failed to create directory: " + parent, e);
                        }
                    } else if (!parent.mkdirs() && !parent.isDirectory()) {
                        ErrorLog.log(
                                parent,
                                "Failed to create directory: "
                        );
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as the IOException above without the method
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the same holder in every branch; only the DataStoreCounter differs. If the native
     * library loads, the counter gets a ZipFlow over the serializer; if loading throws
     * UnsatisfiedLinkError or SecurityException it is built without one.
     */
    public static SharedCounterHolder createSharedCounter(
            Codec codec,
            TypedHolder2 valueSerializer,
            Holder serializer,
            ClickHandler scope
    ) {
        // The same defaults instance fills both arguments of the list in every branch.
        SharedCounterDefaults defaults = SharedCounterDefaults.instance;
        SharedCounterHolder sharedCounterHolder;
        try {
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError e) {
            DataStoreCounter dataStoreCounter = new DataStoreCounter(codec, scope);
            Layout2 layout2 = EventNameMapper.createLayout(serializer);
            ArrayList list = ListPopper.newList(defaults, defaults);
            sharedCounterHolder = new SharedCounterHolder(
                    dataStoreCounter,
                    Collections.singletonList(new ListItem(list, null, (byte) 26)),
                    valueSerializer,
                    layout2
            );
            return sharedCounterHolder;
        } catch (SecurityException e) {
            DataStoreCounter dataStoreCounter = new DataStoreCounter(codec, scope);
            Layout2 layout2 = EventNameMapper.createLayout(serializer);
            ArrayList list = ListPopper.newList(defaults, defaults);
            sharedCounterHolder = new SharedCounterHolder(
                    dataStoreCounter,
                    Collections.singletonList(new ListItem(list, null, (byte) 26)),
                    valueSerializer,
                    layout2
            );
            return sharedCounterHolder;
        }

        // 能够访问原生库
        ZipFlow zipFlow = new ZipFlow(serializer, (byte) 25);
        DataStoreCounter dataStoreCounter = new DataStoreCounter(codec, zipFlow, scope);
        Layout2 layout2 = EventNameMapper.createLayout(serializer);
        ArrayList list = ListPopper.newList(defaults, defaults);
        sharedCounterHolder = new SharedCounterHolder(
                dataStoreCounter,
                Collections.singletonList(new ListItem(list, null, (byte) 26)),
                valueSerializer,
                layout2
        );
        return sharedCounterHolder;
    }

    /**
     * Synchronized, so syncs through one tracker run one at a time over the same store.
     */
    public final synchronized void syncChangedPackages(Context context, PackageChangeEvent event) {
        PrefixedPreferences sharedPreferences = PurchaseListener.getPrefs(context, "PkgChgAppDb");
        PackageRecorder editor = new PackageRecorder(sharedPreferences);

        sharedPreferences.getLong(":time");
        int lastBootCount = sharedPreferences.getInt(0, ":boot_cnt");
        int bootCount = AppHelpers.getBootCount(context);
        int sequenceId = 0;
        // The platform's change sequence starts again after a reboot, so a new boot count restarts
        // the query at 0 and is saved.
        if (bootCount != lastBootCount) {
            editor.putInt(bootCount, ":boot_cnt");
            editor.putInt(0, ":seq");
        } else {
            sequenceId = sharedPreferences.getInt(0, ":seq");
        }
        PackageManager pm = context.getPackageManager();
        ChangedPackages changedPackages = pm.getChangedPackages(sequenceId);
        // Null means no changes since sequenceId; then no package record is touched.
        if (changedPackages != null) {
            if (!ArchivalSupport.isArchivalEnabled()) {
                AtomicBoolean flag = AtomicFlags.pendingChange;
            } else {
                // With archival enabled, the shared pendingChange flag is raised.
                AtomicFlags.pendingChange.set(true);
            }

            // Saved before the names are processed so the next sync starts after this batch.
            editor.putInt(changedPackages.getSequenceNumber(), ":seq");

            StringBuilder key = new StringBuilder();
            AutoMoveHelper autoMoveHelper;

            for (final String changedPackage : changedPackages.getPackageNames()) {
                if (TextUtils.isEmpty(changedPackage)) {
                    continue;
                }

                // The empty default makes a package with no stored record count as missing.
                String oldVersion = sharedPreferences.getString(changedPackage, "");
                boolean missing = TextUtils.isEmpty(oldVersion);
                // A null result is treated as the package no longer being installed.
                PackageInfo packageInfo = PackageUtils.getPackageInfoSafe(pm, changedPackage, 0L);

                if (packageInfo != null) {
                    long versionCode = SignatureHelper.getLongVersion(packageInfo);
                    long lastUpdateTime = packageInfo.lastUpdateTime;
                    key.setLength(0);
                    key.append(versionCode);
                    key.append(':');
                    key.append(lastUpdateTime);
                    String packageFlags = key.toString();

                    // No stored record: cache invalidated, helper told code 1, and the new record
                    // stored.
                    if (missing) {
                        PackageCache cache = PackageLocks.cache;
                        synchronized (cache) {
                            cache.invalidate(changedPackage);
                        }
                        // The helper is read under the registry's class lock and may be null, in
                        // which case no one is told.
                        synchronized (AutoMoveRegistry.class) {
                            autoMoveHelper = AutoMoveRegistry.helper;
                        }
                        if (autoMoveHelper != null) {
                            autoMoveHelper.handlePackageChange(1, event.changeType, changedPackage);
                        }
                        editor.putString(packageFlags, changedPackage);
                    } else if (!packageFlags.equals(oldVersion)) {
                        PackageCache cache = PackageLocks.cache;
                        synchronized (cache) {
                            cache.invalidate(changedPackage);
                        }
                        synchronized (AutoMoveRegistry.class) {
                            autoMoveHelper = AutoMoveRegistry.helper;
                        }
                        if (autoMoveHelper != null) {
                            autoMoveHelper.handlePackageChange(3, event.changeType, changedPackage);
                        }
                        editor.putString(packageFlags, changedPackage);
                    } else {
                        // Same record: only code 4 is sent; the cache and the store are left
                        // unchanged.
                        synchronized (AutoMoveRegistry.class) {
                            autoMoveHelper = AutoMoveRegistry.helper;
                        }
                        if (autoMoveHelper != null) {
                            autoMoveHelper.handlePackageChange(4, event.changeType, changedPackage);
                        }
                    }
                } else {
                    // Package not returned: cache invalidated, code 2 sent and its stored record
                    // removed.
                    PackageCache cache = PackageLocks.cache;
                    synchronized (cache) {
                        cache.invalidate(changedPackage);
                    }
                    synchronized (AutoMoveRegistry.class) {
                        autoMoveHelper = AutoMoveRegistry.helper;
                    }
                    if (autoMoveHelper != null) {
                        autoMoveHelper.handlePackageChange(2, event.changeType, changedPackage);
                    }
                    editor.remove(changedPackage);
                }
            }
        }

        // ":time" is rewritten unless the editor is not yet committed and its store reports
        // entries.
        if (!(!editor.committed && ((Cache) editor.store).hasEntries())) {
            editor.putLong(System.currentTimeMillis(), ":time");
        }
        editor.commit(true);
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type only lets callers write "throw sneakyThrow(x)".
        throw (T) thrown;
    }
}
