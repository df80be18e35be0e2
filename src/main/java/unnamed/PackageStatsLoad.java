package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import com.lorsaza.gphone.app2sd.group.ui.CastHelper;
import com.lorsaza.gphone.app2sd.wnd.SegmentHelper;
import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * PackageUtils' package-size loading (scheduleLoad and the accessors of its loaders), apart from
 * PackageUtils so the rest of it does not wait on the loader classes (PackageLoader,
 * PackageLoaderO, StatsTask, FallbackTask, PackageStatsCallback), which the tree does not hold.
 */
public final class PackageStatsLoad extends PackageUtils {
    private PackageStatsLoad() {
    }


    public static List getListOf(Object a) {
        if (AppHelperUtils.getState() <= 0) {
            return ((PackageLoader) a).packageList;
        }
        return null;
    }

    public static List getOreoLoaderPackages(Object a) {
        if (FeatureGate.getFeatureState() > 0) {
            return ((PackageLoaderO) a).packages;
        }
        return null;
    }

    public static Context toContext(Object a) {
        if (ApiWrapperUtil.getApiState() > 0) {
            return ((PackageLoaderO) a).context;
        }
        return null;
    }

    /**
     * Starts a package-stats load and waits on the latch, held by wrapper, with a timeout.
     */
    public static void scheduleLoad(Context context, final PackageStatsCallback callback, Collection responses, AtomicBoolean errorFlag) {
        final CountDownLatch latch = new CountDownLatch(1);
        final ValueHolder2 wrapper = new ValueHolder2(callback, latch, (byte) 9);
        final AppScope scope = getAppScope();
        final boolean oreo = isOreo();
        final int launchFlags = ApiWrapperUtil.baseFlag ^ 0x37f;
        if (oreo) {
            // Below SDK 26 this branch makes no loader, and nothing in this method counts the
            // latch down, so the wait ends only on timeout.
            if (FeatureGate.getSdkVersion() >= 26) {
                PackageLoaderO loader = new PackageLoaderO(context, wrapper, responses, errorFlag);
                int qs = FeatureGate.sizeOf(getOreoLoaderPackages(loader));
                String name = AppHelperUtils.readEncoded(getEncodedTable(), 105, AppHelperUtils.maskA ^ 0xfffffee7, 1542);
                String[] names = new String[1];
                // names has one slot, so this index must evaluate to 0 or the store throws.
                names[ApiWrapperUtil.baseFlag ^ 0x37d] = name;
                CoroutineContext dispatcher;
                BinaryFunction loadBlock;
                // Both branches use the main dispatcher; the permission check only selects the
                // task type.
                if (hasPermissions(toContext(loader), names)) {
                    dispatcher = getMainDispatcher();
                    loadBlock = new StatsTask(loader, qs, null, (byte) 4);
                } else {
                    dispatcher = getMainDispatcher();
                    loadBlock = new FallbackTask(loader, qs, null, (byte) 1);
                }
                launchCoroutine(scope, dispatcher, 0, loadBlock, launchFlags);
            }
        } else {
            PackageLoader loader = new PackageLoader(context, wrapper, responses, errorFlag);
            int qs = FeatureGate.sizeOf(getListOf(loader));
            CoroutineContext dispatcher = getMainDispatcher();
            BinaryFunction logBlock = new StatsTask(loader, qs, null, (byte) 3);
            launchCoroutine(scope, dispatcher, 0, logBlock, launchFlags);
        }
        CastHelper.awaitLatch(latch, CastHelper.castOffset ^ 0x2c3L, AppHelperUtils.getTimeUnit());
    }
}
