/*
 * Provides static helpers for Android UI and data code: theme colors and color state lists, alpha
 * blending, column lookup in SQLite statements, storage size, bundle and accessibility lookups,
 * collection sizing, serial-descriptor hashing and a list diff. getColumnIndexOrThrow builds on
 * findColumnIndex, and getTotalSpace builds on getTotalSpaceBytes. computeDiff is the largest: it
 * keeps ranges on a stack, searches each one from both ends for a middle snake, splits the range
 * around that snake, and returns the matching runs sorted with sharedPool.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.graphics.ColorUtils;
import androidx.sqlite.SQLiteStatement;

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public abstract class UiUtils {
    /**
     * Comparator that computeDiff uses to order its DiffOp list before returning it.
     */
    public static final SortComparator sharedPool = new SortComparator(12);
    public static final OutputPrefixType2 NONE_STATE = new OutputPrefixType2("NONE", 3);
    public static final OutputPrefixType2 PENDING_STATE = new OutputPrefixType2("PENDING", 3);
    public static final BufferPool ZERO_COUNTER = new BufferPool(0);

    /**
     * Resolves the attribute against the view's context, passing the view's canonical class name
     * to the lookup; a resource reference is loaded as a color, otherwise the raw data word is
     * returned as the color.
     */
    public static int resolveThemeColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = ThemeUtils.getRequiredThemeAttribute(view.getContext(), attr, view.getClass().getCanonicalName());
        int resId = value.resourceId;
        // A nonzero resourceId means the attribute points to a color resource; zero means the
        // color is stored inline in data.
        if (resId != 0) {
            return context.getColor(resId);
        }
        return value.data;
    }

    public static void startEditAppsOfGroups(androidx.fragment.app.FragmentActivity frag) {
        frag.startActivity(new Intent(frag, EditAppsOfGroupsWnd.class));
    }

    /**
     * Only checks that the caller is on the main thread; neither onComplete nor onError is ever
     * invoked.
     */
    public static void buildAndShowForm(Context ctx, ResultCallback onComplete, ResultCallback onError) {
        // the consent SDK's form machinery (ConfigStore, FormBuilder, FormConfig, FormError, SessionHolder, FormTask, FormLauncher) is held nowhere: no consent form is shown
        // ConfigStore store = ConfigStore.get(ctx);
        // ((Queue) ((MetricsDispatcher) ((Holder) store.metricsHolder).get()).loadTimes.get()).add(System.currentTimeMillis());
        // FormBuilder formBuilder = (FormBuilder) ((Holder) store.formHolder).get();
        MainThreadUtil.checkMainThread();
        // FormConfig builtForm = (FormConfig) formBuilder.availableForm.get();

        // if (builtForm == null) {
            // onError.accept(new FormError(3, "No available form can be built.").build());
        // } else {
            // ConfigStore configStore = (ConfigStore) ((StringSink) formBuilder.driver.get()).config;

            // Holder holderA = Holder.of(new StringSink(29, (InstanceProvider) configStore.formConfig));
            // InstanceProvider formProvider = new InstanceProvider(builtForm);
            // ResultHolder resultHolder = new ResultHolder();
            // InstanceProvider cfg = (InstanceProvider) configStore.formConfig;
            // Holder listener = (Holder) configStore.factoryA;
            // FormListener taskFactory = (FormListener) configStore.listenerField;
            // Holder factoryB = (Holder) configStore.factoryB;
            // // resultHolder is handed to the task while still empty and is filled further down, so
            // // the task and the launcher share the same holder.
            // SessionHolder task = new SessionHolder(cfg, holderA, listener, taskFactory, resultHolder, factoryB);
            // DelegateHolder2 delegate = new DelegateHolder2(24, holderA, task, false);
            // Holder factoryC = (Holder) configStore.factoryC;
            // Holder factoryD = (Holder) configStore.metricsHolder;
            // Holder holderTask1 = Holder.of(new FormTask(cfg, factoryC, holderA, factoryB, formProvider, delegate, factoryD));

            // // resultHolder was created just above, so only the first branch runs here. Its value
            // // must be set before get() resolves the launcher.
            // if (resultHolder.value == null) {
                // resultHolder.value = holderTask1;
                // FormLauncher formLauncher = (FormLauncher) resultHolder.get();
                // formLauncher.show(onComplete, onError);
            // } else {
                // Assertions.fail();
            // }
        // }
    }

    public static final StateFlow wrapOptional(Object value) {
        // Null is replaced by FragmentUtil.EMPTY as the flow's initial value; any other value is
        // stored as given.
        return StateFlowKt.MutableStateFlow(value == null ? FragmentUtil.EMPTY : value);
    }

    public static Handler mainHandler() {
        // From API 28 the main-looper handler comes from AppProcessHelper.createAsyncHandlerOn;
        // earlier versions get a plain Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            return AppProcessHelper.createAsyncHandlerOn(Looper.getMainLooper());
        }
        return new Handler(Looper.getMainLooper());
    }

    public static final int getColumnIndexOrThrow(SQLiteStatement cursor, String name) {
        // A found index is returned directly; otherwise every column name of the statement is
        // collected so the error message lists all of them.
        int idx = findColumnIndex(cursor, name);
        if (idx >= 0) {
            return idx;
        }
        int columnCount = cursor.getColumnCount();
        ArrayList<String> columnNames = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columnNames.add(cursor.getColumnName(i));
        }

        String joined = AppListUtils.join(columnNames, null, null, null, 0, null, 63);
        Errors.illegalArgument("Column '", name, "' does not exist. Available columns: [" + joined + "]");
        // Reached only if Errors.illegalArgument returns normally.
        return 0;
    }

    /**
     * Scales the overlay's own alpha by factor and composites the result over baseColor; e.g.
     * overlay alpha 200 with factor 0.5 rounds to 100, and factor 0 makes the overlay fully
     * transparent.
     */
    public static int blendColor(float factor, int baseColor, int overlayColor) {
        int alpha = Math.round(Color.alpha(overlayColor) * factor);
        // setAlphaComponent accepts only 0 to 255, so a factor above 1 combined with a high
        // overlay alpha throws here.
        int adjusted = ColorUtils.setAlphaComponent(overlayColor, alpha);
        return ColorUtils.compositeColors(adjusted, baseColor);
    }

    public static Integer resolveColorOrNull(Context context, int attr) {
        // Unlike resolveThemeColor, this uses the context's theme and returns null when
        // resolveThemeAttribute finds no value.
        TypedValue value = ThemeUtils.resolveThemeAttribute(context.getTheme(), attr);
        if (value != null) {
            int resId = value.resourceId;
            if (resId != 0) {
                return context.getColor(resId);
            }
            return value.data;
        }
        return null;
    }

    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, Target target, Object expected, Object newValue) {
        // Retries while the field still holds expected, comparing by reference, so a failed
        // attempt does not end the loop on its own; once another value is stored, it returns
        // false.
        do {
            if (updater.compareAndSet(target, expected, newValue)) {
                return true;
            }
        } while (updater.get(target) == expected || updater.get(target) == expected);
        return false;
    }

    public static long getTotalSpace(StatFs fs) {
        // From API 26 the byte count is passed through WidgetUtils.nextCacheCapacity; older
        // versions return the raw count.
        long space = getTotalSpaceBytes(fs);
        if (Build.VERSION.SDK_INT >= 26) {
            return WidgetUtils.nextCacheCapacity(space);
        }
        return space;
    }

    public static long getTotalSpaceBytes(StatFs fs) {
        // API 26 and later read the total directly; earlier versions multiply block count by block
        // size, e.g. 1000 blocks of 4096 bytes give 4096000.
        if (Build.VERSION.SDK_INT >= 26) {
            return fs.getTotalBytes();
        }
        return fs.getBlockCountLong() * fs.getBlockSizeLong();
    }

    public static int applyAlpha(int color, int alpha) {
        // Multiplies the existing alpha by alpha/255 with integer division, so 255 keeps it and 0
        // clears it; e.g. existing 128 with alpha 128 gives 16384/255 = 64.
        int origAlpha = Color.alpha(color);
        int newAlpha = (origAlpha * alpha) / 255;
        return ColorUtils.setAlphaComponent(color, newAlpha);
    }

    public static String getTitleWithSubtitle(Context context) {
        // Formats two string resources as the first followed by the second in parentheses.
        String title = context.getString(2131886127);
        String subtitle = context.getString(2131886228);
        return title + " (" + subtitle + ")";
    }

    public static final int findColumnIndex(SQLiteStatement cursor, String name) {
        // Tries three passes and returns the first hit, or -1 when all fail: exact name, then the
        // name in backticks, then a suffix match on older platforms.
        int columnCount = cursor.getColumnCount();
        int i = -1;
        for (int idx = 0; idx < columnCount; idx++) {
            if (name.equals(cursor.getColumnName(idx))) {
                i = idx;
                break;
            }
        }

        if (i >= 0) {
            return i;
        }

        String backtick = "`" + name + "`";
        int backtickCount = cursor.getColumnCount();
        int j = -1;
        for (int idx = 0; idx < backtickCount; idx++) {
            if (backtick.equals(cursor.getColumnName(idx))) {
                j = idx;
                break;
            }
        }

        if (j >= 0) {
            return j;
        }

        // On API 25 and lower only, with a non-empty name, it also accepts names that carry a
        // prefix before a dot, such as t.id or `t.id`.
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            int count = cursor.getColumnCount();
            String suffix1 = "." + name;
            String suffix2 = "." + name + "`";
            int k = -1;
            for (int idx = 0; idx < count; idx++) {
                String colName = cursor.getColumnName(idx);
                // The length check requires at least one character before the dot, so a bare ".id"
                // is rejected; for name "id" the column name needs length 4 or more, as in "t.id".
                if (colName.length() >= name.length() + 2 &&
                    ((colName.endsWith(suffix1)) ||
                     (colName.charAt(0) == '`' && colName.endsWith(suffix2)))) {
                    k = idx;
                    break;
                }
            }
            if (k >= 0) {
                return k;
            }
        }

        return -1;
    }

    public static int getPaddingLength(int length, int flags, int padding) {
        // When flag bit 8 is set, one is subtracted from the length before padding is removed;
        // e.g. length 10, flags 8 and padding 3 give 9 - 3 = 6.
        if ((flags & 8) != 0) {
            length--;
        }

        // Padding longer than the remaining length is reported through Errors.report, and 0 is
        // returned if that call returns.
        if (padding <= length) {
            return length - padding;
        } else {
            Errors.report(HashUtils.concat(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
            return 0;
        }
    }

    /**
     * Finds matching runs between two sequences of sizes sizeA and sizeB, comparing items only
     * through cache.equalsAt. Each popped range is searched for a middle snake; its diagonal run
     * is recorded, and the parts before and after it are pushed for the same treatment until no
     * range is left.
     */
    public static DiffResult computeDiff(ListDiffCallback cache) {
        int A = cache.sizeA();
        int C = cache.sizeB();
        ArrayList<DiffOp> diffOps = new ArrayList<>();
        ArrayList<DiffRange> stack = new ArrayList<>();

        DiffRange rootRange = new DiffRange();
        rootRange.startA = 0;
        rootRange.endA = A;
        rootRange.startB = 0;
        rootRange.endB = C;
        stack.add(rootRange);

        // Both arrays are indexed by diagonal k plus forwardD and are reused for every range;
        // rounding A+C up to even and adding one covers k from -forwardD to forwardD, e.g. A=3 and
        // C=4 give 9 slots with forwardD = 4.
        int totalLen = ((A + C + 1) / 2 * 2) + 1;
        int[] forward = new int[totalLen];
        int forwardD = totalLen / 2;
        int[] reverse = new int[totalLen];

        ArrayList<DiffRange> reusable = new ArrayList<>();

        while (!stack.isEmpty()) {
            // Pops the newest range, so work is depth first; because the left part is pushed
            // before the narrowed right part, the right part is handled first.
            DiffRange range = stack.remove(stack.size() - 1);
            Snake bestSnake = null;

            // searches from both ends of the range at once for a middle snake
            if (range.lengthA() >= 1 && range.lengthB() >= 1) {
                // Depth d is searched from each end up to half the combined length, rounded up;
                // e.g. lengths 3 and 4 give 4.
                int maxDepth = (range.lengthA() + range.lengthB() + 1) / 2;
                // Seeding slot k=1 makes the d=0 pass on diagonal 0 start from startA going
                // forward and from endA going backward.
                forward[forwardD + 1] = range.startA;
                reverse[forwardD + 1] = range.endA;

                for (int d = 0; d < maxDepth && bestSnake == null; d++) {
                    // A forward snake is accepted only when the length difference is odd, and a
                    // reverse one only when it is even.
                    boolean isOdd = Math.abs(range.lengthA() - range.lengthB()) % 2 == 1;
                    int deltaD = range.lengthA() - range.lengthB();

                    for (int kSign = -d; kSign <= d && bestSnake == null; kSign += 2) {
                        int startX;
                        int curX;
                        // Either steps from diagonal k-1 with x plus one (a move in A) or from k+1
                        // with x unchanged (a move in B); ties go to k-1.
                        if (kSign != -d && (kSign == d || forward[forwardD + kSign + 1] <= forward[forwardD + kSign - 1])) {
                            startX = forward[forwardD + kSign - 1];
                            curX = startX + 1;
                        } else {
                            startX = forward[forwardD + kSign + 1];
                            curX = startX;
                        }

                        // Diagonal k equals (x - startA) - (y - startB), so y follows from x and
                        // k.
                        int curY = curX - range.startA + range.startB - kSign;
                        // startY is the point before the single step; when x did not change, the
                        // step was in y, so startY is one less.
                        int startY = d != 0 && curX == startX ? curY - 1 : curY;

                        while (curX < range.endA && curY < range.endB && cache.equalsAt(curX, curY)) {
                            curX++;
                            curY++;
                        }

                        // Records the furthest x on this diagonal for the next depth and for the
                        // reverse overlap test.
                        forward[forwardD + kSign] = curX;
                        if (isOdd) {
                            int rev = deltaD - kSign;
                            // The reverse search from depth d-1 on the matching diagonal has
                            // already reached x at or below curX, so the two paths meet and this
                            // snake is the middle one.
                            if (rev >= -d + 1 && rev <= d - 1 && reverse[forwardD + rev] <= curX) {
                                bestSnake = new Snake();
                                bestSnake.x = startX;
                                bestSnake.y = startY;
                                bestSnake.u = curX;
                                bestSnake.v = curY;
                                bestSnake.reverse = false;
                            }
                        }
                    }

                    if (bestSnake == null) {
                        boolean isEven = (range.lengthA() - range.lengthB()) % 2 == 0;
                        deltaD = range.lengthA() - range.lengthB();

                        for (int kSign = -d; kSign <= d && bestSnake == null; kSign += 2) {
                            int startX;
                            int curX;
                            // Mirrors the forward step, moving x one to the left from k-1 or
                            // keeping x from k+1, and taking k-1 when its x is smaller or equal.
                            if (kSign != -d && (kSign == d || reverse[forwardD + kSign + 1] >= reverse[forwardD + kSign - 1])) {
                                startX = reverse[forwardD + kSign - 1];
                                curX = startX - 1;
                            } else {
                                startX = reverse[forwardD + kSign + 1];
                                curX = startX;
                            }

                            // Reverse diagonals are measured from the range end: k = (endA - x) -
                            // (endB - y).
                            int curY = range.endB - (range.endA - curX - kSign);
                            int startY = d != 0 && curX == startX ? curY + 1 : curY;

                            while (curX > range.startA && curY > range.startB && cache.equalsAt(curX - 1, curY - 1)) {
                                curX--;
                                curY--;
                            }

                            reverse[forwardD + kSign] = curX;
                            if (isEven) {
                                int rev = deltaD - kSign;
                                // The forward values for depth d are all present now, so the
                                // overlap test covers the full -d..d span.
                                if (rev >= -d && rev <= d && forward[forwardD + rev] >= curX) {
                                    bestSnake = new Snake();
                                    // A reverse snake stores its lower end in x,y and its start in
                                    // u,v, so x never exceeds u in either direction.
                                    bestSnake.x = curX;
                                    bestSnake.y = curY;
                                    bestSnake.u = startX;
                                    bestSnake.v = startY;
                                    bestSnake.reverse = true;
                                }
                            }
                        }
                    }
                }
            }

            if (bestSnake != null) {
                if (bestSnake.size() > 0) {
                    DiffOp op;
                    // When start and end lie on different diagonals, the snake includes the single
                    // step; a forward snake's matching run begins after that step, and a reverse
                    // snake's step sits at its u,v end, so its run begins at x,y.
                    if (bestSnake.v - bestSnake.y != bestSnake.u - bestSnake.x) {
                        if (bestSnake.reverse) {
                            op = new DiffOp(bestSnake.x, bestSnake.y, bestSnake.size());
                        } else if (bestSnake.v - bestSnake.y > bestSnake.u - bestSnake.x) {
                            op = new DiffOp(bestSnake.x, bestSnake.y + 1, bestSnake.size());
                        } else {
                            op = new DiffOp(bestSnake.x + 1, bestSnake.y, bestSnake.size());
                        }
                    } else {
                        op = new DiffOp(bestSnake.x, bestSnake.y, bestSnake.u - bestSnake.x);
                    }
                    diffOps.add(op);
                }

                DiffRange leftRange;
                // Takes a DiffRange dropped earlier if one is available, otherwise allocates a new
                // one.
                if (reusable.isEmpty()) {
                    leftRange = new DiffRange();
                } else {
                    leftRange = reusable.remove(reusable.size() - 1);
                }

                // The left part ends where the snake starts, and the popped range is narrowed in
                // place to begin where the snake ends.
                leftRange.startA = range.startA;
                leftRange.startB = range.startB;
                leftRange.endA = bestSnake.x;
                leftRange.endB = bestSnake.y;
                stack.add(leftRange);

                range.startA = bestSnake.u;
                range.startB = bestSnake.v;
                stack.add(range);
            } else {
                // A range with no snake, such as one with an empty side, needs no more work and is
                // kept for reuse as a later left part.
                reusable.add(range);
            }
        }

        // Operations come out in stack order rather than position order, so they are sorted before
        // the result is built.
        Collections.sort(diffOps, sharedPool);
        return new DiffResult(cache, diffOps, forward, reverse);
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        // From API 34 the typed lookup goes to SystemCompat; earlier versions return the untyped
        // result only if it is an instance of clazz, otherwise null, which includes an absent key.
        if (Build.VERSION.SDK_INT >= 34) {
            return SystemCompat.getParcelableCompat(bundle, key, clazz);
        }

        Parcelable obj = bundle.getParcelable(key);
        if (clazz.isInstance(obj)) {
            return obj;
        }
        return null;
    }

    /**
     * Must run on the main thread. Outcomes are posted to the main handler as LoadCallbackTask
     * codes: 0 for no state, 1 while loading, 2 for status 2, and 3 for no fallback form.
     */
    // nothing calls it; its body needs the consent SDK's LoadCallback, FormState, InitTask, LoadCallbackTask, held nowhere
    // public static void loadFormForActivity(Activity activity, LoadCallback callback) {
        // ConfigStore store = ConfigStore.get(activity);
        // FormBuilder formBuilder = (FormBuilder) ((Holder) store.formHolder).get();
        // MainThreadUtil.checkMainThread();
        // FormState state = (FormState) ((Holder) ConfigStore.get(activity).stateHolder).get();
        
        // if (state == null) {
            // MainThreadUtil.handler.post(new LoadCallbackTask(callback, 0));
            // return;
        // }

        // if (state.pending.value.get() == null && state.getStatus() != 2) {
            // MainThreadUtil.handler.post(new LoadCallbackTask(callback, 1));
            // if (state.checkStart()) {
                // boolean started;
                // synchronized (state.lock) {
                    // started = state.started;
                // }
                // // started is set before the InitTask is submitted to factoryB, so a later call
                // // that sees it set does not submit again.
                // if (!started) {
                    // synchronized (state.lock) {
                        // state.started = true;
                    // }
                    // ConfigStore configStore = state.configStore;
                    // RequestInfo info = state.requestInfo;
                    // StateCallback stateCb = new StateCallback(state);
                    // MessageDispatcher dispatcher = new MessageDispatcher(2, state);
                    // InitTask task = new InitTask(configStore, activity, info, stateCb, dispatcher, 3);
                    // ((Executor) configStore.factoryB).execute(task);
                    // return;
                // }
            // }
            // state.checkStart();
            // // only acquires and releases the lock
            // synchronized (state.lock) {
            // }
        // } else if (state.getStatus() == 2) {
            // MainThreadUtil.handler.post(new LoadCallbackTask(callback, 2));
        // } else {
            // // A fallback form loads directly, and formBuilder then gets a DispatchTask.
            // FormLauncher launcher = (FormLauncher) formBuilder.fallbackForm.get();
            // if (launcher == null) {
                // MainThreadUtil.handler.post(new LoadCallbackTask(callback, 3));
            // } else {
                // launcher.load(activity, callback);
                // formBuilder.executor.execute(new DispatchTask(10, formBuilder));
            // }
        // }
    // }

    public static LinkedHashMap newLinkedHashMap(int size) {
        // Sizes the map so that size entries fit under the 0.75 load factor: size+1 below 3,
        // size/0.75+1 up to 2^30 and Integer.MAX_VALUE beyond that; e.g. 12 gives 17, and a size
        // of -2 or less gives a negative capacity that LinkedHashMap rejects.
        int capacity;
        if (size < 3) {
            capacity = size + 1;
        } else if (size < 1073741824) {
            capacity = (int) (size / 0.75f + 1.0f);
        } else {
            capacity = Integer.MAX_VALUE;
        }
        return new LinkedHashMap(capacity);
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        // A resource reference is loaded through WindowCompat.loadCachedColorStateList and a
        // nonzero inline color becomes a one-color list; an inline 0 or an unresolved attribute
        // yields null.
        TypedValue value = ThemeUtils.resolveThemeAttribute(context.getTheme(), attr);
        if (value != null) {
            int resId = value.resourceId;
            if (resId != 0) {
                return WindowCompat.loadCachedColorStateList(context, resId);
            }
            int data = value.data;
            if (data != 0) {
                return ColorStateList.valueOf(data);
            }
        }
        return null;
    }

    public static int getIndexInParent(AccessibilityNodeInfo node) {
        // Matches children to the node by equals; returns -1 when there is no parent, no child
        // matches or any call throws.
        try {
            AccessibilityNodeInfo parent = node.getParent();
            if (parent != null) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    AccessibilityNodeInfo child = parent.getChild(i);
                    if (child != null && child.equals(node)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public static List newListWithCapacity(int size) {
        // A size of 0 returns the shared immutable empty list, so callers must not add to the
        // result in that case.
        return size == 0 ? Collections.EMPTY_LIST : new ArrayList(size);
    }

    public static final int hashTree(SerialDescriptor root, SerialDescriptor[] children) {
        // Mixes the root's serial name with the contents of children, then folds in every
        // element's serial name and kind in element order, using the 31-multiplier scheme that
        // List.hashCode uses.
        int hash = 31 * root.getSerialName().hashCode() + Arrays.hashCode(children);
        
        int namesHash = 1;
        // Counting i down from the element count visits indices 0 through count-1 in order; with
        // no elements, both sequence hashes stay 1.
        for (int i = root.getElementsCount(); i > 0; i--) {
            String name = root.getElementDescriptor(root.getElementsCount() - i).getSerialName();
            namesHash = 31 * namesHash + (name == null ? 0 : name.hashCode());
        }
        
        int valuesHash = 1;
        for (int i = root.getElementsCount(); i > 0; i--) {
            SerialKind value = root.getElementDescriptor(root.getElementsCount() - i).getKind();
            valuesHash = 31 * valuesHash + (value == null ? 0 : value.hashCode());
        }
        
        return (hash * 31 + namesHash) * 31 + valuesHash;
    }

    public static boolean hasDuplicates(List list) {
        // Lists under two items cannot repeat; otherwise duplicates exist exactly when the
        // HashSet, going by equals and hashCode, is smaller than the list, e.g. [a, b, a] gives 2
        // against 3.
        if (list.size() < 2) {
            return false;
        }

        HashSet unique = new HashSet();
        unique.addAll(list);
        return list.size() != unique.size();
    }

    // FormEvent is held nowhere and nothing extends UiUtils
    // public abstract int handleEvent(FormEvent event);

    // public abstract void collectKeys(FormEvent event, ConcurrentHashMap.KeySetView keys);
}
