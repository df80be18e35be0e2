/*
 * Static helpers for several separate jobs, plus an abstract curve type whose concrete forms come
 * from createInterpolator. Widget settings flow from loadWidgetPreferences or updateWidgets
 * through loadWidgetState, which builds every preference key with buildPrefKey while holding the
 * lock on WidgetState.KEY_BUFFER, because that buffer is shared. runWhenUserUnlocked relies on
 * isUserUnlocked, which caches a positive answer in userUnlockedCached and keeps a UserManager in
 * userManager. WorkManager helpers count content-URI workers and rewrite WorkSpecs through
 * copyWorkSpec. The remaining helpers convert values to tree nodes, build Compose modifiers with
 * toDpValue, and handle files, handlers and clipboard text.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.UserManager;
import android.provider.Settings;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.SparseArray;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.Feature;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are curves built by createInterpolator, which returns MonotonicCurve, LinearCurve or
 * ConstantCurve. The static helpers do not depend on any instance.
 */
public abstract class AppHelpers {
    /**
     * Built once in the static initializer from a fixed integer, false and a SettingsConfig tagged
     * 26; secondaryPolicy uses tag 27.
     */
    public static final ComposeKey primaryPolicy;
    public static final ComposeKey secondaryPolicy;
    /**
     * Five fixed strings assigned once in the static initializer; encodedTokens holds four more.
     */
    public static final String[] encodedValues;
    public static final String[] encodedTokens;
    /**
     * Lazily fetched by isUserUnlocked, which reads and writes it only under the class lock. It is
     * reset to null after a NullPointerException and once an unlocked state is found.
     */
    public static UserManager userManager;
    /**
     * Volatile so that isUserUnlocked can take its fast path without locking. It only ever changes
     * from false to true.
     */
    public static volatile boolean userUnlockedCached;
    /**
     * Set to 2 by the static initializer.
     */
    public static byte mode;
    public static final Feature appSetIdFeature;
    /**
     * A one-element array that holds appSetIdFeature.
     */
    public static final Feature[] requiredFeatures;

    public abstract double[] getKnots();

    public abstract double evaluate(double point);

    /**
     * Unlike evaluate, these variants return nothing and write into the output array the caller
     * supplies.
     */
    public abstract void evaluateInto(double point, double[] output);

    public abstract void evaluateDerivative(double point, double[] output);

    public abstract void evaluateFloats(double point, float[] output);

    /**
     * Chooses between the layout's run value and its paragraph value for an offset. Empty text
     * always uses the paragraph value. An offset whose paragraph matches the paragraph of offset-1
     * or offset+1 uses the run value. Example: in the single-paragraph text "ab", offset 0 has no
     * previous offset, but offset 1 lies in the same paragraph, so runValueAt(0) is returned.
     */
    public static final int getAdjustedOffset(LayoutResult layoutResult, int rawOffset) {
        LayoutInput textLayoutInput = layoutResult.layoutInput;
        ParagraphLayout multiParagraph = layoutResult.paragraphs;

        if (textLayoutInput.annotatedText.text.length() == 0) {
            return layoutResult.paragraphValueAt(rawOffset);
        }

        int paragraphIndex = multiParagraph.paragraphIndexOf(rawOffset);
        // The rawOffset != 0 test keeps paragraphIndexOf from ever being asked about offset -1.
        // Inside the next condition, && binds tighter than ||, so the end-of-text guard limits
        // only the offset+1 probe.
        boolean sameParagraphAsPrev = rawOffset != 0
                && paragraphIndex == multiParagraph.paragraphIndexOf(rawOffset - 1);

        // An offset that shares its paragraph with a neighbour uses the run value.
        if (sameParagraphAsPrev || rawOffset != textLayoutInput.annotatedText.text.length()
                && paragraphIndex == multiParagraph.paragraphIndexOf(rawOffset + 1)) {
            return layoutResult.runValueAt(rawOffset);
        } else {
            return layoutResult.paragraphValueAt(rawOffset);
        }
    }

    /**
     * A supplied conversion function takes priority over every type check. Otherwise null goes to
     * StringBuilder.append(CharSequence), which appends the text "null". Characters are appended
     * as a char, and any other object is appended through its toString.
     */
    public static void appendValue(StringBuilder builder, Object value, UnaryFunction toString) throws IOException {
        if (toString != null) {
            ((Appendable) builder).append((CharSequence) toString.invoke(value));
        } else if (value == null) {
            ((Appendable) builder).append((CharSequence) null);
        } else if (value instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) value);
        } else if (value instanceof Character) {
            ((Appendable) builder).append(((Character) value).charValue());
        } else {
            ((Appendable) builder).append((CharSequence) value.toString());
        }
    }

    /**
     * The lower bound is tested first, so an inverted range favours min. For example, clampInt(5,
     * 10, 3) gives 10 and clampInt(12, 10, 3) gives 3.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Runs the callable on the executor at once if the user is already unlocked, and returns that
     * task. Otherwise it returns a settable future that completes once an unlock broadcast arrives
     * or a recheck finds the user unlocked. Either way the callable is wrapped in taggedHolder,
     * and the work runs on the given executor, never on the calling thread.
     */
    public static com.google.common.util.concurrent.ListenableFuture runWhenUserUnlocked(final Context context, final Callable callable, final Executor executor) {
        final TaggedHolder taggedHolder = new TaggedHolder(callable, (byte) 20);
        if (isUserUnlocked(context)) {
            final ExecutableResult task = new ExecutableResult();
            task.body = new CallableBody(task, taggedHolder);
            executor.execute(task);
            return task;
        }
        final SettableResult completer = new SettableResult();
        // This flag is shared with the receiver and with the cleanup listener. This method claims
        // it with compareAndSet before it starts the task itself.
        final AtomicBoolean triggered = new AtomicBoolean(false);
        final UnlockReceiver userUnlockedReceiver = new UnlockReceiver(triggered, context, completer, taggedHolder, executor);
        context.registerReceiver(userUnlockedReceiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
        // The user may have been unlocked while the receiver was being registered.
        if (isUserUnlocked(context) && triggered.compareAndSet(false, true)) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is no
                // longer registered. Catching it lets this path continue even if the receiver has
                // already been removed.
                context.unregisterReceiver(userUnlockedReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            final ExecutableResult task2 = new ExecutableResult();
            task2.body = new CallableBody(task2, taggedHolder);
            executor.execute(task2);
            // The returned completer follows the task, so callers get the callable's result
            // through it.
            completer.setFuture(task2);
            return completer;
        }
        // ImmediateExecutor runs the cleanup on whichever thread completes or cancels the
        // completer. The cleanup receives the same receiver and flag that were set up above.
        completer.addListener(new ReceiverCleanup(completer, triggered, context, userUnlockedReceiver, (byte) 9, false), ImmediateExecutor.INSTANCE);
        return completer;
    }

    /**
     * Maps -1 through 3 to readable names. Every other value, including 4, yields "Invalid".
     */
    public static String getBreakIteratorTypeName(int iteratorType) {
        if (iteratorType == -1) {
            return "Unspecified";
        } else if (iteratorType == 0) {
            return "None";
        } else if (iteratorType == 1) {
            return "Characters";
        } else if (iteratorType == 2) {
            return "Words";
        } else if (iteratorType == 3) {
            return "Sentences";
        } else {
            return "Invalid";
        }
    }

    /**
     * The switch reads getTypeCode() - 1, so type codes 2 to 5 select string, number, boolean and
     * list. Example: type code 3 becomes case 2, which gives a NumberNode. A null entity gives
     * ValueNode.MISSING, and unknown codes log an error and return null. An absent string gives
     * the shared UNSET_STRING node, while an absent number or boolean gives a new node that holds
     * null.
     */
    public static ValueNode convertEntity(EntityValue entity) {
        if (entity == null) {
            return ValueNode.MISSING;
        }

        switch (entity.getTypeCode() - 1) {
            case 1:
                if (entity.hasStringValue()) {
                    String text = entity.getStringValue();
                    // When the cache is on, strings are interned so that equal texts share one
                    // instance.
                    if (StringCache.enabled) {
                        text = (String) StringCache.instance.intern(text);
                    }
                    return new StringNode(text);
                }
                return ValueNode.UNSET_STRING;
            case 2:
                if (entity.hasDoubleValue()) {
                    Double value = entity.getDoubleValue();
                    return new NumberNode(value);
                }
                return new NumberNode(null);
            case 3:
                if (entity.hasBooleanValue()) {
                    Boolean value2 = entity.getBooleanValue();
                    return new BooleanNode(value2);
                }
                return new BooleanNode(null);
            case 4:
                // Converts children recursively and keeps their order. A child of unknown type
                // adds null to the list without stopping the conversion.
                List<EntityValue> childList = entity.getChildren();
                ArrayList converted = new ArrayList();
                for (EntityValue child : childList) {
                    converted.add(convertEntity(child));
                }
                String itemType = entity.getItemType();
                return new TypedListNode(itemType, converted);
            default:
                Logger2.error("Unknown type found. Cannot convert entity");
                return null;
        }
    }

    /**
     * Converts a JSONArray to an ArrayList, or to a LinkedHashSet when asSet is true. The set
     * keeps array order and drops duplicates, so [1, 1, 2] read as ints gives {1, 2}. The element
     * type comes from the first non-null item of typeHolder. A holder that is not a Collection, or
     * holds only nulls, takes the generic path.
     */
    public static final AbstractCollection jsonArrayToCollection(JSONArray jsonArray, Object typeHolder, boolean asSet) {
        if (jsonArray.length() == 0) {
            // An empty array returns an empty collection of the requested kind before typeHolder
            // is examined.
            return asSet ? new LinkedHashSet() : new ArrayList();
        }

        AbstractCollection result;
        Object sample = null;
        // The first non-null element of the holder decides the element type.
        if (typeHolder instanceof Collection) {
            Collection collection = (Collection) typeHolder;
            outer:
            {
                if (collection != null) {
                    for (Object item : (Iterable) collection) {
                        if (item != null) {
                            sample = item;
                            break outer;
                        }
                    }
                }
                sample = null;
            }
        }

        kotlin.reflect.KClass elementClass = sample != null ? ClassRefs.forClass(sample.getClass()) : null;
        int length = jsonArray.length();
        int i;

        // A long, int or String sample makes optLong, optInt or optString read each slot, and
        // those calls coerce or default elements that do not match.
        if (BooleanChecks.areEqual(elementClass, ClassRefs.forClass(Long.TYPE))) {
            result = asSet ? new LinkedHashSet(length) : new ArrayList(length);
            for (i = 0; i < length; i++) {
                result.add(jsonArray.optLong(i));
            }
            return result;
        }

        if (BooleanChecks.areEqual(elementClass, ClassRefs.forClass(Integer.TYPE))) {
            result = asSet ? new LinkedHashSet(length) : new ArrayList(length);
            for (i = 0; i < length; i++) {
                result.add(jsonArray.optInt(i));
            }
            return result;
        }

        if (BooleanChecks.areEqual(elementClass, ClassRefs.forClass(String.class))) {
            result = asSet ? new LinkedHashSet(length) : new ArrayList(length);
            for (i = 0; i < length; i++) {
                result.add(jsonArray.optString(i));
            }
            return result;
        }

        // Generic path: raw values are kept, except that JSONObject.NULL becomes a real null.
        result = asSet ? new LinkedHashSet(length) : new ArrayList(length);
        for (i = 0; i < length; i++) {
            Object value = jsonArray.opt(i);
            if (BooleanChecks.areEqual(value, JSONObject.NULL)) {
                value = null;
            }
            result.add(value);
        }
        return result;
    }

    /**
     * Reads the global boot_count setting. It returns 0 when the setting is absent or when any
     * exception is thrown.
     */
    public static int getBootCount(Context context) {
        try {
            return Settings.Global.getInt(context.getContentResolver(), "boot_count", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads one widget's saved dimensions, group, title and package set, with defaults of 0 for
     * sizes, -2 for the group and a string resource for the title.
     */
    public static WidgetState loadWidgetState(Context context, SharedPreferences prefs, int widgetId) {
        WidgetState state = new WidgetState();
        state.widgetId = widgetId;

        // The lock is required because every buildPrefKey call below rewrites the shared
        // WidgetState.KEY_BUFFER.
        synchronized (WidgetState.KEY_BUFFER) {
            state.minWidth = prefs.getInt(buildPrefKey(widgetId, "nw"), 0);
            state.minHeight = prefs.getInt(buildPrefKey(widgetId, "nh"), 0);
            state.maxWidth = prefs.getInt(buildPrefKey(widgetId, "xw"), 0);
            state.maxHeight = prefs.getInt(buildPrefKey(widgetId, "xh"), 0);
            state.groupId = prefs.getLong(buildPrefKey(widgetId, "gid"), -2L);
            state.title = prefs.getString(buildPrefKey(widgetId, "tt"),
                    context.getString(2131886444));
            // The package set is cleared and then refilled from the stored set, so the state holds
            // its own entries rather than the set returned by the preferences.
            state.packageNames.clear();
            Set<String> packageSet = prefs.getStringSet(buildPrefKey(widgetId, "pn"), null);
            if (packageSet != null) {
                state.packageNames.addAll(packageSet);
            }
        }
        return state;
    }

    /**
     * Maps result classes to codes: u21 gives 1, v21 gives 3, and n21 gives 5 when its c is a
     * CancellationException, otherwise 6. For p21, the values 3 and 7 give 2 and 4. Any other
     * value, and any other class, gives 7.
     */
    public static int getErrorCode(LoadResult result) {
        if (result instanceof ads_mobile_sdk.u21) {
            return 1;
        } else if (result instanceof ads_mobile_sdk.v21) {
            return 3;
        } else if (result instanceof ads_mobile_sdk.n21) {
            return (((ads_mobile_sdk.n21) result).c instanceof CancellationException) ? 5 : 6;
        } else if (result instanceof ads_mobile_sdk.p21) {
            switch (((ads_mobile_sdk.p21) result).c.攥()) {
                case 3:
                    return 2;
                case 7:
                    return 4;
            }
        }
        return 7;
    }

    /**
     * Catches every Throwable, Errors included, and reports failure as false. A null argument also
     * returns false, because the resulting NullPointerException is caught.
     */
    public static boolean closeQuietly(Closeable closeable) {
        try {
            closeable.close();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Keeps a FactoryLambda in the composer's slot and creates a new one when the slot is empty or
     * changed(0) reports a change. rememberSaveable uses that lambda as the factory for the state
     * and is given no inputs.
     */
    public static final DragScrollState runSuspending(androidx.compose.runtime.Composer scope) {
        Object[] inputs = new Object[0];
        boolean changed = scope.changed(0);
        Object value = scope.rememberedValue();
        if (changed || value == SlotMarker.EMPTY) {
            value = new FactoryLambda((byte) 28);
            scope.updateRememberedValue(value);
        }
        // No saved-state registry is present, so DragScrollState.DEFAULT_SPEC (its saver) is not applied.
        return (DragScrollState) UiSupport.rememberSaveable(inputs, (ClickHandler) value, scope);
    }

    /**
     * Counts the work requests with content URI triggers across a continuation and all of its
     * parents, checked one at a time from a worklist used as a stack. The database is queried only
     * when at least one such request is found.
     */
    public static final void checkContentUriWorkerLimit(WorkDatabase database, androidx.work.Configuration schedulers, androidx.work.impl.WorkContinuationImpl workContinuation) {
        ArrayList pending = PreferenceItem.mutableListOf(new androidx.work.impl.WorkContinuationImpl[]{workContinuation});
        int totalContentUriWorkers = 0;

        while (!pending.isEmpty()) {
            androidx.work.impl.WorkContinuationImpl current = (androidx.work.impl.WorkContinuationImpl) kotlin.collections.CollectionsKt.removeLast(pending);
            List parents = current.getParents();
            if (parents != null) {
                pending.addAll(parents);
            }
            Iterable prerequisites = (Iterable) current.getWork();

            int localCount;
            // An empty collection is counted as 0 without creating an iterator. Other iterables
            // are walked in full.
            if (prerequisites instanceof Collection && ((Collection) prerequisites).isEmpty()) {
                localCount = 0;
            } else {
                int count = 0;
                Iterator iterator = prerequisites.iterator();
                while (iterator.hasNext()) {
                    androidx.work.WorkRequest prerequisite = (androidx.work.WorkRequest) iterator.next();
                    boolean hasContentUris = !((Collection) prerequisite.getWorkSpec().constraints.getContentUriTriggers()).isEmpty();
                    if (hasContentUris) {
                        count++;
                        // count can turn negative only by integer overflow, which is reported
                        // through PreferenceItem.throwCountOverflow.
                        if (count < 0) {
                            PreferenceItem.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                localCount = count;
            }

            totalContentUriWorkers += localCount;
        }

        if (totalContentUriWorkers != 0) {
            int limit = ((Number) database.workSpecDao().countNonFinishedContentUriTriggerWorkers()).intValue();
            int maxLimit = schedulers.getContentUriTriggerWorkersLimit();
            // The queried number is the count already enqueued, as the message shows. For example,
            // 6 enqueued plus 3 new gives 9, which exceeds a limit of 8, so an
            // IllegalArgumentException is thrown.
            if (limit + totalContentUriWorkers > maxLimit) {
                throw new IllegalArgumentException(StringFormatter.formatIndexed(limit,
                        "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + maxLimit + ";\nalready enqueued count: ",
                        totalContentUriWorkers,
                        ";\ncurrent enqueue operation count: ",
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
            }
        }
    }

    /**
     * Builds a new AnimState from an existing one. Flag bit 1 takes the value from the state's own
     * valueState instead of the value argument. Flag bit 8 keeps finishedTime, and without it the
     * time is Long.MIN_VALUE. Example: flags 9 uses both bits. Bits 2 and 4 are not read. The
     * converter, lastFrameTime and running flag always carry over.
     */
    public static AnimState copyWithFlags(AnimState state, Object value, int flags) {
        Object newAnimValue;
        if ((flags & 1) != 0) {
            androidx.compose.runtime.State animationState = (androidx.compose.runtime.State) state.valueState;
            newAnimValue = animationState.getValue();
        } else {
            newAnimValue = value;
        }

        AnimVector newVector = ActivityHelper.copyVector(state.velocity);
        long newVel = state.lastFrameTime;
        long newTime = ((flags & 8) != 0) ? state.finishedTime : Long.MIN_VALUE;

        return new AnimState(state.converter, newAnimValue, newVector, newVel, newTime, state.running);
    }

    /**
     * Appends a CallbackElement with the callback in its second slot. createCallbackNode puts it
     * in the first slot and chains nothing.
     */
    public static final ElementModifier applyCallbackModifier(ElementModifier node, UnaryFunction callback) {
        return node.then(new CallbackElement(null, callback));
    }

    /**
     * Walks the tree with an explicit stack instead of recursion and adds the length of every file
     * and directory, including the root. A directory that cannot be listed adds only its own
     * length. If folder is a plain file, listFiles returns null, so the result is just that file's
     * length.
     */
    public static long calculateFolderSize(File folder) {
        long totalSize = folder.length();
        Stack stack = new Stack();
        stack.push(folder);

        while (!stack.isEmpty()) {
            File currentFolder = (File) stack.pop();
            File[] children = null;
            try {
                children = currentFolder.listFiles();
            } catch (Throwable t) {
            }
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        totalSize += child.length();
                        stack.push(child);
                    } else {
                        totalSize += child.length();
                    }
                }
            }
        }

        return totalSize;
    }

    /**
     * Replaces output with the bytes of input, copied through a 4096-byte buffer. It returns false
     * if the file cannot be opened or a read or write fails. Failures of flush and force are
     * ignored, so the result is still true. Only the output stream is closed, in the finally block
     * on every path, and the input stream is left for the caller to close.
     */
    public static boolean copyStreamToFile(FileInputStream input, File output) {
        boolean success = false;
        FileOutputStream out = null;
        try {
            try {
                if (output.exists()) {
                    output.delete();
                }
                out = new FileOutputStream(output);
            } catch (IOException e) {
                return false;
            }
            byte[] buffer = new byte[4096];
            int bytesRead;
            try {
                while (true) {
                    bytesRead = input.read(buffer);
                    // read returns -1 at end of stream. A read of zero bytes writes nothing and
                    // the loop continues.
                    if (bytesRead < 0) {
                        break;
                    }
                    out.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                return false;
            }
            try {
                out.flush();
            } catch (Throwable t) {
            }
            success = true;
            // Sync the written data to the device.
            try {
                out.getChannel().force(true);
            } catch (Throwable t) {
            }
            return success;

        } finally {
            if (out != null) {
                closeQuietly(out);
            }
        }
    }

    /**
     * Looks up the ApplicationInfo for the package named by flagName and tests bit 0x40000 of its
     * flags. It returns false when no info is found.
     */
    public static boolean isPackageFlagSet(Context context, String flagName) {
        ApplicationInfo appInfo = PackageUtils.applicationInfo(PackageUtils.packageManager(context), flagName, PackageUtils.DEFAULT_FLAGS);
        return appInfo != null && (appInfo.flags & 0x40000) != 0;
    }

    /**
     * A single knot always produces the constant form (type 2), whatever type was requested. Type
     * 0 gives MonotonicCurve. Any other type except 2 gives LinearCurve, whose slope buffer is
     * sized by the width of y[0], so y must contain at least one row.
     */
    public static AppHelpers createInterpolator(int type, double[] x, double[][] y) {
        if (x.length == 1) {
            type = 2;
        }
        if (type == 0) {
            return new MonotonicCurve(x, y);
        } else if (type != 2) {
            LinearCurve spline = new LinearCurve();
            int dim = y[0].length;
            spline.slopeBuffer = new double[dim];
            spline.times = x;
            spline.values = y;
            if (dim > 2) {
                for (int i = 0; i < x.length; i++) {
                    double dummy = y[i][0];
                }
            }
            return spline;
        } else {
            double xVal = x[0];
            double[] yVals = y[0];
            ConstantCurve linear = new ConstantCurve();
            linear.time = xVal;
            linear.value = yVals;
            return linear;
        }
    }

    /**
     * Makes two rewrites, in order. First, a request that has the remote package and class
     * arguments but no delegate name runs through RemoteListenableDelegatingWorker, and its old
     * class name is stored in the input. Second, on API 25 or lower, battery-not-low or
     * storage-not-low constraints route the request through ConstraintTrackingWorker. Because the
     * second step reads the already rewritten class, a remote request on API 25 ends up storing
     * RemoteListenableDelegatingWorker as the tracked class.
     */
    public static final androidx.work.impl.model.WorkSpec adjustWorkerRequest(androidx.work.impl.model.WorkSpec request) {
        boolean hasDelegate = request.input.getKeyValueMap().containsKey("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
        boolean hasPackage = request.input.getKeyValueMap().containsKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME");
        boolean hasClass = request.input.getKeyValueMap().containsKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME");

        if (!hasDelegate && hasPackage && hasClass) {
            String className = request.workerClassName;
            androidx.work.Data.Builder builder = new androidx.work.Data.Builder();
            builder.putAll(request.input.getKeyValueMap());
            androidx.work.Data.Builder values = builder;
            values.putString("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME", className);
            androidx.work.Data newData = builder.build();
            request = copyWorkSpec(request,
                    "androidx.work.multiprocess.RemoteListenableDelegatingWorker",
                    newData);
        }

        if (Build.VERSION.SDK_INT <= 25) {
            androidx.work.Constraints constraints = request.constraints;
            String workerClass = request.workerClassName;
            // A request that already uses ConstraintTrackingWorker is left as it is, so it is
            // never wrapped twice.
            if (!BooleanChecks.areEqual(workerClass, ConstraintTrackingWorker.class.getName()) &&
                    (constraints.requiresBatteryNotLow() || constraints.requiresStorageNotLow())) {
                androidx.work.Data.Builder builder = new androidx.work.Data.Builder();
                builder.putAll(request.input.getKeyValueMap());
                androidx.work.Data.Builder values = builder;
                values.putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClass);
                androidx.work.Data newData2 = builder.build();
                String trackingClass = ConstraintTrackingWorker.class.getName();
                return copyWorkSpec(request, trackingClass, newData2);
            }
        }
        return request;
    }

    /**
     * A copy of spec with another worker class and input, all else kept (the data-class copy with
     * those two given; its defaults method is synthetic, so javac cannot call it).
     */
    private static androidx.work.impl.model.WorkSpec copyWorkSpec(androidx.work.impl.model.WorkSpec spec, String workerClassName, androidx.work.Data input) {
        androidx.work.impl.model.WorkSpec copy = new androidx.work.impl.model.WorkSpec(spec.id, spec);
        copy.workerClassName = workerClassName;
        copy.input = input;
        return copy;
    }

    /**
     * Returns the current spec unchanged unless it is enabled and its algorithm names md5 or
     * sha-1. When both appear, md5 is checked first.
     */
    public static DigestSpec getChecksumSpec() {
        DigestSpec spec = DigestDefaults.CURRENT;
        boolean hasChecksum = spec.isEnabled() &&
                (spec.algorithm().contains("md5") ||
                        spec.algorithm().contains("sha-1"));
        if (!hasChecksum) {
            return spec;
        }

        StringBuilder builder = new StringBuilder();
        if (hasChecksum) {
            if (spec.algorithm().contains("md5")) {
                builder.append("md5=");
            } else {
                builder.append("sha1=");
            }
            int limit = DigestConstants.SIZE;
            throw null;
        }
        String result = builder.toString();
        return new DigestHeader(result);
    }

    /**
     * Converts plain Java values to nodes, recursing into maps and lists. Longs and Integers
     * become Double, so a long above 2^53 can lose precision. Unsupported types log an error and
     * return null, and nested inside a map or list that null is stored as the value. Example: a
     * map {1: 5L} becomes an object with key "1" and NumberNode 5.0.
     */
    public static ValueNode toJsonValue(Object value) {
        if (value == null) {
            return ValueNode.NULL;
        }
        if (value instanceof String) {
            String strValue = (String) value;
            if (StringCache.enabled) {
                strValue = (String) StringCache.instance.intern(strValue);
            }
            return new StringNode(strValue);
        }
        if (value instanceof Double) {
            Double doubleValue = (Double) value;
            return new NumberNode(doubleValue);
        }
        if (value instanceof Long) {
            Double longDouble = Double.valueOf(((Long) value).doubleValue());
            return new NumberNode(longDouble);
        }
        if (value instanceof Integer) {
            Double intDouble = Double.valueOf(((Integer) value).doubleValue());
            return new NumberNode(intDouble);
        }
        if (value instanceof Boolean) {
            Boolean boolValue = (Boolean) value;
            return new BooleanNode(boolValue);
        }
        if (value instanceof Map) {
            ObjectNode jsonObject = new ObjectNode();
            Map map = (Map) value;
            for (Object key : map.keySet()) {
                ValueNode convertedValue = toJsonValue(map.get(key));
                // Entries with a null key are dropped after their value has been converted. Other
                // non-String keys are stored under their toString text.
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    jsonObject.put((String) key, convertedValue);
                }
            }
            return jsonObject;
        }
        if (value instanceof List) {
            ArrayNode jsonList = new ArrayNode();
            List list = (List) value;
            for (Object item : list) {
                ValueNode convertedJsonValue = toJsonValue(item);
                // Inserting at the current size appends, so the list order is kept.
                jsonList.insert(jsonList.size(), convertedJsonValue);
            }
            return jsonList;
        }
        Logger2.error("Invalid value type");
        return null;
    }

    /**
     * Builds four insets in InsetsElement argument order: all, 0.8, 8 and 0. Mask bits 1, 2 and 4
     * set the first, second and third of these to 0. Example: mask 3 gives insets (0, 0, 8, 0).
     */
    public static ElementModifier withPaddingDefaults(ElementModifier modifier, float all, int mask) {
        float vertical = (mask & 1) != 0 ? 0.0f : all;
        float horizontal = 0.8f;
        if ((mask & 2) != 0) {
            horizontal = 0.0f;
        }
        float scrollButtonSize = 8.0f;
        if ((mask & 4) != 0) {
            scrollButtonSize = 0.0f;
        }

        DimensionValue topPadding = toDpValue(vertical);
        return modifier.then(new InsetsElement(topPadding, toDpValue(horizontal), toDpValue(scrollButtonSize), toDpValue(0.0f)));
    }

    public static final ElementModifier createCallbackNode(UnaryFunction callback) {
        return new CallbackElement(callback, null);
    }

    /**
     * Throws on the first element found. An empty list returns normally.
     */
    public static void ensureEmpty(List items) {
        Iterator iterator = items.iterator();
        if (iterator.hasNext()) {
            throw StringFormatter.unexpectedElement(iterator);
        }
    }

    /**
     * The same DimensionValue instance fills all four sides.
     */
    public static final ElementModifier applyUniformPadding(ElementModifier modifier, float uniformPadding) {
        DimensionValue padding = toDpValue(uniformPadding);
        return modifier.then(new InsetsElement(padding, padding, padding, padding));
    }

    /**
     * API 26 and above converts with SI units, and older releases use IEC units.
     */
    public static long formatFileSize(long bytes) {
        if (Build.VERSION.SDK_INT >= 26) {
            return ListenerUtils.toUnits(bytes, SizeUnits.SI);
        }
        return ListenerUtils.toUnits(bytes, SizeUnits.IEC);
    }

    /**
     * Chains ScrollLayout and ScrollConfig, then a vertical ScrollableElement that shares the
     * state's mutex, then a ScrollStateElement. All of them are tied to the same scrollState.
     */
    public static ElementModifier applyStyle(ElementModifier node, DragScrollState scrollState) {
        MutationLock scrollMutex = scrollState.mutex;
        return node.then(ScrollLayout.DEFAULT.then(ScrollConfig.DEFAULT)).then(new ScrollableElement(null, null, scrollMutex, ScrollAxis.Vertical, scrollState, null, true, true)).then(new ScrollStateElement(scrollState));
    }

    /**
     * Reads from the same private preferences file that updateWidgets rewrites.
     */
    public static WidgetState loadWidgetPreferences(Context context, int widgetId) {
        SharedPreferences prefs = context.getSharedPreferences("widget_freeze_apps", Context.MODE_PRIVATE);
        return loadWidgetState(context, prefs, widgetId);
    }

    /**
     * The start value is always 0, and mask bit 2 also sets the vector's value to 0. Both
     * timestamps are Long.MIN_VALUE, and the animation starts out not running.
     */
    public static AnimState createFloatAnimation(int mask, float baseValue) {
        float startValue = 0.0f;
        if ((mask & 2) != 0) {
            baseValue = 0.0f;
        }

        FloatVector floatConverter = new FloatVector(baseValue);
        AnimState animation = new AnimState(BooleanChecks.FLOAT_TYPE, Float.valueOf(startValue), floatConverter,
                Long.MIN_VALUE, Long.MIN_VALUE, false);
        return animation;
    }

    /**
     * API 28 and above use the platform's async factory. Older releases try the hidden
     * three-argument constructor with async set to true. If reflection fails, a plain synchronous
     * Handler is returned.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return ProcessUtils.createAsyncHandler(looper);
        }
        // Older releases only expose the async constructor through reflection.
        try {
            Constructor constructor = Handler.class.getDeclaredConstructor(
                    Looper.class, Handler.Callback.class, Boolean.TYPE);
            return (Handler) constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException e) {
        } catch (NoSuchMethodException e) {
        } catch (InstantiationException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the constructor itself is unwrapped and rethrown instead of
            // falling back.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                ExceptionUtils.rethrow(cause);
                return null;
            }
        }

        return new Handler(looper);
    }

    /**
     * Converts each dimension from pixels to dp by dividing by the display density, then adds them
     * up. Example: two 16px dimensions at density 2 give 16. An empty list gives 0.
     */
    public static final float sumDimensions(List resourceIds, Resources resources) {
        float totalDp = 0.0f;
        for (Number resId : (List<Number>) resourceIds) {
            float pixels = resources.getDimension(resId.intValue());
            float density = resources.getDisplayMetrics().density;
            totalDp += pixels / density;
        }
        return totalDp;
    }

    // Reuses the shared WidgetState buffer.
    public static String buildPrefKey(int widgetId, String suffix) {
        StringBuffer buffer = WidgetState.KEY_BUFFER;
        // Callers must hold the lock on KEY_BUFFER, as loadWidgetState does, because this method
        // overwrites the buffer's contents. The key is the suffix followed by the id, so "nw" with
        // widget 7 gives "nw7".
        buffer.setLength(0);
        buffer.append(suffix);
        buffer.append(widgetId);
        return buffer.toString();
    }

    /**
     * Wraps the value unchanged with unit code 2. No density conversion is applied.
     */
    public static final DimensionValue toDpValue(float pixels) {
        return new DimensionValue(2, pixels);
    }

    /**
     * Double-checked locking: the volatile flag answers repeat calls without the lock, and it is
     * checked again inside the lock. Only a true result is cached. A false answer is computed
     * again on every call.
     */
    public static boolean isUserUnlocked(Context context) {
        if (userUnlockedCached) {
            return true;
        }

        synchronized (AppHelpers.class) {
            if (userUnlockedCached) {
                return true;
            }

            boolean unlocked = false;
            // A second attempt is made only when the UserManager throws a NullPointerException.
            for (int attempt = 1; attempt <= 2; attempt++) {
                if (userManager == null) {
                    userManager = context.getSystemService(UserManager.class);
                }
                // With no UserManager available, the user is treated as unlocked.
                if (userManager == null) {
                    unlocked = true;
                    break;
                }
                try {
                    // A user that is not running also counts as unlocked. After a
                    // NullPointerException the manager is fetched again once, and two failures in
                    // a row return false.
                    if (userManager.isUserUnlocked() || !userManager.isUserRunning(android.os.Process.myUserHandle())) {
                        unlocked = true;
                    }
                    break;
                } catch (NullPointerException ignored) {
                    userManager = null;
                }
            }

            if (unlocked) {
                userManager = null;
            }
            if (unlocked) {
                userUnlockedCached = true;
            }
            return unlocked;
        }
    }

    /**
     * Moves each widget's settings from allWidgetIds[i] to updatedWidgetIds[i], then deletes
     * entries whose old id is not among the new ids. All states are loaded before any save, so a
     * save cannot overwrite an entry that has not been read yet.
     */
    public static void updateWidgets(Context context, int[] allWidgetIds, int[] updatedWidgetIds) {
        int widgetCount = allWidgetIds.length;
        SharedPreferences prefs = context.getSharedPreferences("widget_freeze_apps", Context.MODE_PRIVATE);
        SparseArray stateMap = new SparseArray();

        for (int id : allWidgetIds) {
            stateMap.put(id, loadWidgetState(context, prefs, id));
        }

        // Pairs old and new ids by position, so updatedWidgetIds must be at least as long as
        // allWidgetIds. Example: old ids [3, 5] and new ids [5, 9] save state 3 under 5 and state
        // 5 under 9.
        for (int i = 0; i < widgetCount; i++) {
            int widgetId = updatedWidgetIds[i];
            WidgetState state = (WidgetState) stateMap.get(allWidgetIds[i]);
            state.widgetId = widgetId;
            state.save(context);
        }

        for (int j = 0; j < widgetCount; j++) {
            int mapKey = stateMap.keyAt(j);
            boolean wasUpdated = ArrayUtils.contains(updatedWidgetIds, mapKey);
            if (!wasUpdated) {
                WidgetState state = (WidgetState) stateMap.valueAt(j);
                // The save loop changed widgetId, so it is set back to the old key before remove.
                // In the example, key 3 is removed and key 5 is kept because 5 is a new id.
                state.widgetId = mapKey;
                state.remove(context);
            }
        }
    }

    /**
     * Wraps the text in plain-text ClipData. Each span style is written to a fresh Parcel as a
     * series of tag bytes from 1 to 12, each followed by its value. Fields left at their default
     * are skipped. The bytes are stored as a Base64 Annotation over the span's range, and text
     * with no spans is copied without any annotation.
     */
    public static final ClipPayload toClipData(StyledText annotatedString) {
        List allSpans = annotatedString.spanStyles;
        if (allSpans == null) {
            allSpans = (List) EmptyLists.EMPTY;
        }

        CharSequence displayText = annotatedString.text;
        // Each span style is written to a Parcel and stored as a Base64 annotation.
        if (!allSpans.isEmpty()) {
            SpannableString spannable = new SpannableString(displayText);
            FlexibleWrapper encoder = new FlexibleWrapper((byte) 13, false);
            encoder.target = Parcel.obtain();

            List spanList = allSpans;
            int spanCount = spanList.size();
            for (int i = 0; i < spanCount; i++) {
                StyleRange range = (StyleRange) spanList.get(i);
                SpanStyleData style = (SpanStyleData) range.item;
                int spanStart = range.start;
                int spanEnd = range.end;

                ((Parcel) encoder.target).recycle();
                encoder.target = Parcel.obtain();

                ColorSource backgroundColor = style.color;
                long containerColor = style.background;
                long separatorColor = style.fontSize;
                long defaultColor = backgroundColor.colorValue();
                androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb();
                // The color is written only when it differs from the transparent sRGB color packed
                // the same way.
                if (!(defaultColor == androidx.compose.ui.graphics.ColorKt.Color(0.0f, 0.0f, 0.0f, 0.0f, colorSpace))) {
                    encoder.writeByte2((byte) 1);
                    ((Parcel) encoder.target).writeLong(style.color.colorValue());
                }

                // A packed TextUnit of 0 with NaN is the unspecified value, and that value is
                // omitted.
                boolean isValidSeparatorColor = separatorColor == androidx.compose.ui.unit.TextUnitKt.pack(0L, Float.NaN);
                if (!isValidSeparatorColor) {
                    encoder.writeByte2((byte) 2);
                    encoder.writeTypedLong(separatorColor);
                }

                FontWeightValue fontFamily = style.fontWeight;
                if (fontFamily != null) {
                    encoder.writeByte2((byte) 3);
                    ((Parcel) encoder.target).writeInt(fontFamily.weight);
                }

                FontStyleValue fontSize = style.fontStyle;
                if (fontSize != null) {
                    int fontSizeUnit = fontSize.value;
                    byte byteValue = 0;
                    encoder.writeByte2((byte) 4);
                    // The value 1 is written as 1, and every other value as 0.
                    if (fontSizeUnit == 0 || fontSizeUnit != 1) {
                        byteValue = 0;
                    } else {
                        byteValue = 1;
                    }
                    encoder.writeByte2(byteValue);
                }

                SynthesisValue fontStyle = style.fontSynthesis;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    encoder.writeByte2((byte) 5);
                    int mappedStyle;
                    // Maps 0 to 0, 65535 to 1, 1 to 2 and 2 to 3. Any other value is written as 0.
                    if (styleValue != 0 && styleValue != ((char) 65535) && styleValue != 1 && styleValue != 2) {
                        mappedStyle = 0;
                    } else if (styleValue != 0) {
                        if (styleValue == 65535) {
                            mappedStyle = 1;
                        } else if (styleValue == 1) {
                            mappedStyle = 2;
                        } else if (styleValue == 2) {
                            mappedStyle = 3;
                        } else {
                            mappedStyle = 0;
                        }
                    } else {
                        mappedStyle = 0;
                    }

                    encoder.writeByte2((byte) mappedStyle);
                }

                String fontName = style.fontFeatures;
                if (fontName != null) {
                    encoder.writeByte2((byte) 6);
                    ((Parcel) encoder.target).writeString(fontName);
                }

                long letterSpacing = style.letterSpacing;
                boolean validLetterSpacing = letterSpacing == androidx.compose.ui.unit.TextUnitKt.pack(0L, Float.NaN);
                if (!validLetterSpacing) {
                    encoder.writeByte2((byte) 7);
                    encoder.writeTypedLong(letterSpacing);
                }

                ShiftValue baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float shiftValue = baselineShift.multiplier;
                    encoder.writeByte2((byte) 8);
                    encoder.writeFloat2(shiftValue);
                }

                GeometricTransform textGeometricTransform = style.geometricTransform;
                if (textGeometricTransform != null) {
                    encoder.writeByte2((byte) 9);
                    encoder.writeFloat2(textGeometricTransform.scaleX);
                    encoder.writeFloat2(textGeometricTransform.skewX);
                }

                boolean isDefaultBackground = containerColor ==
                        androidx.compose.ui.graphics.ColorKt.Color(0.0f, 0.0f, 0.0f, 0.0f, colorSpace);
                if (!isDefaultBackground) {
                    encoder.writeByte2((byte) 10);
                    ((Parcel) encoder.target).writeLong(style.background);
                }

                DecorationValue localeList = style.decoration;
                if (localeList != null) {
                    encoder.writeByte2((byte) 11);
                    ((Parcel) encoder.target).writeInt(localeList.mask);
                }

                ShadowValue shadow = style.shadow;
                if (shadow != null) {
                    encoder.writeByte2((byte) 12);
                    ((Parcel) encoder.target).writeLong(shadow.color);
                    long offset = shadow.offset;
                    // The packed offset holds two floats, the high 32 bits first and the low 32
                    // bits second. They are written in that order, followed by the blur radius.
                    encoder.writeFloat2(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.writeFloat2(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
                    encoder.writeFloat2(shadow.blurRadius);
                }

                byte[] serialized = ((Parcel) encoder.target).marshall();
                String base64 = Base64.encodeToString(serialized, 0);
                // Span flags 33 are passed to setSpan, and the annotation key tells readers which
                // style format the value contains.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", base64),
                        spanStart, spanEnd, 33);
            }
            displayText = spannable;
        }

        ClipData clipData = ClipData.newPlainText("plain text", displayText);
        return new ClipPayload(clipData);
    }

    /**
     * Works like clampInt. A NaN value fails both comparisons and is returned as NaN.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    static {
        // Both keys are built from fixed integers and a SettingsConfig, which differ only in their
        // byte tag, 26 or 27.
        SettingsConfig config1 = new SettingsConfig((byte) 26);
        ComposeKey primary = new ComposeKey(-2111648624, false, config1);
        primaryPolicy = primary;

        SettingsConfig config2 = new SettingsConfig((byte) 27);
        ComposeKey secondary = new ComposeKey(-151126983, false, config2);
        secondaryPolicy = secondary;

        encodedValues = new String[]{
                "Y29tLmJpZ3RpbmNhbi5hbmRyb2lkLmFkZnJlZQ==",
                "b3JnLmFkYXdheQ==",
                "Y29tLmhleHZpZXcuYW5kcm9pZC5uZXRzcGVjdG9y",
                "Y29tLmhleHZpZXcuYW5kcm9pZC5uZXRzcGVjdG9ycHJv",
                "Y29tLmFka2lsbGVyLm1vYmk="
        };

        encodedTokens = new String[]{
                "YWRtb2Iu",
                "YWR3aGlybC4=",
                "ZG91YmxlY2xpY2su",
                "Z29vZ2xlc3luZGljYXRpb24u"
        };

        // A single Feature named app_set_id at version 1 is exposed both on its own and as the
        // sole entry of requiredFeatures.
        Feature feature = new Feature("app_set_id", 1L);
        appSetIdFeature = feature;
        requiredFeatures = new Feature[]{feature};
        mode = 2;
    }
}
