/*
 * Static helpers for process identity, startup checks, network and display queries, text
 * classification menus, and thin wrappers over newer platform calls. The process name, WebView
 * data suffix, network-state permission and isolation flag are cached in static fields on first
 * use, so later calls skip the system lookups. initializeProcessState checks that resources
 * resolve and records the outcome in ProcessFlags. It then trims pending jobs and uses
 * initProcessNames either to give app processes their own WebView data directory suffix or to
 * disable WebView elsewhere. The text classification helpers build a session and menu items whose
 * remote-action clicks end in sendRemoteAction.
 */
package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStructure;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.Executor;

import org.chromium.net.DnsStatus;

import kotlin.text.StringsKt;

import androidx.work.Logger;

import com.lorsaza.gphone.app2sd.R;

import com.google.common.io.Closeables;
import com.google.common.primitives.Ints;

public abstract class ProcessUtils {
    /**
     * Cache for readProcessName; a failed read stores null here, so the next call tries again.
     */
    public static String processName;
    /**
     * Pid cached by readProcessName; zero means it has not been read yet.
     */
    public static int cachedPid;
    /**
     * Written once by initProcessNames under the class lock; volatile so the unlocked first check
     * of double-checked locking sees a fully set value.
     */
    public static volatile String fullProcessName;
    /**
     * Derived from fullProcessName by initProcessNames, for example "main" for the process named
     * exactly like the package.
     */
    public static volatile String webViewDataSuffix;
    /**
     * Null until getDnsStatus first checks the permission; after that the answer is reused for the
     * rest of the process lifetime.
     */
    public static Boolean networkStatePermitted;
    /**
     * Null until isIsolatedProcess first computes the answer, then reused.
     */
    public static Boolean isolated;

    /**
     * Returns the network's DNS servers, search domains and private DNS state, or null when the
     * permission is missing, there is no ConnectivityManager, or the link properties cannot be
     * read.
     */
    public static DnsStatus getDnsStatus(Network network) {
        Boolean permitted = networkStatePermitted;
        if (permitted == null) {
            Context context = CoreApplication.appContext;
            int pid = Process.myPid();
            int uid = Process.myUid();
            boolean granted = false;
            try {
                int res = context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, pid, uid);
                if (res == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            } catch (RuntimeException e) {
                granted = false;
            }
            permitted = granted;
            networkStatePermitted = permitted;
        }
        if (permitted) {
            ConnectivityManager manager = (ConnectivityManager) CoreApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                LinkProperties linkProperties;
                try {
                    // A RuntimeException from the lookup, or a network with no link properties,
                    // ends the call with null.
                    linkProperties = manager.getLinkProperties(network);
                    if (linkProperties == null) {
                        return null;
                    }
                } catch (RuntimeException e) {
                    return null;
                }
                List<InetAddress> addresses = linkProperties.getDnsServers();
                String domains = linkProperties.getDomains();
                // Private DNS fields exist only from API 28; older releases report private DNS as
                // inactive with an empty server name.
                if (Build.VERSION.SDK_INT >= 28) {
                    return new DnsStatus(addresses, linkProperties.isPrivateDnsActive(),
                            linkProperties.getPrivateDnsServerName(), domains);
                }
                return new DnsStatus(addresses, false, "", domains);
            }
        }
        return null;
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static void setMaxTextLength(ViewStructure structure, int max) {
        structure.setMaxTextLength(max);
    }

    public static boolean hasTransport(NetworkRequest request, int transportType) {
        return request.hasTransport(transportType);
    }

    public static boolean hasCapability(NetworkRequest request, int networkCapability) {
        return request.hasCapability(networkCapability);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static int getScaledHoverSlop(ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }

    /** Reads the cutout from the display's hidden DisplayInfo via reflection. */
    public static final DisplayCutout getDisplayCutoutReflective(Display display) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        try {
            Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
            // Builds an empty DisplayInfo with its no-argument constructor, lets the display's own
            // getDisplayInfo fill it, then reads its displayCutout field.
            Constructor<?> displayInfoConstructor = displayInfoClass.getConstructor(new Class[0]);
            displayInfoConstructor.setAccessible(true);
            Object displayInfo = displayInfoConstructor.newInstance(new Object[0]);
            Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
            getDisplayInfo.setAccessible(true);
            getDisplayInfo.invoke(display, displayInfo);
            Field cutout = displayInfo.getClass().getDeclaredField("displayCutout");
            cutout.setAccessible(true);
            Object objCutOut = cutout.get(displayInfo);
            // A null field value or one of another type yields null.
            if (objCutOut instanceof DisplayCutout) {
                return (DisplayCutout) objCutOut;
            }
            return null;
        } catch (Exception e) {
            // Only the six listed reflection failures are absorbed and turned into null; any other
            // exception is rethrown to the caller.
            if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                    && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException)
                    && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                throw e;
            }
            DisplayFallback.INSTANCE.getClass();
            return null;
        }
    }

    /**
     * Start and end map straight to the left and right safe insets without regard to layout
     * direction, so each getCutout method returns the same value as its getSafeInset counterpart.
     */
    public static int getCutoutStart(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getCutoutEnd(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getCutoutTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getCutoutBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static List<Rect> getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    public static void enableGroupDividers(Menu menu) {
        menu.setGroupDividerEnabled(true);
    }

    /**
     * Computes the answer once and caches it in isolated; API 28 and later use the public call,
     * older releases invoke the non-public Process.isIsolated by reflection.
     */
    public static boolean isIsolatedProcess() {
        Boolean value = isolated;
        if (value == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                value = Process.isIsolated();
            } else {
                try {
                    Method isIsolatedMethod = Process.class.getDeclaredMethod("isIsolated", new Class[0]);
                    Object result = isIsolatedMethod.invoke(null, new Object[0]);
                    Object[] formatArgs = new Object[0];
                    // A null result from the reflective call raises ReferenceCheckException
                    // instead of defaulting to false.
                    if (result == null) {
                        throw new ReferenceCheckException(com.google.common.base.Strings.lenientFormat("expected a non-null reference", formatArgs),
                                (byte) 15);
                    }
                    value = (Boolean) result;
                } catch (ReflectiveOperationException e) {
                    value = Boolean.FALSE;
                }
            }
            isolated = value;
        }
        return value;
    }

    /**
     * Verifies that the app resources are usable, optionally killing the process if not, and then
     * prepares the process (pending jobs, WebView data directory) for use.
     */
    public static boolean initializeProcessState(Context context, boolean killOnFailure) {
        boolean success = true;
        // A null context, resources or configuration counts as failure without any string being
        // read.
        if (!(context == null || context.getResources() == null || context.getResources().getConfiguration() == null)) {
            try {
                // Reading a string resource by its fixed id checks that resources resolve; an
                // empty string or any exception during the read marks failure.
                if (context.getString(2131886227).length() == 0) {
                    throw new Exception("get an empty text from R.string.bl_disagree!");
                }
            } catch (Exception e) {
                success = false;
            }
        } else {
            success = false;
        }
        if (success) {
            success = true;
        } else if (killOnFailure) {
            killCurrentProcess();
        }
        // The outcome is written under the ProcessFlags class lock, so readers that lock the same
        // class see this call's result.
        synchronized (ProcessFlags.class) {
            ProcessFlags.Initialized = success;
        }
        if (success) {
            try {
                JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
                // More than 80 pending jobs cancels every job this app has scheduled; any error
                // here, including a null JobScheduler, is ignored.
                if (jobScheduler.getAllPendingJobs().size() > 80) {
                    jobScheduler.cancelAll();
                }
            } catch (Throwable th) {
            }
            // From API 28, processes that isAppProcess accepts get a per-process WebView data
            // directory suffix, and all others have WebView disabled; errors from either call are
            // ignored.
            if (Build.VERSION.SDK_INT >= 28) {
                if (isAppProcess(context)) {
                    initProcessNames(context);
                    String webViewSuffix;
                    // The volatile read is tried first, with a locked read as a fallback;
                    // initProcessNames has just filled the field.
                    if (webViewDataSuffix != null) {
                        webViewSuffix = webViewDataSuffix;
                    } else {
                        synchronized (ProcessUtils.class) {
                            webViewSuffix = webViewDataSuffix;
                        }
                    }
                    try {
                        WebView.setDataDirectorySuffix(webViewSuffix);
                    } catch (Throwable th2) {
                    }
                } else {
                    try {
                        WebView.disableWebView();
                    } catch (Throwable th3) {
                    }
                }
            }
        }
        return success;
    }

    /**
     * Kills this process by its pid, then exits with status 10 in case the kill has not yet taken
     * effect; any throwable from either step is swallowed.
     */
    public static final void killCurrentProcess() {
        try {
            Process.killProcess(Process.myPid());
            System.exit(10);
        } catch (Throwable th) {
        }
    }

    /** Returns the process name, reading /proc/<pid>/cmdline before API 28. */
    public static String readProcessName() {
        String str = processName;
        if (str != null) {
            return str;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the name comes straight from Application and is cached.
            return processName = Application.getProcessName();
        }
        int i = cachedPid;
        if (i == 0) {
            i = Process.myPid();
            cachedPid = i;
        }
        String strTrim = null;
        // A non-positive pid skips the file read and caches null.
        if (i > 0) {
            BufferedReader bufferedReader = null;
            try {
                // The capacity covers the pid digits plus the 14 characters of "/proc/" and
                // "/cmdline".
                StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 14);
                sb.append("/proc/");
                sb.append(i);
                sb.append("/cmdline");
                String strValue = sb.toString();
                // Disk reads are allowed only while the file is opened, and the earlier StrictMode
                // thread policy is restored even if opening fails.
                StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                try {
                    bufferedReader = new BufferedReader(new FileReader(strValue));
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                // The file holds the arguments separated by NUL characters; trim strips trailing
                // NULs along with spaces, because it removes every character up to U+0020 from
                // both ends.
                String line = bufferedReader.readLine();
                NullChecks.checkNotNull(line);
                strTrim = line.trim();
            } catch (IOException e) {
            } finally {
                // The reader is closed quietly, including the case where it was never opened.
                Closeables.closeQuietly(bufferedReader);
            }
        }
        processName = strTrim;
        return strTrim;
    }

    public static String getApplicationProcessName() {
        return Application.getProcessName();
    }

    public static String getProcessNameFromActivityManager(Context context) {
        // Android 9 and later name the process directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        int myPid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null && !processInfos.isEmpty()) {
                // Returns the name from the first entry whose pid matches this process. If no
                // entry matches, or the service or the list is missing, the result is null.
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if (!(processInfo == null || processInfo.processName == null || myPid != processInfo.pid)) {
                        return processInfo.processName;
                    }
                }
            }
        }
        return null;
    }

    /** Resolves the full process name and derives the WebView data directory suffix from it. */
    public static void initProcessNames(Context context) {
        String cached;
        // Double-checked locking: the unlocked volatile read skips the lock once the value is set,
        // and the second check under the lock keeps two threads from both computing it.
        if (fullProcessName == null) {
            synchronized (ProcessUtils.class) {
                if (fullProcessName == null) {
                    fullProcessName = getProcessNameFromActivityManager(context);
                    // A null or empty name from the system falls back to the package name.
                    if (TextUtils.isEmpty(fullProcessName)) {
                        fullProcessName = context.getPackageName();
                    }
                }
            }
        }
        if (webViewDataSuffix == null) {
            synchronized (ProcessUtils.class) {
                if (webViewDataSuffix == null) {
                    String packageName = context.getPackageName();
                    String cached2 = fullProcessName;
                    // Example with package "a.b": process "a.b:svc" leaves ":svc" and gives "svc",
                    // "a.b.x" gives "x", and "a.b" leaves "" which becomes "main". A name that
                    // does not start with the package is used whole.
                    if (StringsKt.startsWith(cached2, packageName, false)) {
                        cached = cached2.substring(packageName.length());
                        if (StringsKt.startsWith(cached, ":", false)) {
                            cached = cached.substring(1);
                        } else if (StringsKt.startsWith(cached, ".", false)) {
                            cached = cached.substring(1);
                        }
                        if (cached.length() == 0) {
                            cached = "main";
                        }
                    } else {
                        cached = cached2;
                    }
                    webViewDataSuffix = cached;
                }
            }
        }
    }

    /**
     * True for a null context or name, for the package name itself, and for any name ending in
     * ":bg"; false for every other name.
     */
    public static final boolean isAppProcessName(Context context, String name) {
        if (context == null || name == null || name.equals(context.getPackageName())
                || StringsKt.endsWith(name, ":bg", false)) {
            return true;
        }
        return false;
    }

    /**
     * A null context counts as the package-named process.
     */
    public static final boolean isPackageNamedProcess(Context context) {
        if (context == null) {
            return true;
        }
        return BooleanChecks.areEqual(getProcessName(context), context.getPackageName());
    }

    public static final boolean isAppProcess(Context context) {
        if (context == null) {
            return true;
        }
        // A null context counts as an app process, otherwise the cached process name decides.
        return isAppProcessName(context, getProcessName(context));
    }

    /**
     * Fills the caches first, then returns fullProcessName, rereading it under the lock if the
     * volatile read saw null.
     */
    public static final String getProcessName(Context context) {
        initProcessNames(context);
        if (fullProcessName != null) {
            return fullProcessName;
        }
        String name;
        synchronized (ProcessUtils.class) {
            name = fullProcessName;
        }
        return name;
    }

    public static boolean isProcess(Context context, String name) {
        // A null name is never a match.
        return name != null && name.equals(getProcessName(context));
    }

    /**
     * True in any of the app's processes other than the one named like the package.
     */
    public static boolean isSpecialProcess(Context context) {
        return !isPackageNamedProcess(context);
    }

    public static final boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Handler createAsyncHandlerOnLooper(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerForLooper(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerFromLooper(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Ordinal 0 maps to the "edittext" widget type and ordinal 1 to "textview". Any other ordinal
     * goes to ExceptionUtils.unreachable, followed by a null return.
     */
    public static TextClassifier createTextClassifierSession(Context context, TextWidgetType textWidgetType) {
        TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
        int ordinal = textWidgetType.ordinal();
        String widgetType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                ExceptionUtils.unreachable();
                return null;
            }
            widgetType = "textview";
        } else {
            widgetType = "edittext";
        }
        String packageName = context.getPackageName();
        return manager.createTextClassificationSession(
                new TextClassificationContext.Builder(packageName, widgetType).build());
    }

    /** Adds either the classification's own item (index < 0) or one of its remote actions to the menu. */
    public static void addTextClassificationMenuItem(Menu menu, int order, Context context,
            TextClassification textClassification, int index, Drawable fallbackIcon) {
        // The classification's own item uses the textAssist id and is always shown as an
        // action. The given icon is always applied to it.
        if (index < 0) {
            MenuItem item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order,
                    textClassification.getLabel());
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(fallbackIcon);
            item.setOnMenuItemClickListener(new TextClassificationClickListener(context, textClassification));
            return;
        }
        // Only index 0 gets the textAssist item id and show-as-action value 2, the value of
        // SHOW_AS_ACTION_ALWAYS; later actions get id 0 and value 0, so they stay in the overflow.
        boolean primaryAction = index == 0;
        // An index beyond the action list throws from List.get.
        RemoteAction action = textClassification.getActions().get(index);
        MenuItem item = menu.add(android.R.id.textAssist, primaryAction ? android.R.id.textAssist : 0, order,
                action.getTitle());
        item.setShowAsAction(primaryAction ? 2 : 0);
        // Unlike the classification's own item, a null icon leaves the action item's icon unset.
        if (fallbackIcon != null) {
            item.setIcon(fallbackIcon);
        }
        item.setOnMenuItemClickListener(new RemoteActionClickListener(action));
    }

    /**
     * From API 34 the pending intent is sent through ActionIntentSender, while earlier releases
     * send it directly. Any throwable, including a checked PendingIntent.CanceledException, is
     * rethrown unchanged through sneakyThrow.
     */
    public static final void sendRemoteAction(RemoteAction remoteAction) {
        try {
            PendingIntent intent = remoteAction.getActionIntent();
            if (Build.VERSION.SDK_INT >= 34) {
                ActionIntentSender.sendPendingIntent(intent);
            } else {
                intent.send();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final void enableLineSpacingFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView textView) {
        return textView.getTextMetricsParams();
    }

    public static Typeface createTypefaceStyle(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }

    public static Typeface createTypefaceByStyle(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }

    /**
     * The token groups this callback so it can later be removed with
     * Handler.removeCallbacksAndMessages(token).
     */
    public static boolean postDelayed(Handler handler, Runnable runnable, Object token, long delayMillis) {
        return handler.postDelayed(runnable, token, delayMillis);
    }

    /**
     * Adds each required capability and transport type. It removes any of the first three
     * removableCapabilities entries that the caller did not list, so those capabilities are
     * present only when asked for.
     */
    public static NetworkRequestHolder buildNetworkRequest(int[] requiredCapabilities, int[] transportTypes) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : requiredCapabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                Logger logger = Logger.get();
                int tag = NetworkRequestHolder.logTag;
                int tag2 = NetworkRequestHolder.logTag;
                logger.getClass();
            }
        }
        int[] capabilities = Hashing.removableCapabilities;
        // Only the first three entries of removableCapabilities are read, so that array must hold
        // at least three.
        for (int i = 0; i < 3; i++) {
            int capability2 = capabilities[i];
            if (!Ints.contains(requiredCapabilities, capability2)) {
                try {
                    builder.removeCapability(capability2);
                } catch (IllegalArgumentException e2) {
                    Logger logger2 = Logger.get();
                    int tag3 = NetworkRequestHolder.logTag;
                    int tag4 = NetworkRequestHolder.logTag;
                    logger2.getClass();
                }
            }
        }
        for (int transport : transportTypes) {
            builder.addTransportType(transport);
        }
        return new NetworkRequestHolder(builder.build());
    }

    public static void getJobNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    /**
     * Each of these four accessors expects an Icon, and any other argument throws
     * ClassCastException.
     */
    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    /** Restarts the app through its launch intent; failures are ignored. */
    public static final void restartApp(Context context) {
        try {
            Intent intent = PackageUtils.getPackageManagerFor(context).getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                ProcessPhoenix.triggerRebirth(context, intent);
            } else {
                ProcessPhoenix.triggerRebirth(context);
            }
        } catch (Exception ex) {
        }
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static final void clearClipboard(ClipboardManager clipboard) {
        clipboard.clearPrimaryClip();
    }

    public static void setFirstBaselineToTop(TextView textView, int topHeight) {
        textView.setFirstBaselineToTopHeight(topHeight);
    }

    public static void setAmbientShadowColor(View view, int color) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(View view, int color) {
        view.setOutlineSpotShadowColor(color);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through without a
        // throws clause. The RuntimeException return type lets callers write throw sneakyThrow(e)
        // so the compiler sees the method end.
        throw (T) thrown;
    }
}
