package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageStats;

import com.lorsaza.gphone.app2sd.widget.AppMgrSrvc;

/**
 * AppMgrSrvc's worker thread: reads the sizes of every installed package (AppSizes), keeps each
 * one's stats as JSON in the app_mgr_srvc preferences (pid_ + package gives the id, ps_ + id the
 * stats) with the update time and the clearable, internal and external cache totals, then
 * broadcasts that it is done and stops the service. A package whose sizes cannot be read is left
 * out.
 */
public final class CacheThread extends Thread {
    public final ServiceWorker worker;

    public CacheThread(ServiceWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        final Context ctx = worker.context;
        final SharedPreferences.Editor editor = ctx.getSharedPreferences("app_mgr_srvc", Context.MODE_PRIVATE).edit();
        editor.clear();
        long intCache = 0L;
        long extCache = 0L;
        int id = 0;
        try {
            for (ApplicationInfo app : ctx.getPackageManager().getInstalledApplications(0)) {
                final long[] sizes = AppSizes.read(ctx, app.packageName);
                if (sizes[0] == -1L) {
                    continue;
                }
                final PackageStats stats = new PackageStats(app.packageName);
                stats.codeSize = sizes[0];
                stats.dataSize = sizes[1];
                stats.cacheSize = sizes[2];
                id++;
                editor.putInt("pid_" + app.packageName, id);
                editor.putString("ps_" + id, AppMgrSrvc.toJson(stats));
                intCache += stats.cacheSize;
                extCache += stats.externalCacheSize;
            }
        } catch (RuntimeException e) {
            Logger.Log(ctx, "widget cache srvc failed: " + e);
        }
        editor.putLong("ut", System.currentTimeMillis());
        editor.putLong("cs", intCache + extCache);
        editor.putLong("ics", intCache);
        editor.putLong("ecs", extCache);
        editor.commit();
        AppMgrSrvc.clearRunning();
        AppMgrSrvc.notifyDone(ctx);
        worker.thread = null;
        worker.service.stopSelf();
    }
}
