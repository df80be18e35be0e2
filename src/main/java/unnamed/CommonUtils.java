/*
 * A grab bag of static helpers that share no state except the reflective SystemProperties handles.
 * initSystemProperties fills those handles once, on first use. getProperty, getIntProperty and
 * getBooleanProperty use them and fall back to a default when a handle is missing or the call
 * fails. The other helpers stand alone: searching and trimming lists sorted by TimedEntry
 * location, routing coroutine failures, sending tasks to AppDispatchers, cancelling a WorkManager
 * work chain, opening the AppOptsWnd screen, and small arithmetic, parsing and hashing routines.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.appcompat.view.menu.MenuBuilder;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DispatchException;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

public abstract class CommonUtils {
    /**
     * The SystemProperties Method handles are set by initSystemProperties. Each one stays null if
     * its lookup failed, and every getter checks for that before invoking.
     */
    public static Method getBooleanMethod;
    public static Method getStringWithDefaultMethod;
    public static Method getStringMethod;
    public static Method getIntMethod;
    /**
     * Set before any lookup is tried, so a failed lookup is never retried.
     */
    public static boolean systemPropertiesInitialized;
    public static final ReportComparator taskQueue = new ReportComparator(3);
    public static final CacheRef resultCache = new CacheRef(4);
    public static final BufferPool bufferPool = new BufferPool(11);

    // Removes the entries whose location lies in [start, end) from a list sorted by location.
    public static final void removeRange(ArrayList list, int start, int end) {
        // binarySearchIndex returns either a match or -(insertionPoint + 1). The next two steps
        // turn a negative result back into the insertion point. For example, -3 becomes -2 and
        // then 2, the first entry at or after start.
        int index = binarySearchIndex(start, list);
        if (index < 0) {
            index++;
            index = -index;
        }
        // The list is sorted by location, so every entry below end sits right after the index.
        // Removing at the same index shifts the next entry into place.
        while (index < list.size() && ((TimedEntry) list.get(index)).location < end) {
            list.remove(index);
        }
    }

    /**
     * A standard binary search on each entry's location field; the list must be sorted by location
     * in ascending order. For locations [2, 5, 9] and key 6: mid 1 (5 < 6) sets low to 2, then mid
     * 2 (9 > 6) sets high to 1, so it returns -(2 + 1) = -3. An empty list gives -1.
     */
    public static final int binarySearchIndex(int key, List<TimedEntry> list) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = intCompare(list.get(mid).location, key);
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) { return mid; }
            high = mid - 1;
        }
        return -(low + 1);
    }

    public static final PreviewSize chooseBestPreviewSize(Context context) {
        return PreviewSize.chooseBestPreviewSize(context);
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // A DispatchException is unwrapped, so the handler and the fallback see its cause rather
        // than the wrapper.
        if (exception instanceof DispatchException) {
            exception = ((DispatchException) exception).getCause();
        }
        try {
            // With no CoroutineExceptionHandler in the context, control falls past the try block
            // to the final fallback call.
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // If the handler itself throws, its error is wrapped and the original exception is
            // attached as suppressed, so neither is lost. The exception is not wrapped when the
            // handler rethrew that same exception.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionUtils.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            PostedTask.handleUncaughtException(context, exception);
            return;
        }
        PostedTask.handleUncaughtException(context, exception);
    }

    public static final CancellationException newCancellationException(String message, Throwable cause) {
        // CancellationException has no constructor that takes a cause, so the cause is set
        // afterwards. A null cause is allowed.
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }

    public static int setHashCode(Set set) {
        // Adds up the element hash codes, with null counting as 0, and lets the int sum wrap on
        // overflow. The double complement leaves the value unchanged. An empty set gives 0.
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    public static void enableGroupDivider(Menu menu) {
        // A MenuBuilder is set directly. Any other Menu gets group dividers only on API 28 and
        // later, and below that the call does nothing.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setGroupDividerEnabled(true);
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            ProcessUtils.enableGroupDividers(menu);
        }
    }

    public static final void collectNodes(SlotReader reader, ArrayList list, int group) {
        // A node group adds its node and stops, so nodes nested inside a node are not collected.
        // Other groups are walked child by child.
        boolean isNode = reader.isNode(group);
        int[] groups = reader.groups;
        if (isNode) {
            list.add(reader.node(group));
            return;
        }
        // Each group takes five ints; the fourth one holds the group's size.
        int end = groups[group * 5 + 3] + group;
        // Each child skips ahead by its own size. For example, group 0 with size 4 covers 1
        // through 3; if child 1 has size 2, the next child visited is 3.
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(reader, list, child);
        }
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return objectsEqual(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    // Drops every stack frame up to and including the last one of the given class.
    public static void stripStackTraceUntil(RuntimeException exception, String className) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        // Keeps the last match rather than the first. If no frame matches, lastIndex goes from -1
        // to 0 and the whole trace is kept.
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        lastIndex++;
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    public static void runInBackground(Task task) {
        CoroutineBuilders.launch(AppDispatchers.scope, AppDispatchers.backgroundDispatcher, 0, new TaskBlock(task, null, (byte) 0), 2);
    }

    public static void runOnUiThread(Task task) {
        // On the main thread the task is posted with zero delay instead of launching a coroutine
        // on uiDispatcher.
        if (ProcessUtils.isMainThread()) {
            CoroutineDispatcher2 scope = AppDispatchers.scope;
            AppDispatchers.post(task, 0L);
            return;
        }
        CoroutineBuilders.launch(AppDispatchers.scope, AppDispatchers.uiDispatcher, 0, new TaskBlock(task, null, (byte) 1), 2);
    }

    /** Starts task now, off the main thread (on Tasks' shared pool). */
    public static void launchNow(Runnable task) {
        Tasks.runAsync(task);
    }

    // Looks up the hidden android.os.SystemProperties accessors once.
    public static synchronized void initSystemProperties() {
        if (systemPropertiesInitialized) {
            return;
        }
        systemPropertiesInitialized = true;
        Class c;
        try {
            c = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            (getStringMethod = c.getMethod("get", String.class)).setAccessible(true);
        } catch (Exception e) {}
        try {
            (getStringWithDefaultMethod = c.getMethod("get", String.class, String.class)).setAccessible(true);
        } catch (Exception e) {}
        try {
            (getIntMethod = c.getMethod("getInt", String.class, int.class)).setAccessible(true);
        } catch (Exception e) {}
        try {
            c.getMethod("getLong", String.class, long.class).setAccessible(true);
        } catch (Exception e) {}
        try {
            (getBooleanMethod = c.getMethod("getBoolean", String.class, boolean.class)).setAccessible(true);
        } catch (Exception e) {}
        try {
            c.getMethod("set", String.class, String.class).setAccessible(true);
        } catch (Exception e) {}
    }

    public static void runDelayed(Task task, long delayMillis) {
        CoroutineDispatcher2 scope = AppDispatchers.scope;
        // Runs on timerDispatcher; the delay is passed to DelayedTaskBlock, not handled here.
        CoroutineBuilders.launch(AppDispatchers.scope, AppDispatchers.timerDispatcher, 0, new DelayedTaskBlock(delayMillis, task, null, 2), 2);
    }

    public static void startAppOptsFromFragment(androidx.fragment.app.Fragment fragment, String pkgName, int startMode, View view) {
        startAppOptsActivity(fragment.getActivity(), pkgName, startMode, view);
    }

    // Last element of the progression from start to end with the given step.
    public static final int getProgressionLastElement(int start, int end, int step) {
        // Java's % can be negative, so each remainder is shifted into [0, step) before use. For
        // start 0, end 10 and step 3, the remainders are 1 and 0, the difference is 1, and the
        // result is 9 (0, 3, 6, 9).
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            // Reached when step is 0 or negative; 0 is reported through
            // Errors.throwIllegalArgument with the message "Step is zero.".
            if (step >= 0) {
                Errors.throwIllegalArgument("Step is zero.");
                return 0;
            }
            // This mirrors the positive case, using the absolute step and counting up from end.
            // For start 10, end 1 and step -3, both remainders are 1, so it returns 1 (10, 7, 4,
            // 1).
            if (start > end) {
                int absStep = -step;
                int startMod = start % absStep;
                int startRem = startMod < 0 ? startMod + absStep : startMod;
                int endMod = end % absStep;
                int diff = (startRem - (endMod < 0 ? endMod + absStep : endMod)) % absStep;
                return (diff < 0 ? diff + absStep : diff) + end;
            }
        }
        // Also covers an empty progression, such as a positive step with start >= end, which
        // returns end unchanged.
        return end;
    }

    public static final String formatCount(Context context, int count) {
        Object[] args = new Object[2];
        Locale locale = Strings.getLocale();
        args[0] = count;
        // The resource text is lowercased in the same locale used for formatting, and the result
        // reads as the count, a space, then that text.
        args[1] = context.getString(2131886149).toLowerCase(locale);
        return String.format(locale, "%d %s", Arrays.copyOf(args, 2));
    }

    public static int intCompare(int first, int second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    public static Version parseVersion(String text) {
        if (text != null && !StringUtils.isBlank(text)) {
            // Major, minor and patch are all required, and a suffix after "-" is optional.
            // "1.2.3-beta" gives Version(1, 2, 3, "beta") and "1.2" gives null. A digit run too
            // large for an int makes Integer.parseInt throw NumberFormatException.
            Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(text);
            if (matcher.matches()) {
                String majorText = matcher.group(1);
                if (majorText != null) {
                    int major = Integer.parseInt(majorText);
                    String minorText = matcher.group(2);
                    if (minorText != null) {
                        int minor = Integer.parseInt(minorText);
                        String patchText = matcher.group(3);
                        if (patchText != null) {
                            int patch = Integer.parseInt(patchText);
                            // A version without a suffix gets an empty string, not null.
                            String suffix = matcher.group(4) != null ? matcher.group(4) : "";
                            return new Version(major, minor, patch, suffix);
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String getProperty(String key, String defaultValue) {
        initSystemProperties();
        Method method = getStringWithDefaultMethod;
        if (method != null) {
            try {
                // SystemProperties.get is static, hence the null receiver. Any reflection failure
                // falls back to defaultValue.
                return (String) method.invoke(null, key, defaultValue);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    // Version byte followed by the first four bytes of the SHA-1 over both inputs.
    public static final byte[] computeFingerprint(byte[] first, byte[] second) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        // These four fixed bytes are hashed before the two inputs, so swapping first and second
        // changes the result.
        digest.update(new byte[]{0, 0, 0, 16});
        digest.update(first);
        digest.update(second);
        byte[] hash = digest.digest();
        if (hash.length < 4) {
            return null;
        }
        // Five bytes: a leading 0 and then the first four digest bytes.
        return new byte[]{0, hash[0], hash[1], hash[2], hash[3]};
    }

    public static final void cancelWorkChain(WorkManagerImpl workManagerImpl, final String workId) {
        WorkDatabase workDatabase;
        workDatabase = workManagerImpl.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        // A queue walk over the dependency graph, starting at workId. A dependent reached through
        // more than one parent is queued, and processed, once for each parent.
        ArrayList<String> pendingIds = AppUtils.arrayListOf(new String[]{workId});
        while (!pendingIds.isEmpty()) {
            String id = (String) ListUtils.removeFirstOrThrow(pendingIds);
            androidx.work.WorkInfo.State state = workSpecDao.getState(id);
            // Work that already succeeded or failed keeps its state. Every other state is set to
            // cancelled.
            if (state != androidx.work.WorkInfo.State.SUCCEEDED && state != androidx.work.WorkInfo.State.FAILED) {
                ((Number) workSpecDao.setCancelledState(id)).intValue();
            }
            // Dependents are added whether or not this id was cancelled, so the whole downstream
            // chain is visited.
            Collection deps = (Collection) dependencyDao.getDependentWorkIds(id);
            pendingIds.addAll(deps);
        }
        Processor processor = workManagerImpl.getProcessor();
        WorkerWrapper wrapper;
        // Only the root workId is marked cancelled and cleaned up. The interrupt runs after the
        // lock is released.
        // Processor's lock, cancelledIds, cleanUpWorkerUnsafe and interrupt are private in the library: its public stopAndCancelWork does these steps
//        synchronized (processor.lock) {
            androidx.work.Logger.get().getClass();
//            processor.cancelledIds.add(workId);
//            wrapper = processor.cleanUpWorkerUnsafe(workId);
//        }
//        Processor.interrupt(wrapper, 1);
        processor.stopAndCancelWork(workId, 1);
        Iterator listIter = ((List) workManagerImpl.getSchedulers()).iterator();
        while (listIter.hasNext()) {
            Scheduler scheduler = (Scheduler) listIter.next();
            scheduler.cancel(workId);
        }
    }

    public static void postNow(PostedTask task) {
        CoroutineDispatcher2 scope = AppDispatchers.scope;
        // The same zero-delay post that runOnUiThread uses on the main thread, but here it runs on
        // any thread.
        AppDispatchers.post(task, 0L);
    }

    public static String concat(Object value, String prefix) {
        // The prefix comes first, and a null value prints as "null". concat(5, "n=") gives "n=5".
        return prefix + value;
    }

    /**
     * Returns 0 when the property is unset, the handle is missing, the call fails, or it returns
     * null.
     */
    public static int getIntProperty(String key) {
        initSystemProperties();
        Method method = getIntMethod;
        if (method != null) {
            try {
                Integer value = (Integer) method.invoke(null, key, 0);
                if (value != null) {
                    return value;
                }
            } catch (Exception e) {}
        }
        return 0;
    }

    public static int longCompare(long first, long second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Returns false in each of the same fallback cases as getIntProperty.
     */
    public static boolean getBooleanProperty(String key) {
        initSystemProperties();
        Method method = getBooleanMethod;
        if (method != null) {
            try {
                Boolean value = (Boolean) method.invoke(null, key, Boolean.FALSE);
                if (value != null) {
                    return value;
                }
            } catch (Exception e) {}
        }
        return false;
    }

    public static void startAppOptsActivity(FragmentActivity fragmentActivity, String pkgName, int startMode, View view) {
        Intent intent = new Intent(fragmentActivity, AppOptsWnd.class);
        intent.putExtra(AppOptsWnd.KEY_PKG, pkgName);
        intent.putExtra(AppOptsWnd.KEY_CALLER, startMode);

        // Without a view, or when the boolean resource is true, the screen opens with no
        // shared-element transition.
        if (view == null || fragmentActivity.getResources().getBoolean(2131034115)) {
            fragmentActivity.startActivity(intent);
            return;
        }

        // The extra tells AppOptsWnd that a transition was requested. The view is paired with the
        // transition name from resources.
        intent.putExtra(AppOptsWnd.EXTRA_TRANSITION, true);
        String transName = fragmentActivity.getString(2131886967);
        androidx.core.util.Pair[] pairs = new androidx.core.util.Pair[]{new androidx.core.util.Pair<View, String>(view, transName)};
        androidx.core.app.ActivityOptionsCompat optionsCompat = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(fragmentActivity, pairs);
        Bundle optionsBundle = optionsCompat.toBundle();
        fragmentActivity.startActivity(intent, optionsBundle);
    }

    public static String getResourcePackageName(Context context) {
        try {
            // The name of the package that owns the string resource. If the resource is not found,
            // the context's own package name is used.
            return context.getResources().getResourcePackageName(2131886381);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    /** Null-safe equality of two values. */
    public static boolean areEqual(Object first, Object second) {
        // Both null gives true; otherwise first.equals(second) decides, so a non-null first with a
        // null second relies on that equals method.
        return first == null ? second == null : first.equals(second);
    }
}
