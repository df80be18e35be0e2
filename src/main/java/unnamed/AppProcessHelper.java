/*
 * Works out and caches the name of the running process and a short suffix taken from it. That name
 * decides whether the process is the app's main or ":bg" process, and the suffix gives each
 * process its own WebView data directory. initProcessNames fills the shared static processName and
 * processSuffix fields once, using double-checked locking on the class; getProcessName,
 * isCurrentProcessApp, isMainProcess and applyPrivacyConsent all go through it.
 * applyPrivacyConsent checks that resources can be read, may kill the process when they can't,
 * writes the result to ProcessFlags and, on API 28 and later, sets up or turns off WebView for the
 * process. The other methods are thin wrappers over newer platform calls, plus a reflective read
 * of a display's cutout.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.PrecomputedText;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

// 应用进程工具
public abstract class AppProcessHelper
{
    /**
     * Null means not yet resolved; volatile lets the unlocked first null check in initProcessNames
     * see a value that another thread wrote under the lock.
     */
    @Nullable
    public static volatile String processName, processSuffix;
    /**
     * Null means not yet checked; isIsolatedProcess fills it once, and later calls return the
     * stored value.
     */
    @Nullable
    public static Boolean isolatedCache;
    /**
     * Zero means unset; getCurrentProcessNameCompat fills it from myPid before building the /proc
     * path.
     */
    public static int cachedPid; // 已缓存

    /**
     * Sends a kill signal to this process and then calls System.exit with status 10 in case
     * execution goes on; any Throwable from either call is swallowed, so callers never see an
     * exception.
     */
    public static void killCurrentProcess()
    {
        try
        {
            android.os.Process.killProcess(android.os.Process.myPid());

            System.exit(10);
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * Resolves processName first and then derives processSuffix from it. The suffix step needs
     * processName to be non-null, which holds because a missing or empty name falls back to the
     * package name. Each field is guarded by its own double-checked block, so concurrent callers
     * compute it once.
     */
    public static void initProcessNames(Context context)
    {
        if (processName == null)
        {
            synchronized (AppProcessHelper.class)
            {
                if (processName == null)
                {
                    // API 28 and later expose Application.getProcessName; older releases scan the
                    // running processes for the entry whose pid matches this one, skipping null
                    // entries and entries without a name.
                    if (Build.VERSION.SDK_INT >= 28)
                    {
                        processName = Application.getProcessName();
                    }
                    else
                    {
                        String foundProcessName = null;
                        int pid = android.os.Process.myPid();
                        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                        if (manager != null)
                        {
                            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                            if (processes != null && processes.size() > 0)
                            {
                                for (ActivityManager.RunningAppProcessInfo process : processes)
                                {
                                    if (process == null)
                                    {
                                        continue;
                                    }
                                    if (process.processName != null)
                                    {
                                        if (pid == process.pid)
                                        {
                                            foundProcessName = process.processName;

                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // With no ActivityManager, an empty list or no pid match, this stays null,
                        // and the empty check below replaces it with the package name.
                        processName = foundProcessName;
                    }

                    if (TextUtils.isEmpty(processName))
                    {
                        processName = context.getPackageName();
                    }
                }
            }
        }

        if (processSuffix == null)
        {
            synchronized (AppProcessHelper.class)
            {
                if (processSuffix == null)
                {
                    String packageName = context.getPackageName();
                    // Example with package "a.b": process "a.b:bg" leaves ":bg", which is stripped
                    // to "bg"; process "a.b" leaves an empty suffix, stored as "main"; a process
                    // whose name doesn't start with the package keeps its whole name as the
                    // suffix.
                    if (processName.startsWith(packageName))
                    {
                        String suffix = processName.substring(packageName.length());
                        if (suffix.startsWith(":") || suffix.startsWith("."))
                        {
                            suffix = suffix.substring(1);
                        }
                        processSuffix = (suffix.length() == 0) ? "main" : suffix;
                    }
                    else
                    {
                        processSuffix = processName;
                    }
                }
            }
        }
    }

    /**
     * A null context counts as the app process, matching isAppProcess.
     */
    public static boolean isCurrentProcessApp(Context context)
    {
        if (context == null)
        {
            return true;
        }
        return isAppProcess(context, getProcessName(context));
    }

    /**
     * Makes sure the names are resolved, then returns the cached name; the synchronized branch
     * only reads the field again under the lock when it is still null.
     */
    public static String getProcessName(Context context)
    {
        initProcessNames(context);
        if (processName == null)
        {
            synchronized (AppProcessHelper.class)
            {
                return processName;
            }
        }

        return processName;
    }

    // 判断当前线程是否为主线程
   public static  boolean isMainThread()
   {
       return Looper.getMainLooper().isCurrentThread();
   }

   // 这个只适用于当前进程
   public static  boolean isMainProcess(Context context)
   {
       if (context == null)
       {
           return true;
       }
       // True only when the full process name equals the package name, so a ":bg" process returns
       // false here even though isAppProcess accepts it; a null context counts as the main
       // process.
       return getProcessName(context).equals(context.getPackageName());
   }

    /**
     * 判断进程名是否为主进程或 ":bg" 进程
     */
    public static boolean isAppProcess(Context context, String processName)
    {
        // A null context or a null name counts as the app process; otherwise the name must equal
        // the package name exactly or end with ":bg".
        if (context == null)
        {
            return true;
        }
        if (processName == null)
        {
            return true;
        }
        if (processName.equals(context.getPackageName()))
        {
            return true;
        }
        return processName.endsWith(":bg");
    }

    /**
     * Computes the isolated flag once. API 28 and later call Process.isIsolated directly; older
     * releases call it by reflection. If the method can't be found or invoked, false is cached. A
     * null result raises ReferenceCheckException and leaves the cache unset.
     */
    public static boolean isIsolatedProcess()
    {
        if (isolatedCache == null)
        {
            if (Build.VERSION.SDK_INT >= 28)
            {
                isolatedCache = android.os.Process.isIsolated();
            }
            else
            {
                try
                {
                    Object r = android.os.Process.class
                            .getDeclaredMethod("isIsolated")
                            .invoke(null);
                    if (r == null)
                    {
                        throw new ReferenceCheckException(
                                com.google.common.base.Strings.lenientFormat("expected a non-null reference", new Object[0]), (byte) 14);
                    }
                    isolatedCache = (Boolean)r;
                }
                catch (ReflectiveOperationException ignored)
                {
                    isolatedCache = false;
                }
            }
        }
        return isolatedCache;
    }

    public static String getCurrentProcessName()
    {
        // Application.getProcessName exists only from API 28, so this helper does no version check
        // of its own.
        return Application.getProcessName();
    }

    /**
     * Uses its own cache, processNameCache, separate from processName. API 28 and later ask
     * Application; older releases read the first line of /proc/<pid>/cmdline. Example: pid 1234
     * gives "/proc/1234/cmdline", and the builder capacity is 14 + 4 = 18, exactly the length of
     * the two fixed parts plus the digits.
     */
    public static String getCurrentProcessNameCompat()
    {
        if (processNameCache == null)
        {
            if (Build.VERSION.SDK_INT >= 28)
            {
                processNameCache = Application.getProcessName();
            }
            else
            {
                if (cachedPid == 0)
                {
                    cachedPid = android.os.Process.myPid();
                }
                String processName = null;
                // If the read fails with an IOException, processName stays null, so null is stored
                // and the next call sees an empty cache and tries again.
                if (cachedPid > 0)
                {
                    BufferedReader cmdlineReader = null;
                    try
                    {
                        String path = new StringBuilder(14 + String.valueOf(cachedPid).length())
                                .append("/proc/")
                                .append(cachedPid)
                                .append("/cmdline")
                                .toString();
                        // 读取 /proc 需要临时允许主线程磁盘读取
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        // Disk reads are allowed only while the file is opened, and the old policy
                        // is restored in finally; the readLine below runs under the original
                        // policy.
                        try
                        {
                            cmdlineReader = new BufferedReader(new FileReader(path));
                        }
                        finally
                        {
                            StrictMode.setThreadPolicy(policy);
                        }
                        String line = cmdlineReader.readLine();
                        NullChecks.checkNotNull(line);
                        // String.trim strips leading and trailing characters up to the space
                        // character, which includes the NUL that ends each cmdline entry.
                        processName = line.trim();
                    }
                    catch (IOException ignored)
                    {
                    }
                    finally
                    {
                        // Runs on every path; Guava's closeQuietly accepts null, which is what the
                        // reader still holds if opening failed.
                        com.google.common.io.Closeables.closeQuietly(cmdlineReader);
                    }
                }
                processNameCache = processName;
            }
        }
        return processNameCache;
    }

    @Nullable
    public static String processNameCache;

    /**
     * Restarts the app through ProcessPhoenix, using the package's launch intent when one exists
     * and ProcessPhoenix's default otherwise; the window serves as the Context, and any exception
     * is swallowed.
     */
    public static void restartApp(BaseAdWindow window)
    {
        try
        {
            Intent intent = PackageUtils.getPackageManagerFor(window)
                    .getLaunchIntentForPackage(window.getPackageName());
            if (intent != null)
            {
                ProcessPhoenix.triggerRebirth(window, intent);
            }
            else
            {
                ProcessPhoenix.triggerRebirth(window);
            }
        }
        catch (Exception ignored)
        {
        }
    }

    /////////////////////////////////////////////////////
    // android.view.DisplayCutout
    /////////////////////////////////////////////////////

    public static int getCutoutTopInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetTop();
    }

    public static int getCutoutRightInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutLeftInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getCutoutBottomInset(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetBottom();
    }


    /**
     * Reads the cutout by reflection: it creates a hidden DisplayInfo, has the display fill it
     * through getDisplayInfo, and then reads its displayCutout field. It returns null for the six
     * listed reflective exceptions and rethrows any other exception.
     */
    public static final DisplayCutout getCutoutFromDisplay(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        try {
            Object displayInfo; //DisplayInfo
            Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
            Constructor<?> constructor = displayInfoClass.getConstructor();
            constructor.setAccessible(true);
            displayInfo = constructor.newInstance();

            Method method = display.getClass().getDeclaredMethod("getDisplayInfo", new Class[]{displayInfo.getClass()});
            method.setAccessible(true);
            method.invoke(display, new Object[]{displayInfo});

            Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
            displayCutoutField.setAccessible(true);
            Object displayCutout = displayCutoutField.get(displayInfo);// DisplayInfo.displayCutout
            // The instanceof check also maps a null field to null.
            return displayCutout instanceof DisplayCutout ? (DisplayCutout) displayCutout : null;
        } catch (Exception e) {
            if (e instanceof ClassNotFoundException
                    || e instanceof NoSuchMethodException
                    || e instanceof NoSuchFieldException
                    || e instanceof IllegalAccessException
                    || e instanceof InvocationTargetException
                    || e instanceof InstantiationException) {
                DisplayFallback.INSTANCE.getClass();
                return null;
            }
            throw e;
        }
    }

    /////////////////////////////////////////////////////
    // android.view.ViewConfiguration
    /////////////////////////////////////////////////////

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration)
    {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static int getHoverSlop(ViewConfiguration viewConfiguration)
    {
        return viewConfiguration.getScaledHoverSlop();
    }

    /////////////////////////////////////////////////////
    // android.view.Menu
    /////////////////////////////////////////////////////

    public static void enableMenuGroupDivider(Menu menu)
    {
        menu.setGroupDividerEnabled(true);
    }

    /////////////////////////////////////////////////////
    // android.text.PrecomputedText
    /////////////////////////////////////////////////////

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView textView)
    {
        return textView.getTextMetricsParams();
    }

    /////////////////////////////////////////////////////
    // android.icu.text.DecimalFormatSymbols
    /////////////////////////////////////////////////////

    public static String[] getDigitStrings(DecimalFormatSymbols formatSymbols)
    {
        return formatSymbols.getDigitStrings();
    }

    /////////////////////////////////////////////////////
    // android.app.Notification
    /////////////////////////////////////////////////////

    public static void setNotificationActionSemantic(Notification.Action.Builder builder)
    {
        // Sets the semantic action explicitly to SEMANTIC_ACTION_NONE.
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    /////////////////////////////////////////////////////
    // android.app.job
    /////////////////////////////////////////////////////

    public static void getJobNetwork(JobParameters params)
    {
        params.getNetwork();
    }

    /////////////////////////////////////////////////////
    // android.graphics
    /////////////////////////////////////////////////////

    public static Bitmap pictureToBitmap(Picture picture)
    {
        // Renders the Picture into a Bitmap through the API 28 createBitmap(Picture) overload.
        return Bitmap.createBitmap(picture);
    }

    /////////////////////////////////////////////////////
    // miscellaneous
    /////////////////////////////////////////////////////
    public static boolean applyPrivacyConsent(Context context, boolean killProcess)
    {
        // Consent holds only when the context, its resources and their configuration are all
        // present and the bl_disagree string reads as non-empty; an exception while reading that
        // string also counts as no consent.
        boolean consented = false;
        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null)
        {
            consented = true;
        }
        try
        {
            if (consented && context.getString(R.string.bl_disagree).length() == 0)
            {
                throw new Exception("get an empty text from R.string.bl_disagree!");
            }
        }
        catch (Exception ignored)
        {
            consented = false;
        }

        // With killProcess set, a failed check ends the process before the flag is written.
        if (!consented && killProcess)
        {
            killCurrentProcess();
        }
        // The flag is written under the ProcessFlags lock.
        synchronized (ProcessFlags.class)
        {
            ProcessFlags.Initialized = consented;
        }

        if (consented)
        {
            try
            {
                JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
                // If this app has more than 80 pending jobs, all of them are cancelled: 81 pending
                // clears the scheduler, 80 leaves it as is. Any failure, including a null
                // scheduler, is ignored.
                if (jobScheduler.getAllPendingJobs().size() > 80)
                {
                    jobScheduler.cancelAll();
                }
            }
            catch (Throwable ignored)
            {
            }
            // setDataDirectorySuffix and disableWebView need API 28. App processes get a
            // per-process directory suffix such as "main" or "bg", and every other process has
            // WebView turned off.
            if (Build.VERSION.SDK_INT >= 28)
            {
                if (AppProcessHelper.isCurrentProcessApp(context))
                {
                    String suffix;
                    AppProcessHelper.initProcessNames(context);
                    // If the suffix is still null here, it is read again under the class lock.
                    if (processSuffix != null)
                    {
                        suffix = processSuffix;
                    }
                    else
                    {
                        synchronized (AppProcessHelper.class)
                        {
                            suffix = processSuffix;
                        }
                    }
                    try
                    {
                        // WebView accepts this only before it is first used in the process and
                        // throws otherwise, which is why the call is wrapped in a catch-all.
                        WebView.setDataDirectorySuffix(suffix);
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
                else
                {
                    try
                    {
                        WebView.disableWebView();
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
            }
        }
        return consented;
    }

    public static Handler createAsyncHandlerOn(Looper looper)
    {
        // Each of these four identical wrappers returns a Handler from Handler.createAsync, whose
        // messages are asynchronous and so are not held back by synchronization barriers.
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandler(Looper looper)
    {
        return Handler.createAsync(looper);
    }

    public static Handler newAsyncHandler(Looper looper)
    {
        return Handler.createAsync(looper);
    }

    public static Handler asyncHandlerFor(Looper looper)
    {
        return Handler.createAsync(looper);
    }

    public static boolean postDelayed(Handler queue, Runnable code, Object token, long delayMillis)
    {
        // Uses the API 28 overload that tags the callback with a token, so it can later be removed
        // by that token.
        return queue.postDelayed(code, token, delayMillis);
    }

    public static Looper getWebViewLooper(WebView webView)
    {
        return webView.getWebViewLooper();
    }

    public static ClassLoader getWebViewClassLoader()
    {
        return WebView.getWebViewClassLoader();
    }

    public static long getVersionCode(PackageInfo packageInfo)
    {
        // Returns the long version code, which combines versionCodeMajor with versionCode.
        return packageInfo.getLongVersionCode();
    }

    public static NetworkRequestHolder buildNetworkRequest(
            int[] allowed,
            int[] transports)
    {
        // Adds every allowed capability, then removes each code in UtilityHelpers.typeCodes that
        // isn't allowed, so those codes are cleared even when the builder carries them by default.
        // A capability the platform rejects with IllegalArgumentException is skipped in both
        // loops. Transports have no such guard, so a rejected transport throws out of this method.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capacity : allowed)
        {
            try
            {
                builder.addCapability(capacity);
            }
            catch (IllegalArgumentException ignored)
            {
                // 系统不支持的能力直接忽略
                androidx.work.Logger logger = androidx.work.Logger.get();
                int tag = NetworkRequestHolder.logTag;
                int sameTag = NetworkRequestHolder.logTag;
                logger.getClass();
            }
        }
        for (int capacity : UtilityHelpers.typeCodes)
        {
            if (!ArrayCopy.contains(allowed, capacity))
            {
                try
                {
                    builder.removeCapability(capacity);
                }
                catch (IllegalArgumentException ignored)
                {
                    androidx.work.Logger logger = androidx.work.Logger.get();
                    int tag = NetworkRequestHolder.logTag;
                    int sameTag = NetworkRequestHolder.logTag;
                    logger.getClass();
                }
            }
        }

        for (int transport : transports)
        {
            builder.addTransportType(transport);
        }

        return new NetworkRequestHolder(builder.build());
    }

    public static boolean hasTransport(NetworkRequest request, int transport)
    {
        return request.hasTransport(transport);
    }

    public static boolean hasCapability(NetworkRequest request, int capacity)
    {
        return request.hasCapability(capacity);
    }

    public static int getIconType(Object icon)
    {
        // Each icon accessor casts its argument to Icon, so a non-Icon argument throws
        // ClassCastException.
        return ((Icon)icon).getType();
    }

    public static int getIconResId(Object icon)
    {
        return ((Icon)icon).getResId();
    }

    @Nullable
    public static String getIconResPackage(Object icon)
    {
        return ((Icon)icon).getResPackage();
    }

    @Nullable
    public static Uri getIconUri(Object icon)
    {
        return ((Icon)icon).getUri();
    }

    public static int getDisplayCutoutLeft(DisplayCutout displayCutout)
    {
        // Returns the same safe insets as the getCutout*Inset helpers above.
        return displayCutout.getSafeInsetLeft();
    }

    public static int getDisplayCutoutRight(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetRight();
    }

    public static int getDisplayCutoutBottom(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getDisplayCutoutTop(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetTop();
    }

    // android.widget.TextView#setFirstBaselineToTopHeight
    public static void setFirstBaselineHeight(TextView textView, int firstBaselineHeight)
    {
        // Calls the API 28 TextView method that sets the distance from the view's top to the first
        // text baseline.
        textView.setFirstBaselineToTopHeight(firstBaselineHeight);
    }
}
