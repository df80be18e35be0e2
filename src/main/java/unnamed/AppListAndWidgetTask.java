/*
 * Coroutine body with two jobs, chosen by which constructor built it. Mode 0 scans the installed
 * packages, builds an AppEntry2 for each one that has application info, adds it to a shared list
 * and reports it to a listener. Mode 1 remaps widget ids, marks every placed group widget as
 * restore-completed and then refreshes each one. create copies the captured values into a new
 * instance for the given continuation. invoke runs that copy's body once with Unit and returns
 * Unit.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupProvider;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class AppListAndWidgetTask extends SuspendLambdaBase implements SuspendFunction {
    /**
     * 0 selects the package scan and 1 the widget restore; the three Object fields below hold
     * different types in each mode.
     */
    public final int mode;
    public final Object packageSource;
    public final Object listOrIds;
    public final Object callback;
    /**
     * In mode 1 this is the Context from the constructor; in mode 0 create sets it to the scope
     * argument, which invokeSuspend never reads.
     */
    public Object receiver;

    public AppListAndWidgetTask(RandomHolder randomHolder, ArrayList arrayList, AppCacheListener appCacheListener, Continuation continuation) {
        super(2, continuation);
        this.packageSource = randomHolder;
        this.listOrIds = arrayList;
        this.callback = appCacheListener;
        this.mode = 0;
    }

    /**
     * The two id arrays are passed in this order to ActivityChecks.remapWidgetIds.
     */
    public AppListAndWidgetTask(Context context, int[] iArr, int[] iArr2, Context context2, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.receiver = context;
        this.packageSource = iArr;
        this.listOrIds = iArr2;
        this.callback = context2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 1:
                Context context = (Context) this.receiver;
                return new AppListAndWidgetTask(context, (int[]) this.packageSource, (int[]) this.listOrIds, (Context) this.callback, continuation);
            default:
                AppListAndWidgetTask task = new AppListAndWidgetTask((RandomHolder) this.packageSource, (ArrayList) this.listOrIds, (AppCacheListener) this.callback, continuation);
                task.receiver = obj;
                return task;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 1:
                AppListAndWidgetTask task = (AppListAndWidgetTask) create((CoroutineScope) obj, (Continuation) obj2);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                AppListAndWidgetTask listTask = (AppListAndWidgetTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                listTask.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 1:
                SdkUtils.throwIfError(obj);
                try {
                    Context context = (Context) this.receiver;
                    ActivityChecks.remapWidgetIds(context, (int[]) this.packageSource, (int[]) this.listOrIds);
                    int providerKind = WidgetGroupProvider.KIND;
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    int[] ids = null;
                    // A failure while querying widget ids is swallowed and treated the same as
                    // having no widgets.
                    try {
                        int[] suppressWarning = manager.getAppWidgetIds(new ComponentName(context, WidgetGroupProvider.class));
                        if (suppressWarning != null && suppressWarning.length != 0) {
                            ids = suppressWarning;
                        }
                    } catch (Exception e) {
                    }
                    // With no group widgets placed there is nothing to mark or refresh, so the
                    // task ends here.
                    if (ids == null || ids.length == 0) {
                        return Unit.INSTANCE;
                    }
                    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                    // One options bundle, flagging that restore finished, is shared by every
                    // widget.
                    Bundle extra = ActivityLauncher.bundleOf(new Pair("appWidgetRestoreCompleted", Boolean.TRUE));
                    // Every widget's options are updated before any widget is refreshed.
                    for (int id : ids) {
                        widgetManager.updateAppWidgetOptions(id, extra);
                    }
                    for (int id2 : ids) {
                        int kind = WidgetGroupProvider.KIND;
                        FlagSource.updateWidget((Context) this.callback, widgetManager, id2);
                        Logger2.log(context, "widget #" + id2 + " settings restored");
                    }
                    return Unit.INSTANCE;
                } catch (Throwable e2) {
                    return Unit.INSTANCE;
                }
            default:
                SdkUtils.throwIfError(obj);
                // The assignment compiles only because RandomHolder is a Context subtype.
                Context context = (RandomHolder) this.packageSource;
                PackageManager manager2 = context.getPackageManager();
                for (PackageInfo info : (List<PackageInfo>) PackageUtils.getInstalledPackagesCompat(manager2)) {
                    String pkgName = info.packageName;
                    ApplicationInfo appInfo = info.applicationInfo;
                    // Packages with no application info are skipped, so they never reach the list
                    // or the listener.
                    if (appInfo != null) {
                        ArrayList entries = (ArrayList) this.listOrIds;
                        AppCacheListener listener = (AppCacheListener) this.callback;
                        String label = AppEntry.loadLabel(context, manager2, appInfo, pkgName);
                        long versionCode = AppInfoUtils.getVersionCodeCompat(info);
                        String versionName = info.versionName;
                        // A missing version name becomes an empty string, so AppEntry2 never
                        // receives null here.
                        if (versionName == null) {
                            versionName = "";
                        }
                        long lastUpdateMillis = info.lastUpdateTime;
                        long installTimeMillis = info.firstInstallTime;
                        int flags = appInfo.flags;
                        AppEntry2 entry = new AppEntry2(pkgName, label, versionCode, versionName, lastUpdateMillis, installTimeMillis, flags, true, 0L);
                        // Each entry is added to the list and then reported right away, so the
                        // listener hears about apps one by one during the scan, not after it.
                        entries.add(entry);
                        listener.onAppLoaded(pkgName, entry);
                    }
                }
                return Unit.INSTANCE;
        }
    }

}
