/*
 * Static helpers of several unrelated kinds live on one abstract class: composing Play Services
 * tasks and blocking on them, index checks and their messages, app-op mode lookups, ad-request
 * bundle handling, byte-size formatting, Compose and Glance helpers, and a hand-built
 * WorkManagerImpl. A group of Edwards-curve routines works on FieldMath field elements held as ten
 * longs. decodePoint drives selectPrecomputed, pointAddMixed and pointAdd to form a scalar
 * multiple from a precomputed table, while clampScalar and toNafDigits prepare scalars. Several
 * caches are shared static fields filled lazily on first use without locking: unit strings,
 * DecimalFormats, Collators and the reflected app-op method.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.Interpolator;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.Clock;
import androidx.work.Configuration;
import androidx.work.impl.CleanupCallback;
import androidx.work.impl.Migration_1_2;
import androidx.work.impl.Migration_3_4;
import androidx.work.impl.Migration_4_5;
import androidx.work.impl.Migration_6_7;
import androidx.work.impl.Migration_7_8;
import androidx.work.impl.Migration_8_9;
import androidx.work.impl.Migration_11_12;
import androidx.work.impl.Migration_12_13;
import androidx.work.impl.Migration_15_16;
import androidx.work.impl.Migration_16_17;
import androidx.work.impl.Processor;
import androidx.work.impl.RescheduleMigration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkMigration9To10;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.PackageManagerHelper;
import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import androidx.glance.action.ActionParameters;
import androidx.glance.Emittable;
import androidx.glance.EmittableWithChildren;
import androidx.glance.appwidget.EmittableIgnoreResult;
import androidx.core.text.BidiFormatter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.NoSuchPaddingException;
import java.util.Random;
import java.io.File;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.Preconditions;
import androidx.preference.PreferenceManager;
import android.os.Handler;
import android.os.Environment;
import android.net.Uri;
import android.content.SharedPreferences;

public abstract class MiscUtils {

    /**
     * The unit strings and number formats below start out null; formatFileSize fills them on first
     * use and reuses them after that.
     */
    public static String gigaByteShortUnit;
    public static DecimalFormat decimalFormatTwoPlaces;
    /**
     * Per-locale collators for equalsIgnoreCaseLocale. Each is created on first use and kept for
     * the life of the process: localeCollator uses the app locale and otherLocaleCollator the
     * current locale, both as they were at first use.
     */
    public static Collator localeCollator;
    public static Collator otherLocaleCollator;
    public static String bytesUnit;
    public static String teraByteUnit;
    public static String petaByteShortUnit;
    public static String gigaByteUnit;
    public static String petaByteUnit;
    public static String kiloByteUnit;
    public static Interpolator interpolator;
    public static String megaByteShortUnit;
    public static DecimalFormat decimalFormatNoPlaces;
    public static String kiloByteShortUnit;
    public static String megaByteUnit;
    public static String teraByteShortUnit;
    public static DecimalFormat decimalFormatOnePlace;

    public static final CachedPoint feOne = new CachedPoint(new long[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new long[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new long[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

    public static final PartialPoint neutralPoint = new PartialPoint(8, new LicenseTask(new long[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new long[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new long[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 19, false), new long[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, false);

    public static final byte[] groupOrderBytes = {-19, -45, -11, 92, 26, 99, 18, 88, -42, -100, -9, -94, -34, -7, -34, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16};

    public static final ActionParameters.Key checkedExtraKey = new ActionParameters.Key("android.widget.extra.CHECKED");

    public static final ModeToken modeToken = new ModeToken(3);

    /**
     * Looks up extras stored under the adapter's runtime class name. When none exist, a new empty
     * Bundle is returned but not stored, so changes to it do not reach adRequest2.
     */
    public static Bundle getBundleForClass(AdRequest2 adRequest2, NetworkAdapter adapter) {
        Bundle bundle1 = (Bundle) adRequest2.networkExtras.get(adapter.getClass().getName());
        return bundle1 == null ? new Bundle() : bundle1;
    }

    public static ConfigResult whenAllTasks(final Task... tasks) {
        // An empty varargs call returns a result already completed with an empty list, so nothing
        // is combined.
        if (tasks.length == 0) {
            return forResult(Collections.EMPTY_LIST);
        }
        Collection collection = Arrays.asList(tasks);
        Executor executor = ExecutorHolder.continuation;
        if (collection != null && !collection.isEmpty()) {
            List list = (List) collection;
            // combineTasks gives a result that completes once all tasks have finished;
            // WhenAllContinuation then runs on ExecutorHolder.continuation with the same list to
            // build the final value.
            return (ConfigResult) combineTasks(list).continueWithTask(executor, new WhenAllContinuation(list));
        }
        return forResult(Collections.EMPTY_LIST);
    }

    /**
     * Builds one ConfigResult that a TaskCountAggregator completes, with list.size() as the
     * expected count. A null or empty list gives a result completed with null. Every element is
     * checked for null before any listener is attached, so a bad list leaves no listeners behind;
     * a null element goes to NoSuchElements.failNull.
     */
    public static ConfigResult combineTasks(final List list) {
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();

            do {
                if (!it.hasNext()) {
                    final ConfigResult g = new ConfigResult();
                    final TaskCountAggregator aggregator = new TaskCountAggregator(list.size(), g);
                    // Each task reports success, failure and cancellation to the same aggregator
                    // on the direct executor, so every outcome reaches it on the thread that
                    // completes the task.
                    for (Task task : (List<Task>) list) {
                        task.addOnSuccessListener(ExecutorHolder.direct, aggregator);
                        task.addOnFailureListener(ExecutorHolder.direct, aggregator);
                        task.addOnCanceledListener(ExecutorHolder.direct, aggregator);
                    }
                    return g;
                }
                if (((Task) it.next()) == null) {
                    NoSuchElements.failNull("null tasks are not accepted");
                    return null;
                }
            } while (true);
        }
        return forResult(null);
    }

    /**
     * The executor is checked before any work is queued. The callable runs later through
     * CallableRunner, which is handed the returned ConfigResult to complete, so the caller gets
     * the result object at once.
     */
    public static ConfigResult submitCallable(final Callable callable, final Executor executor) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        final ConfigResult g = new ConfigResult();
        executor.execute(new CallableRunner(27, g, callable));
        return g;
    }

    /**
     * Gives a result already completed with obj, which may be null; combineTasks uses this for a
     * null or empty list.
     */
    public static ConfigResult forResult(Object obj) {
        ConfigResult f = new ConfigResult();
        f.setResult(obj);
        return f;
    }

    public static ConfigResult failedTask(Exception e) {
        final ConfigResult g = new ConfigResult();
        g.setException(e);
        return g;
    }

    /**
     * Reads the outcome of a finished task: a success returns its result, a canceled task throws
     * CancellationException, and any other state wraps getException() in ExecutionException.
     * Callers check isComplete or wait first. The cancel check casts to ConfigResult, so a task of
     * another type that did not succeed throws ClassCastException.
     */
    public static Object getResultOrThrow(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (((ConfigResult) task).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Blocks the calling thread until task finishes, then returns or throws as getResultOrThrow
     * does. It refuses the main thread and any looper thread named GoogleApiHandler. A task that
     * is already complete returns at once, without listeners.
     */
    public static Object awaitTaskResult(ConfigResult task) throws InterruptedException, ExecutionException {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        final Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            Failures.failState("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        if (task.isComplete()) {
            return getResultOrThrow(task);
        }
        // The latch listener is registered for all three outcomes, so any completion releases the
        // wait; on the direct executor it counts down on whichever thread completes the task.
        CompletionLatch waitListener = new CompletionLatch(28);
        Executor executor = ExecutorHolder.direct;

        task.addOnSuccessListener(executor, waitListener);
        task.addOnFailureListener(executor, waitListener);
        task.addOnCanceledListener(executor, waitListener);
        ((CountDownLatch) waitListener.target).await();
        return getResultOrThrow(task);
    }

    /**
     * Same wait as awaitTaskResult, but bounded by n units of timeUnit. A null task or unit fails
     * the Preconditions checks, which run after the thread checks. If the latch does not open in
     * time, a TimeoutException is thrown and the task is left running with its listeners still
     * attached.
     */
    public static Object awaitTaskTimeout(Task task, final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        final Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            Failures.failState("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getResultOrThrow(task);
        }
        Object hRe = new CompletionLatch(28);
        Executor executor = ExecutorHolder.direct;
        task.addOnSuccessListener(executor, (CompletionLatch) hRe);
        task.addOnFailureListener(executor, (CompletionLatch) hRe);
        task.addOnCanceledListener(executor, (CompletionLatch) hRe);
        // Example: n = 5 with TimeUnit.SECONDS waits at most five seconds; a false return from
        // await means the task had not finished by then.
        if (!((CountDownLatch) ((CompletionLatch) hRe).target).await(n, timeUnit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getResultOrThrow(task);
    }

    /**
     * Accepts 0 through n2 inclusive, so n == n2 passes; use checkIndexLt or requireValidIndex
     * when the index must address an element. Example: checkIndex(5, 5) passes, while
     * checkIndex(6, 5) throws "index (6) must not be greater than size (5)".
     */
    public static void checkIndex(final int n, final int n2) {
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(n, "index", n2));
        }
    }

    /**
     * Checks the range b to e within size n. The message names the first problem found, in this
     * order: start out of range, end out of range, then wrong order. Example: b = 5, e = 3, n = 10
     * passes both range tests and reports "end index (3) must not be less than start index (5)".
     */
    public static void checkPositionIndexes(final int b, final int e, final int n) {
        if (b < 0 || e < b || e > n) {
            throw new IndexOutOfBoundsException((b < 0 || b > n) ? badPositionIndexMessage(b, "start index", n) : ((e < 0 || e > n) ? badPositionIndexMessage(e, "end index", n) : FontRequestListener.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(e), Integer.valueOf(b))));
        }
    }

    /**
     * Same bounds as checkIndex, with the message built by badPositionIndexMessage.
     */
    public static void checkIndexBound(final int n, final int n2) {
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(badPositionIndexMessage(n, "index", n2));
        }
    }

    /**
     * Builds the message for an index outside 0 to n2, so call it only after the index has failed.
     * A negative index is reported first; otherwise a negative size goes to ArgumentChecks.fail
     * instead of returning text.
     */
    public static String badPositionIndexMessage(final int n, final String str, final int n2) {
        if (n < 0) {
            return FontRequestListener.format("%s (%s) must not be negative", str, n);
        }
        if (n2 < 0) {
            ArgumentChecks.fail(HashUtils.prefixNumber(n2, "negative size: "));
            return null;
        }
        return FontRequestListener.format("%s (%s) must not be greater than size (%s)", str, n, n2);
    }

    /**
     * Same three cases and texts as badPositionIndexMessage, formatted through CamConstants.format
     * instead of FontRequestListener.format.
     */
    public static String outOfBoundsMessage(final int n, final String str, final int n2) {
        if (n < 0) {
            return CamConstants.format("%s (%s) must not be negative", str, n);
        }
        if (n2 < 0) {
            ArgumentChecks.fail(HashUtils.prefixNumber(n2, "negative size: "));
            return null;
        }
        return CamConstants.format("%s (%s) must not be greater than size (%s)", str, n, n2);
    }

    /**
     * Same checks and message order as checkPositionIndexes, with messages built by
     * outOfBoundsMessage.
     */
    public static void checkRangeIndexes(final int n, final int n2, final int n3) {
        if (n < 0 || n2 < n || n2 > n3) {
            throw new IndexOutOfBoundsException((n < 0 || n > n3) ? outOfBoundsMessage(n, "start index", n3) : ((n2 < 0 || n2 > n3) ? outOfBoundsMessage(n2, "end index", n3) : CamConstants.format("end index (%s) must not be less than start index (%s)", n2, n)));
        }
    }

    /**
     * Depth-first search of a Glance emittable tree. It returns true as soon as any node, the root
     * included, is an EmittableIgnoreResult. Containers are searched through their children in
     * order, and leaf nodes of other types give false.
     */
    public static final boolean containsLeaf(Emittable node) {
        if (node instanceof EmittableIgnoreResult) {
            return true;
        }
        if (node instanceof EmittableWithChildren) {
            ArrayList list = (ArrayList) ((EmittableWithChildren) node).getChildren();
            if (list == null || !list.isEmpty()) {
                for (Object obj : list) {
                    if (containsLeaf((Emittable) obj)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uppercases only the first character, and only when it is lowercase; any other string,
     * including an empty one, is returned as given. str must not be null. The first character goes
     * through String.toUpperCase(locale), so it can become more than one character. Example:
     * "hello" gives "Hello", while "1st" is returned unchanged.
     */
    public static String capitalizeFirst(String str, Locale locale) {

        if (!str.isEmpty() && Character.isLowerCase(str.charAt(0))) {
            StringBuilder sb = new StringBuilder();

            sb.append(str.substring(0, 1).toUpperCase(locale));
            sb.append(str.length() > 1 ? str.substring(1) : "");
            return sb.toString();
        }

        return str;
    }

    /**
     * Set before the reflective lookup runs, so the lookup happens once per process even when it
     * fails; checkOpNoThrowMethod then keeps whatever was found, or null.
     */
    public static boolean checkOpMethodResolved;

    public static Method checkOpNoThrowMethod;

    /**
     * Returns an app-op mode for op n, uid and packageName, numbered as appOpModeName decodes it.
     * With no AppOpsManager it answers 1 (MODE_IGNORED). When the method was not found, the call
     * throws or the result is null, it answers 2 (MODE_ERRORED). checkOpNoThrow is looked up by
     * reflection once, after DarkApiCheck.prepare, and only when DarkApiCheck.isAvailable().
     */
    public static int checkAppOp(Context context, int n, int uid, String packageName) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            return 1;
        }
        if (!checkOpMethodResolved) {
            checkOpMethodResolved = true;
            if (!DarkApiCheck.isAvailable()) {
                checkOpNoThrowMethod = null;
            } else {
                final Class<Integer> primitive = int.class;
                try {
                    Class[] parameterTypes = {primitive, primitive, String.class};
                    DarkApiCheck.prepare();
                    AppOpsManager.class.getMethod("checkOp", parameterTypes);
                } catch (NoSuchMethodException ignored) {
                }
                try {
                    Class[] parameterTypes = {primitive, primitive, String.class};
                    DarkApiCheck.prepare();
                    checkOpNoThrowMethod = AppOpsManager.class.getMethod("checkOpNoThrow", parameterTypes);
                } catch (NoSuchMethodException ex2) {
                    checkOpNoThrowMethod = null;
                }
            }
        }
        if (checkOpNoThrowMethod != null) {
            try {
                // Any exception thrown by invoke is swallowed, and the method falls through to the
                // return of 2.
                Integer n2 = (Integer) checkOpNoThrowMethod.invoke(appOpsManager, n, uid, packageName);
                if (n2 != null) {
                    return n2;
                }
            } catch (Exception ignored) {
            }
        }
        return 2;
    }

    /**
     * Maps modes 0 through 3 to their AppOpsManager constant names. Any other value becomes the
     * text HashUtils.wrapNumber builds from "UNKNOWN(", the number and ")".
     */
    public static String appOpModeName(int opMode) {
        if (opMode != 0) {
            if (opMode == 1) {
                return "MODE_IGNORED";
            }
            if (opMode == 2) {
                return "MODE_ERRORED";
            }
            if (opMode == 3) {
                return "MODE_DEFAULT";
            }
            return HashUtils.wrapNumber(opMode, "UNKNOWN(", ")");
        }
        return "MODE_ALLOWED";
    }

    /**
     * Copies each top-level member whose value getAsString can read into a string extra; a member
     * whose getAsString throws IllegalStateException is left out. max_ad_content_rating is then
     * removed, so it never travels in this Bundle; getMaxAdContentRating reads that key from the
     * JSON instead.
     */
    public static Bundle toBundle(final JsonObject jsonObject) {
        final Bundle bundle = new Bundle();
        for (final String s : jsonObject.keySet()) {
            try {
                bundle.putString(s, jsonObject.get(s).getAsString());
            } catch (IllegalStateException ex) {}
        }
        bundle.remove("max_ad_content_rating");
        return bundle;
    }

    /**
     * The JSON value wins when the key is present; otherwise the rating held in config.settings is
     * returned.
     */
    public static String getMaxAdContentRating(final JsonObject jsonObject, final AdRequestHolder config) {
        if (jsonObject.has("max_ad_content_rating")) {
            return jsonObject.get("max_ad_content_rating").getAsString();
        }
        return config.settings.maxAdContentRating;
    }

    /**
     * Branch-free test of whether the low 8 bits of n and n2 are equal, giving 1 or 0. n3 has a 1
     * in every bit where they agree, and the shifted ANDs fold all eight bits into bit 7, which
     * stays set only if every bit agrees. Example: 3 and 3 give n3 = 0xFF and result 1; 3 and 2
     * give n3 = 0xFE, so bit 0 is clear and the result is 0.
     */
    public static int bitsEqual(final int n, final int n2) {
        final int n3 = ~(n ^ n2) & 0xFF;
        final int n4 = (n3 & n3 << 4) & (n3 & n3 << 4) << 2;

        return ((n4 & n4 << 1) >> 7) & 1;
    }

    /**
     * Requires 0 <= n < n2, so n == n2 fails here although checkIndex accepts it. A negative index
     * is reported before a negative size, which goes to ArgumentChecks.fail. Example: n = 3, n2 =
     * 3 throws "index (3) must be less than size (3)".
     */
    public static void checkIndexLt(final int n, final int n2) {
        if (n < 0 || n >= n2) {
            String s;
            if (n < 0) {
                s = FontRequestListener.format("%s (%s) must not be negative", "index", n);
            } else if (n2 < 0) {
                ArgumentChecks.fail(HashUtils.prefixNumber(n2, "negative size: "));
                return;
            } else {
                s = FontRequestListener.format("%s (%s) must be less than size (%s)", "index", n, n2);
            }
            throw new IndexOutOfBoundsException(s);
        }
    }

    /**
     * Null-safe comparison: two nulls are equal, and one null against a string is not. Otherwise
     * both strings are uppercased in the chosen locale and compared by a Collator at strength 0
     * (PRIMARY), which by Collator's rules ignores case and accent differences. b selects the app
     * locale; false selects the current locale.
     */
    public static boolean equalsIgnoreCaseLocale(final String s, final String s2, final boolean b) {
        if (s == null && s2 != null) {
            return false;
        }
        if (s != null && s2 == null) {
            return false;
        }
        if (s == null && s2 == null) {
            return true;
        }
        final Locale china = b ? LocaleStore.getAppLocale() : LocaleStore.getCurrentLocale();
        Collator collator;
        if (b) {
            if (MiscUtils.localeCollator == null) {
                (MiscUtils.localeCollator = Collator.getInstance(LocaleStore.getAppLocale())).setStrength(0);
            }
            collator = MiscUtils.localeCollator;
        } else {
            if (MiscUtils.otherLocaleCollator == null) {
                (MiscUtils.otherLocaleCollator = Collator.getInstance(LocaleStore.getCurrentLocale())).setStrength(0);
            }
            collator = MiscUtils.otherLocaleCollator;
        }
        return collator.equals(s.toUpperCase(china), s2.toUpperCase(china));
    }

    /**
     * True when both are null and false when exactly one is; otherwise
     * s.contentEquals(charSequence) compares the characters, whatever the CharSequence type.
     */
    public static boolean contentEqualsNullable(final CharSequence charSequence, final String s) {
        return (s != null || charSequence == null) && (s == null || charSequence != null) && ((s == null && charSequence == null) || s.contentEquals(charSequence));
    }

    /**
     * Adds the cached point qid to the point in nameOptions2 and writes the completed-form result
     * into nameOptions. R.first and R.second take Y+X and Y−X of the input; (Y−X) is then
     * multiplied by qid.yMinusX, (Y+X) by qid.yPlusX and the secondary part by qid.t2d, and
     * qid.multiplyByZ scales by the input Z.
     */
    public static void pointAddMixed(PartialPoint nameOptions, ExtendedPoint nameOptions2, CachedPoint qid) {
        long[] tmp = new long[10];

        LicenseTask R = ((LicenseTask) nameOptions.primary);
        LicenseTask Q = ((LicenseTask) nameOptions2.primary);
        FieldMath.addFieldElements((long[]) R.first, (long[]) Q.second, (long[]) Q.first);
        FieldMath.subtractFieldElements((long[]) R.second, (long[]) Q.second, (long[]) Q.first);
        FieldMath.multiplyFieldElements((long[]) R.second, (long[]) R.second, qid.yMinusX);
        FieldMath.multiplyFieldElements((long[]) R.third, (long[]) R.first, qid.yPlusX);
        FieldMath.multiplyFieldElements((long[]) nameOptions.secondary, (long[]) nameOptions2.secondary, qid.t2d);
        qid.multiplyByZ((long[]) R.first, (long[]) Q.third);
        FieldMath.addFieldElements(tmp, (long[]) R.first, (long[]) R.first);
        // R.first must be formed before the next line overwrites R.second, and R.third must be
        // formed before secondary is overwritten after it; reordering these lines mixes old and
        // new values.
        FieldMath.subtractFieldElements((long[]) R.first, (long[]) R.third, (long[]) R.second);
        FieldMath.addFieldElements((long[]) R.second, (long[]) R.third, (long[]) R.second);
        FieldMath.addFieldElements((long[]) R.third, tmp, (long[]) nameOptions.secondary);
        FieldMath.subtractFieldElements((long[]) nameOptions.secondary, tmp, (long[]) nameOptions.secondary);
    }

    /**
     * Subtracts qid instead of adding it. Compared with pointAddMixed, (Y−X) is multiplied by
     * qid.yPlusX and (Y+X) by qid.yMinusX, and the last two lines swap the sign applied to the t2d
     * product; together these negate qid.
     */
    public static void pointSubMixed(PartialPoint NameOptions, ExtendedPoint NameOptions2, CachedPoint qid) {
        long[] t = new long[10];

        LicenseTask p = ((LicenseTask) NameOptions.primary);
        LicenseTask q = ((LicenseTask) NameOptions2.primary);
        FieldMath.addFieldElements((long[]) p.first, (long[]) q.second, (long[]) q.first);
        FieldMath.subtractFieldElements((long[]) p.second, (long[]) q.second, (long[]) q.first);
        FieldMath.multiplyFieldElements((long[]) p.second, (long[]) p.second, qid.yPlusX);
        FieldMath.multiplyFieldElements((long[]) p.third, (long[]) p.first, qid.yMinusX);
        FieldMath.multiplyFieldElements((long[]) NameOptions.secondary, (long[]) NameOptions2.secondary, qid.t2d);
        qid.multiplyByZ((long[]) p.first, (long[]) q.third);
        FieldMath.addFieldElements(t, (long[]) p.first, (long[]) p.first);
        FieldMath.subtractFieldElements((long[]) p.first, (long[]) p.third, (long[]) p.second);
        FieldMath.addFieldElements((long[]) p.second, (long[]) p.third, (long[]) p.second);
        FieldMath.subtractFieldElements((long[]) p.third, t, (long[]) NameOptions.secondary);
        FieldMath.addFieldElements((long[]) NameOptions.secondary, t, (long[]) NameOptions.secondary);
    }

    /**
     * Loads into requestor the row-n table entry for the absolute value of the signed digit b,
     * then negates it when b is negative. The digit must lie in -8 to 8. All eight entries are
     * visited and bitsEqual lets at most one through, so the work does not depend on the digit.
     * For b = 0 nothing matches and requestor keeps what it held.
     */
    public static void selectPrecomputed(CachedPoint requestor, int n, byte b) {
        // n2 is 1 for a negative byte and 0 otherwise, and n3 is |b| without a branch. For b = -3,
        // -n2 is all ones, (-n2 & b) << 1 is -6, and -3 - (-6) gives 3; for b = 3 the mask is 0
        // and n3 stays 3.
        final int n2 = (b & 0xFF) >> 7;
        final int n3 = b - ((-n2 & b) << 1);

        CachedPoint[][] table = CurveConstants.precomputedTable;
        requestor.conditionalCopy(table[n][0], bitsEqual(n3, 1));
        requestor.conditionalCopy(table[n][1], bitsEqual(n3, 2));
        requestor.conditionalCopy(table[n][2], bitsEqual(n3, 3));
        requestor.conditionalCopy(table[n][3], bitsEqual(n3, 4));
        requestor.conditionalCopy(table[n][4], bitsEqual(n3, 5));
        requestor.conditionalCopy(table[n][5], bitsEqual(n3, 6));
        requestor.conditionalCopy(table[n][6], bitsEqual(n3, 7));
        requestor.conditionalCopy(table[n][7], bitsEqual(n3, 8));

        // Conditional negation: swap the sum and difference terms and negate t2d when the digit is negative.
        long[] copy = Arrays.copyOf(requestor.yMinusX, 10);
        // Both swap sources are copied before either field is written, so the second
        // copyConditionally still reads the old yPlusX; t3 holds the negated t2d limbs.
        long[] t2 = Arrays.copyOf(requestor.yPlusX, 10);

        long[] t3 = Arrays.copyOf(requestor.t2d, 10);

        for (int l4 = 0; l4 < t3.length; ++l4) {
            t3[l4] = - t3[l4];
        }

        // With n2 = 0 these three calls leave requestor unchanged. With n2 = 1 they swap yPlusX
        // and yMinusX and replace t2d by its negation, which turns the entry into its negative.
        IconCache.copyConditionally(requestor.yPlusX, copy, n2);
        IconCache.copyConditionally(requestor.yMinusX, t2, n2);
        IconCache.copyConditionally(requestor.t2d, t3, n2);
    }


    /**
     * Computes a fixed-base scalar multiple. bytes holds a 32-byte scalar with bytes[0] carrying
     * the lowest digits, and the result, a LicenseTask point, is the digit-weighted sum of entries
     * from CurveConstants.precomputedTable, which is checked to lie on the curve. Odd-position
     * digits are added first, the sum is multiplied by 16, and then even-position digits are
     * added; table row i / 2 serves digits i and i + 1.
     */
    public static LicenseTask decodePoint(final byte[] bytes) {
        byte[] e = new byte[64];
        // Unpack each byte into two 4-bit digits.
        for (int l0 = 0; l0 < 32; ++l0) {
            // Low nibble first: byte 0x9A gives e[2*l0] = 10 and e[2*l0+1] = 9.
            e[2 * l0] = (byte) (bytes[l0] & 15);
            e[2 * l0 + 1] = (byte) (((bytes[l0] & 0xFF) >> 4) & 15);
        }
        // Convert from unsigned to signed digits.
        int l0 = 0;
        // Each digit is moved into -8 to 7 and the excess is carried up. Example: e = 9 with no
        // incoming carry gives carry (9 + 8) >> 4 = 1 and digit 9 - 16 = -7, and the next digit
        // gains 1. The last digit only absorbs the final carry and is not reduced.
        for (int l1 = 0; l1 < 63; ++l1) {
            e[l1] += l0;
            l0 = ((e[l1] + 8) >> 4);
            e[l1] -= l0 << 4;
        }
        e[63] += l0;

        PartialPoint nameOptions2 = new PartialPoint(8);
        ExtendedPoint nameOptions3 = new ExtendedPoint(8);
        // First pass over the odd digits e[1], e[3] up to e[63]. The running sum lives in
        // nameOptions2, and ExtendedPoint.multiplyInto fills nameOptions3 from it before each
        // mixed addition.
        for (int l2 = 1; l2 < 64; l2 += 2) {
            CachedPoint qiD = new CachedPoint();
            selectPrecomputed(qiD, l2 / 2, e[l2]);
            ExtendedPoint.multiplyInto(nameOptions3, nameOptions2);
            pointAddMixed(nameOptions2, nameOptions3, qiD);
        }

        LicenseTask res = new LicenseTask(2 * 9 + 1);

        // Now Multiply by 16:
        LicenseTask.loadFrom(res, nameOptions2);
        // Each loadFrom and pointAdd pair doubles the sum, so four pairs give the factor 16 that
        // the odd digits carry relative to the even ones.
        pointAdd(res, nameOptions2);
        LicenseTask.loadFrom(res, nameOptions2);
        pointAdd(res, nameOptions2);
        LicenseTask.loadFrom(res, nameOptions2);
        pointAdd(res, nameOptions2);
        LicenseTask.loadFrom(res, nameOptions2);
        pointAdd(res, nameOptions2);

        // Second pass adds the even digits e[0], e[2] up to e[62] from the same table rows, which
        // completes the weighted sum.
        for (int i = 0; i < 64; i += 2) {

            CachedPoint t = new CachedPoint();
            selectPrecomputed(t, i / 2, e[i]);
            ExtendedPoint.multiplyInto(nameOptions3, nameOptions2);
            pointAddMixed(nameOptions2, nameOptions3, t);
        }

        res = new LicenseTask(nameOptions2);

        // Check that the result lies on the curve.
        long[] X2 = new long[10];
        // Checks (Y^2 − X^2)·Z^2 = Z^4 + d·X^2·Y^2, the projective curve equation with d =
        // CurveConstants.curveD. Both sides are packed to bytes, so they compare as canonical
        // encodings and not as unreduced limbs.
        FieldMath.squareFieldElement(X2, (long[]) res.first);
        long[] Y2 = new long[10];
        FieldMath.squareFieldElement(Y2, (long[]) res.second);
        long[] Z2 = new long[10];
        FieldMath.squareFieldElement(Z2, (long[]) res.third);
        long[] Z4 = new long[10];
        FieldMath.squareFieldElement(Z4, Z2);

        long[] t0 = new long[10];
        FieldMath.subtractFieldElements(t0, Y2, X2);
        FieldMath.multiplyFieldElements(t0, t0, Z2);  // (Y2-X2)Z2

        long[] t1 = new long[10];
        FieldMath.multiplyFieldElements(t1, X2, Y2);

        // Curve specific
        FieldMath.multiplyFieldElements(t1, t1, CurveConstants.curveD);

        FieldMath.addFieldElements(t1, t1, Z4);  // Z^4 + d (XY)
        FieldMath.reduceWide(t1, t1);

        byte[] packedT0 = FieldMath.packFieldElement(t0);
        byte[] packedT1 = FieldMath.packFieldElement(t1);

        // MessageDigest.isEqual compares the packed bytes without stopping at the first
        // difference; a mismatch goes to Failures.failState.
        if (MessageDigest.isEqual(packedT0, packedT1)) {
            return res;
        }
        Failures.failState("arithmetic error in scalar multiplication");
        return null;
    }

    /**
     * Hashes the first 32 bytes of array with SHA-512 obtained from CryptoEngines. h[0] loses its
     * low three bits, and h[31] has bit 7 cleared and bit 6 set. The digest's upper 32 bytes are
     * returned untouched. array needs at least 32 bytes.
     */
    public static byte[] clampScalar(final byte[] array) throws NoSuchAlgorithmException, NoSuchPaddingException {
        final MessageDigest sha512 = (MessageDigest) CryptoEngines.MESSAGE_DIGEST.provider.getInstance("SHA-512");

        sha512.update(array, 0, 32);
        byte[] h = sha512.digest();

        // Clamp for curve25519.
        h[0] &= 0xf8;
        h[31] = (byte) ((h[31] &= 127) | 64);


        return h;
    }

    /**
     * Reads only p and writes the doubling of p into q: t.first = X^2, t.third = Y^2, q.secondary
     * = 2Z^2, r = (X+Y)^2, then t.second = Y^2 + X^2, t.third = Y^2 − X^2, t.first = r − t.second
     * and q.secondary = 2Z^2 − t.third. decodePoint calls it four times to multiply by 16.
     */
    public static void pointAdd(LicenseTask p, PartialPoint q) {
        long r[] = new long[10];
        LicenseTask t = (LicenseTask) q.primary;
        FieldMath.squareFieldElement((long[]) t.first, (long[]) p.first);

        FieldMath.squareFieldElement((long[]) t.third, (long[]) p.second);

        FieldMath.squareFieldElement((long[]) q.secondary, (long[]) p.third);
        FieldMath.addFieldElements((long[]) q.secondary, (long[]) q.secondary, (long[]) q.secondary);

        FieldMath.addFieldElements((long[]) t.second, (long[]) p.first, (long[]) p.second);
        FieldMath.squareFieldElement(r, (long[]) t.second);

        // t.second held X+Y only long enough to be squared into r, so it can be reused here.
        FieldMath.addFieldElements((long[]) t.second, (long[]) t.third, (long[]) t.first);

        FieldMath.subtractFieldElements((long[]) t.third, (long[]) t.third, (long[]) t.first);

        FieldMath.subtractFieldElements((long[]) t.first, r, (long[]) t.second);

        FieldMath.subtractFieldElements((long[]) q.secondary, (long[]) q.secondary, (long[]) t.third);
    }

    // Bit-trick initial guess refined by two Newton steps.
    public static final float approxCubeRoot(float x) {
        // Dividing the raw float bits by three roughly divides the exponent by three, which gives
        // the starting guess r.
        final int i = Float.floatToRawIntBits(x);
        final int k = (int) (((long) i & 0x1ffffffffL) / 3L) + 709952852;
        final float r = Float.intBitsToFloat(k);
        float oneThird = 0.33333334F;
        // Each Newton step is r − (r − x/r^2)/3, which equals (2r + x/r^2)/3 and moves r toward
        // the value whose cube is x; for x = 8 both steps move toward 2.
        final float differential = r - (r - x / (r * r)) * oneThird;
        return differential - (differential - x / (differential * differential)) * oneThird;
    }

    /**
     * Returns whether the field element is nonzero after reduction. carryReduce works on a copy
     * one limb longer, so array itself is unchanged; the copy is then packed and its 32 bytes are
     * scanned for any nonzero byte.
     */
    public static boolean hasNonZeroBytes(final long[] array) {
        final long[] array2 = new long[array.length + 1];
        System.arraycopy(array, 0, array2, 0, array.length);
        FieldMath.carryReduce(array2);
        byte[] packed = FieldMath.packFieldElement(array2);
        for (int i = 0; i < 32; i++) {
            if (packed[i] != 0) {
                return true;
            }
        }
        return false;
    }

    public static void assertTrue(final boolean b) {
        if (!b) {
            ExceptionUtils.throwIllegalState();
        }
    }

    /**
     * Bundle.getBundle returns null both when str is absent and when it maps to a value of another
     * type, so both cases reach ArgumentChecks.fail with the key in the message.
     */
    public static final Bundle getRequiredBundle(final String str, final Bundle bundle) {
        final Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 != null) {
            return bundle2;
        }
        ArgumentChecks.fail(StringUtils2.join("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    // Recodes the 256 scalar bits into signed digits in the range [-15, 15].
    public static byte[] toNafDigits(final byte[] array) {
        // Expands the 32 bytes of array into one 0 or 1 entry per bit, least significant bit
        // first.
        final byte[] array2 = new byte[256];
        for (int i = 0; i < 256; ++i) {
            array2[i] = (byte)(0x1 & (0xFF & (int)array[i >> 3]) >> (i & 0x7));
        }
        // Sliding window: a nonzero entry at i absorbs each nonzero entry up to six places above
        // it while the digit stays at most 15. If adding would pass 15, it subtracts instead and
        // carries a 1 upward. If subtracting would go below -15, the window stops. Example: ones
        // at i and i+4 give 1 + 16 = 17, too big, so the digit becomes -15, i+4 is cleared and i+5
        // is set: -15 + 32 = 17.
        for (int i = 0; i < 256; ++i) {
            if (array2[i] != 0) {
                for (int j = 1; j <= 6 && i + j < 256; ++j) {
                    if (array2[i + j] != 0) {
                        if (array2[i] + (array2[i + j] << j) <= 15) {
                            final int n = i;
                            array2[n] += (byte)(array2[i + j] << j);
                            array2[i + j] = 0;
                        }
                        else {
                            if (array2[i] - (array2[i + j] << j) < -15) {
                                break;
                            }
                            final int n2 = i;
                            array2[n2] -= (byte)(array2[i + j] << j);
                            int n3 = i + j;
                            // The carry ripples upward like binary addition, clearing set entries
                            // until it reaches a zero; a carry past bit 255 is dropped by the loop
                            // bound.
                            while (n3 < 256) {
                                if (array2[n3] == 0) {
                                    array2[n3] = 1;
                                    break;
                                }
                                array2[n3] = 0;
                                ++n3;
                            }
                        }
                    }
                }
            }
        }
        return array2;
    }

    /**
     * Little-endian read of four bytes starting at n, as a non-negative long. Example: bytes 01 02
     * 03 04 give 0x04030201.
     */
    public static long loadFourBytes(final int n, final byte[] array) {
        return loadThreeBytes(n, array) | (long)(array[n + 3] & 255) << 24;
    }

    /**
     * Little-endian read of three bytes. Each byte is masked with 0xFF so that sign extension
     * cannot leak into the result. Example: bytes 01 02 03 give 0x030201.
     */
    public static long loadThreeBytes(final int n, final byte[] array) {
        return (array[n] & 0xFF | ((long)(array[n + 1] & 0xFF) << 8)) | ((long)(array[n + 2] & 0xFF) << 16);
    }

    /**
     * Strings of 384 characters or more are hashed directly by StringHashCache.hash; shorter ones
     * go through the shared cache, and its Long is unboxed.
     */
    public static long lookupLong(final String s) {
        StringHashCache cache = StringHashCache.cache;
        if (s.length() >= 384) {
            return StringHashCache.hash(s);
        }
        return (Long) StringHashCache.cache.get(s);
    }

    /**
     * Formats the byte count n2 with a unit. n picks the decimals (2 gives "0.##", 0 gives "0",
     * anything else "0.#"), and b picks the short unit names. The step is 1000 on API 26 and
     * later, else 1024, and division stops at the peta unit. Example: 1,500,000 on API 26 with n =
     * 1 and b false divides twice to 1.5 and gives "1.5" followed by the long megabyte unit.
     */
    public static String formatFileSize(final int n, final long n2, final boolean b) {
        // Only bytesUnit is tested, but all eleven unit strings are read from resources together
        // on the first call and kept in the statics.
        if (MiscUtils.bytesUnit == null) {
            final BaseApplication appHolder = BaseApplication.INSTANCE;
            final Context appContext = BaseApplication.getContext();
            MiscUtils.bytesUnit = appContext.getString(2131886217);
            MiscUtils.kiloByteUnit = appContext.getString(2131886248);
            MiscUtils.megaByteUnit = appContext.getString(2131886254);
            MiscUtils.gigaByteUnit = appContext.getString(2131886237);
            MiscUtils.teraByteUnit = appContext.getString(2131886315);
            MiscUtils.petaByteUnit = appContext.getString(2131886281);
            MiscUtils.kiloByteShortUnit = appContext.getString(2131886247);
            MiscUtils.megaByteShortUnit = appContext.getString(2131886253);
            MiscUtils.gigaByteShortUnit = appContext.getString(2131886236);
            MiscUtils.teraByteShortUnit = appContext.getString(2131886314);
            MiscUtils.petaByteShortUnit = appContext.getString(2131886280);
        }
        String alternativeToken;
        float n3;
        if (Build.VERSION.SDK_INT >= 26) {
            n3 = 1000.0f;
        }
        else {
            n3 = 1024.0f;
        }
        float n4 = n2;
        String s;
        // The value is divided by the step each time it still reaches it, and the unit moves up
        // one level per division.
        if (n4 >= n3) {
            if (b) {
                s = MiscUtils.kiloByteShortUnit;
            }
            else {
                s = MiscUtils.kiloByteUnit;
            }
            alternativeToken = s;
            n4 /= n3;
            if (n4 >= n3) {
                if (b) {
                    s = MiscUtils.megaByteShortUnit;
                }
                else {
                    s = MiscUtils.megaByteUnit;
                }
                alternativeToken = s;
                n4 /= n3;
                if (n4 >= n3) {
                    if (b) {
                        s = MiscUtils.gigaByteShortUnit;
                    }
                    else {
                        s = MiscUtils.gigaByteUnit;
                    }
                    alternativeToken = s;
                    n4 /= n3;
                    if (n4 >= n3) {
                        if (b) {
                            s = MiscUtils.teraByteShortUnit;
                        }
                        else {
                            s = MiscUtils.teraByteUnit;
                        }
                        alternativeToken = s;
                        n4 /= n3;
                        if (n4 >= n3) {
                            if (b) {
                                s = MiscUtils.petaByteShortUnit;
                            }
                            else {
                                s = MiscUtils.petaByteUnit;
                            }
                            alternativeToken = s;
                            n4 /= n3;
                        }
                    }
                }
            }
        }
        else {
            String bytesUnit;
            if (b) {
                // Short names have no unit for counts below one step, so the number is returned
                // bare.
                bytesUnit = null;
            }
            else {
                bytesUnit = MiscUtils.bytesUnit;
            }
            alternativeToken = bytesUnit;
        }
        final double n5 = n4;
        DecimalFormat decimalFormatNoPlaces;
        // Each pattern's DecimalFormat is built once and cached in its own static field.
        if (n == 2) {
            if (MiscUtils.decimalFormatTwoPlaces == null) {
                decimalFormatNoPlaces = new DecimalFormat("0.##");
                MiscUtils.decimalFormatTwoPlaces = decimalFormatNoPlaces;
            }
            decimalFormatNoPlaces = MiscUtils.decimalFormatTwoPlaces;
        }
        else if (n == 0) {
            if (MiscUtils.decimalFormatNoPlaces == null) {
                decimalFormatNoPlaces = new DecimalFormat("0");
                MiscUtils.decimalFormatNoPlaces = decimalFormatNoPlaces;
            }
            decimalFormatNoPlaces = MiscUtils.decimalFormatNoPlaces;
        }
        else {
            if (MiscUtils.decimalFormatOnePlace == null) {
                decimalFormatNoPlaces = new DecimalFormat("0.#");
                MiscUtils.decimalFormatOnePlace = decimalFormatNoPlaces;
            }
            decimalFormatNoPlaces = MiscUtils.decimalFormatOnePlace;
        }
        try {
            decimalFormatNoPlaces.setGroupingSize(3);
        }
        catch (Exception ignored) {}
        String s2 = decimalFormatNoPlaces.format(n5);
        if (alternativeToken != null) {
            s2 = StringUtils2.concat(s2, " ", alternativeToken);
        }
        // getLayoutDirectionFromLocale returns 1 for a right-to-left app locale, and BidiFormatter
        // then wraps the text so the number and unit keep their order in that layout.
        if (TextUtils.getLayoutDirectionFromLocale(LocaleStore.getAppLocale()) == 1) {
            s2 = BidiFormatter.getInstance().unicodeWrap(s2);
        }
        return s2;
    }

    public static final Random RANDOM = new Random();

    /**
     * Created when the class loads and bound to the main looper, so every task given to
     * postDelayed runs on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static MainApplication getApp() {
        return MainApplication.getInstance();
    }

    /**
     * The app's default settings file.
     */
    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(getApp());
    }

    /**
     * The device's data partition (where apps live), as a file and as a path.
     */
    public static File getDataDir() {
        return Environment.getDataDirectory();
    }

    public static String getDataPath() {
        return Environment.getDataDirectory().getPath();
    }

    /**
     * Opens uri (in a custom tab from a window, else in the browser).
     */
    public static boolean openUrl(Context context, Uri uri) {
        return CustomTabs.openCustomTab(context, uri);
    }

    /**
     * A stable id for a text (its hash code), 0 for null.
     */
    public static long stringHash(String text) {
        return text == null ? 0L : text.hashCode();
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    public static <T> Task<T> forException(Exception error) {
        return Tasks.forException(error);
    }

    /**
     * The running application (its cache of apps is cacheManager, its version versionCode).
     */
    public static MainApplication getInstance() {
        return MainApplication.getInstance();
    }

    /**
     * Gives the same output as formatFileSize and only forwards the arguments.
     */
    public static String formatSize(final int n, final long n2, final boolean b) {
        return formatFileSize(n, n2, b);
    }

    /**
     * text with its first letter in upper case for locale.
     */
    public static String capitalize(String text, Locale locale) {
        // Unlike capitalizeFirst, null is allowed here, and the first character is uppercased even
        // when it is not lowercase.
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1);
    }

    /**
     * Null-safe equality: true for two nulls, false when only first is null, otherwise
     * String.equals.
     */
    public static boolean areEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The application context must be a MainApplication, or the cast throws ClassCastException.
     */
    public static MainApplication getAppContext() {
        final BaseApplication appHolder = BaseApplication.INSTANCE;
        return (MainApplication) BaseApplication.getContext();
    }

    /**
     * The message is formatted only when b is false, so the formatting cost falls only on failure.
     */
    public static void checkArgument(final boolean b, final String s, final Object o) {
        if (!b) {
            ArgumentChecks.fail(CamConstants.format(s, o));
        }
    }

    public static void checkOrFail(final String s, final boolean b) {
        if (!b) {
            Failures.failState(s);
        }
    }

    public static void checkNonNullWithMessage(final ListenableFuture obj, String s, Object o) {
        if (obj != null) {
            return;
        }
        NoSuchElements.failNull(CamConstants.format(s, o));
    }

    public static void requireNonNull(final Object o, final String s) {
        if (o != null) {
            return;
        }
        NoSuchElements.failNull(s);
    }

    /**
     * Same rule and messages as checkIndexLt (0 <= n < n2), formatted through CamConstants.format.
     */
    public static void requireValidIndex(final int n, final int n2) {
        if (n >= 0 && n < n2) {
            return;
        }
        String s;
        if (n >= 0) {
            if (n2 < 0) {
                ArgumentChecks.fail(HashUtils.prefixNumber(n2, "negative size: "));
                return;
            }
            s = CamConstants.format("%s (%s) must be less than size (%s)", "index", n, n2);
        }
        else {
            s = CamConstants.format("%s (%s) must not be negative", "index", n);
        }
        throw new IndexOutOfBoundsException(s);
    }

    /**
     * Empty hook that subclasses may override; because the class is abstract, any subclass must
     * also supply handleEvent.
     */
    public void onInitialize() {}

    public abstract void handleEvent();

    /**
     * Lowercases the whole string in the app locale, and capitalizeFirst then uppercases its first
     * letter, so the result is in sentence case. Example: "HELLO World" gives "Hello world". text
     * must not be null.
     */
    public static String toLowerCaseLocale(String text) {
        final Locale china = LocaleStore.getAppLocale();
        return capitalizeFirst(text.toLowerCase(china), china);
    }

    /**
     * source must be a StatusInfo, or the cast throws ClassCastException. Only the ordinals mapped
     * by the ica switch tables matter: every mapped category (1 to 5) combined with a mapped state
     * (1 to 4) returns a new StatusResult built with no arguments, and any other value goes to
     * Errors.throwNoWhenBranchMatched.
     */
    public static StatusResult toStatusResult(StatusSource source) {
        StatusInfo info = (StatusInfo) source;
        switch (ica.$SwitchMap$unnamed$bxm[info.category.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                switch (ica.$SwitchMap$unnamed$ewj[info.state.ordinal()]) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return new StatusResult();
                    default:
                        Errors.throwNoWhenBranchMatched();
                        return null;
                }
            default:
                Errors.throwNoWhenBranchMatched();
                return null;
        }
    }

    /**
     * Compose body that emits one node made by NodeFactories.DEFAULT. When changed is 0 and the
     * composer is skipping, it skips the group. Otherwise it remembers the factory, creates the
     * node through FactoryAction when inserting or reuses the existing one, and closes the groups
     * in reverse order of opening. The scope from endRestartGroup gets a RecomposeBlock so that a
     * recomposition can run this function again.
     */
    public static final void emitEmptyNode(Composer composer, int changed) {
        composer.startRestartGroup(1257244356);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object factory = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot with nothing stored yet, so the factory
            // is written only on first composition.
            if (factory == Composer.Companion.getEmpty()) {
                factory = NodeFactories.DEFAULT;
                composer.updateRememberedValue(factory);
            }
            Function0 nodeFactory = (Function0) factory;
            composer.startReplaceGroup(-1115894518);
            composer.startReplaceGroup(1886828752);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(new FactoryAction(2, nodeFactory));
            } else {
                composer.useNode();
            }
            composer.endNode();
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        }
        // endRestartGroup returns null when nothing was read that could trigger a recomposition;
        // the restart block is registered only when a scope comes back.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeBlock(changed));
        }
    }

    /**
     * Builds a WorkManagerImpl by hand from a task executor that wraps the configuration's, a
     * WorkDatabase, constraint trackers, a Processor and two schedulers. The database, trackers
     * and Processor are each created once here and shared by the schedulers and the returned
     * instance.
     */
    public static final WorkManagerImpl createWorkManager(final Context context, final Configuration configuration) {
        final WorkManagerTaskExecutor multiModeHolder = new WorkManagerTaskExecutor(configuration.getTaskExecutor());
        final Context applicationContext = context.getApplicationContext();
        final SerialExecutorImpl executor = multiModeHolder.getSerialTaskExecutor();
        final Clock clock = configuration.getClock();
        DatabaseBuilder l;
        // A resource boolean chooses an unnamed database (null name) that also allows main-thread
        // queries; otherwise the database file is "androidx.work.workdb", opened through
        // WorkDbHelperFactory.
        if (context.getResources().getBoolean(2131034139)) {
            l = new DatabaseBuilder(applicationContext, WorkDatabase.class, null);
            l.allowMainThreadQueries = true;
        }
        else {
            l = DatabaseBuilders.create(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            l.openHelperFactory = new WorkDbHelperFactory(applicationContext);
        }
        // All database queries run on the serial task executor, and CleanupCallback is given the
        // configuration's clock.
        l.queryExecutor = executor;
        final CleanupCallback e = new CleanupCallback(clock);
        l.callbacks.add(e);
        // Migrations are added one version step at a time. None is registered here for the steps
        // from 13 to 15 or from 17 to 21; the requireMigration and destructive flags set
        // afterwards govern such steps.
        l.addMigration(Migration_1_2.INSTANCE);
        l.addMigration(new RescheduleMigration(applicationContext, 2, 3));
        l.addMigration(Migration_3_4.INSTANCE);
        l.addMigration(Migration_4_5.INSTANCE);
        l.addMigration(new RescheduleMigration(applicationContext, 5, 6));
        l.addMigration(Migration_6_7.INSTANCE);
        l.addMigration(Migration_7_8.INSTANCE);
        l.addMigration(Migration_8_9.INSTANCE);
        l.addMigration(new WorkMigration9To10(applicationContext));
        l.addMigration(new RescheduleMigration(applicationContext, 10, 11));
        l.addMigration(Migration_11_12.INSTANCE);
        l.addMigration(Migration_12_13.INSTANCE);
        l.addMigration(Migration_15_16.INSTANCE);
        l.addMigration(Migration_16_17.INSTANCE);
        l.addMigration(new RescheduleMigration(applicationContext, 21, 22));
        l.requireMigration = false;
        l.destructiveFromAll = true;
        l.destructiveOnDowngrade = true;
        final WorkDatabase workDatabase = (WorkDatabase) l.build();
        final Trackers trackers = new Trackers(context.getApplicationContext(), multiModeHolder);
        final Processor workManagerImpl2 = new Processor(context.getApplicationContext(), configuration, multiModeHolder, workDatabase);
        int schedulerDefault = SchedulerConstants.DEFAULT;
        int greedyDefault = GreedyConstants.DEFAULT;
        final SystemJobScheduler jobScheduler = new SystemJobScheduler(context, workDatabase, configuration);
        PackageManagerHelper.setServiceEnabled(context, SystemJobService.class, true);
        WorkManagerHelper.getInstance().getClass();
        // The scheduler list holds the SystemJobScheduler first, then a GreedyScheduler that
        // launches work through the shared Processor via WorkLauncherImpl.
        final List listOrEmpty = AppUtils.asListOrEmpty(new Scheduler[] {
                jobScheduler, new GreedyScheduler(
                context,
                configuration,
                trackers,
                workManagerImpl2,
                new WorkLauncherImpl(workManagerImpl2, multiModeHolder),
                multiModeHolder
            )
        });
        return new WorkManagerImpl(context.getApplicationContext(), configuration, multiModeHolder, workDatabase, listOrEmpty, workManagerImpl2, trackers);
    }

    /**
     * Reads until read returns -1; a read of 0 bytes just loops again. The buffer starts at 8192
     * bytes, or at available() when that is larger. The stream is not closed, so the caller keeps
     * ownership of it.
     */
    public static final byte[] readAllBytes(final FileInputStream fileInputStream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
        final byte[] b = new byte[8192];
        for (int read = fileInputStream.read(b); read >= 0; read = fileInputStream.read(b)) {
            byteArrayOutputStream.write(b, 0, read);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * True for any byte whose signed value is above -65, that is 0x00 to 0x7F and 0xC0 to 0xFF;
     * only 0x80 to 0xBF (signed -128 to -65) give false.
     */
    public static boolean isContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * The restart block of emitEmptyNode: runs it again with the same changed flags plus the
     * forced bit (1).
     */
    public static final class RecomposeBlock implements Function2<Composer, Integer, Unit> {
        /**
         * The change flags from the original call.
         */
        public final int changed;

        public RecomposeBlock(int changed) {
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            // Because bit 1 is ORed in, changed is never 0 on the rerun, so emitEmptyNode does not
            // take its skip path.
            emitEmptyNode(composer, changed | 1);
            return Unit.INSTANCE;
        }
    }
}
