/*
 * Collects identity data about the running app and device into an AppInfo, and builds one shared
 * encoder for the session and app-info types. createAppInfo reads the package's PackageInfo
 * through the Context held by the source, derives a build version string, and uses it as the
 * version name when none is set. It then gathers the current process details and the processes
 * sharing the app's uid, and nests everything in AppDetails inside AppInfo. ensureInitialized is
 * called before each read of the source's context or settings.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoEncoder
{

    public AppInfoEncoder()
    {
    }

    public static AppInfo createAppInfo(DeviceInfoSource source)
    {
        try
        {
            source.ensureInitialized();
            Context context = source.context;
            String packageName = context.getPackageName();
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // From API 28 the long version code is used, since the int versionCode field is
            // deprecated there; either way the number becomes a string, e.g. 10203 gives "10203".
            String appBuildVersion = Build.VERSION.SDK_INT >= 28 ? String.valueOf(pkgInfo.getLongVersionCode()) : String.valueOf(pkgInfo.versionCode);
            source.ensureInitialized();

            String appId = source.settings.appId;
            String model = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            String versionName = pkgInfo.versionName;
            // A package may declare no versionName, so the numeric build version stands in and the
            // field is never null.
            if (versionName == null) {
                versionName = appBuildVersion;
            }

            String manufacturer = Build.MANUFACTURER;
            source.ensureInitialized();
            ProcessDetails processDetails = SystemCompat.getCurrentProcessInfo(context);
            source.ensureInitialized();
            ArrayList packages = SystemCompat.getSameUidProcesses(context);

            AppDetails appDetails = new AppDetails(packageName, versionName, appBuildVersion, processDetails, packages);
            return new AppInfo(appId, appDetails);
        }
        catch (Throwable undeclared)
        {
            // Any Throwable, including the checked NameNotFoundException from getPackageInfo, is
            // rethrown as is without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    public static final MultiTypeHolder encoder;

    /**
     * Registers one encoder per value type before the builder is frozen into the shared holder.
     */
    static
    {
        EncoderBuilder builder = new EncoderBuilder();
        builder.register(SessionEvent.class, SessionEventEncoder.INSTANCE);
        builder.register(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        builder.register(DataCollectionStatus.class, DataCollectionStatusEncoder.INSTANCE);
        builder.register(AppInfo.class, AppInfoObjectEncoder.INSTANCE);
        builder.register(AppDetails.class, AppDetailsEncoder.INSTANCE);
        builder.register(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        builder.ignoreNulls = true;
        encoder = new MultiTypeHolder(13, builder);
    }

    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();

    /**
     * The cast to the type parameter is unchecked, so the original exception is thrown unchanged;
     * returning RuntimeException lets callers write throw sneakyThrow(e) so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
