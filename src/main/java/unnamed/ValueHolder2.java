package unnamed;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * kind decides what first and second hold. Each method casts the fields to its own kind's types,
 * so calling a method meant for another kind throws ClassCastException.
 */
// The other roles are kinds that nothing constructs, their interfaces held nowhere (see the kinds below).
// public final class ValueHolder2 implements ValueSupplier, Creator, PackageStatsCallback, TypefaceDispatcher, ActionCallback, Evaluator, EntryPruner, RuleEvaluator, ClipboardProvider, KeyListenerWrapper {
public final class ValueHolder2 implements PackageStatsCallback {
    public final byte kind;
    public Object first;
    public Object second;

    /**
     * Kinds 6, 13 and 27 get a fresh pair of containers. Any other kind opens the per-process
     * store, but only when a current application exists and its process name passes
     * isAppProcessName. Otherwise first is null and recordHeartBeat does nothing.
     */
    public ValueHolder2(byte kind) {
        this.kind = kind;
        switch(kind) {
            case 6: {
                // kind 6's containers: ResultBuffer is held nowhere (its one holder, AbstractEventHandler, never reads them)
//                first = new ResultBuffer(0);
//                second = new ResultBuffer(0);
                return;
            }
            case 13: {
                // kind 13: nothing constructs it; ConcurrentCollections is held nowhere
//                first = ConcurrentCollections.create();
//                second = ConcurrentCollections.create();
                return;
            }
            case 27: {
                first = new TreeMap();
                second = new TreeMap();
                return;
            }
            default: {
                CoreApplication m = CoreApplication.instance;
                CoreApplication m1 = ActivityChecker.getCurrent();
                if (m1 == null) {
                    first = null;
                } else {
                    String s = ProcessUtils.getProcessName(m1);
                    if (ProcessUtils.isAppProcessName(m1, s)) {
                        NamespacedStore r = storeFor(s);
                        first = r;
                        // The process name is written under "ps" only the first time the store is
                        // opened.
                        if (!r.containsKey("ps")) {
                            PreferenceWriter editor = new PreferenceWriter(r);
                            editor.putRaw(s, "ps");
                            editor.sync(true);
                        }
                    } else {
                        first = null;
                    }
                }
                return;
            }
        }
    }

    /**
     * Both fields stay null.
     */
    public ValueHolder2(byte kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 5 keeps a new list and the application context. Any other kind keeps the context as
     * given.
     */
    public ValueHolder2(Context context, byte kind) {
        this.kind = kind;
        switch(kind) {
            case 5: {
                first = new ArrayList();
                second = context.getApplicationContext();
                break;
            }
            default: {
                first = context;
            }
        }
    }

    // kind 2: nothing constructs it; its helper over the EditText (TypeNames here) is held nowhere
//    public ValueHolder2(EditText text) {
//        this.kind = 2;
//        first = text;
//        second = new TypeNames(text);
//    }

    // kind 26: nothing constructs it; AvailabilityNotifyTask is held nowhere
//    public ValueHolder2(AvailabilityNotifyTask task, int count) {
//        this.kind = 26;
//        second = task;
//        first = new AtomicReferenceArray(count);
//    }

    // kind 17: nothing constructs it; its RecyclerView bounds check (LayoutAccessor/LayoutSearch) is library-private, held nowhere
//    public ValueHolder2(LayoutAccessor accessor) {
//        this.kind = 17;
//        first = accessor;
//        LayoutSearch search = new LayoutSearch();
//        search.mode = 0;
//        second = search;
//    }

    // kind 11: nothing constructs it; KeyExtractor and CollectionFactory are held nowhere
//    public ValueHolder2(KeyExtractor extractor) {
//        this.kind = 11;
//        first = extractor;
//        second = CollectionFactory.create();
//    }

    // kind 23: nothing constructs it; MeasurementListener and MeasurementEventForwarder are held nowhere
//    public ValueHolder2(AppMeasurementSdk sdk, MeasurementListener listener) {
//        this.kind = 23;
//        second = listener;
//        sdk.registerOnMeasurementEventListener(new MeasurementEventForwarder(this, (byte) 0));
//        first = new HashSet();
//    }

    // kind 10: nothing constructs it; ComposeValue is held nowhere and haz is a library-private member
//    public ValueHolder2(Flag flag, ComposeValue value) {
//        this.kind = 10;
//        first = flag;
//        second = androidx.compose.runtime.haz.麜(value);
//    }

    public ValueHolder2(IntentExtras2 extras, StartupFlowAction action) {
        this.kind = 12;
        first = action;
        second = new WeakReference(extras);
    }

    // kind 19: nothing constructs it; ManagerState is held nowhere
//    public ValueHolder2(ManagerState manager, String name) {
//        this.kind = 19;
//        second = manager;
//        first = name;
//    }

    public ValueHolder2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Maps each requirement's key to the requirement and keeps list order. A later duplicate key
     * replaces the value but keeps the earlier position. Capacity never drops below 16.
     */
    public ValueHolder2(List items) {
        this.kind = 20;
        first = items;
        Iterable iterable = items;
        int mapCapacity = MathUtils.mapCapacity(ListUtils.sizeHint(iterable, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        Map destination = new LinkedHashMap(mapCapacity);
        for (Object element : iterable) {
            Requirement requirement = (Requirement) element;
            destination.put(requirement.getKey(), element);
        }
        second = destination;
    }

    public static NamespacedStore storeFor(String s) {
        RemoteSettings m = RemoteSettings.instance;
        // Null and empty names both map to the "main" store.
        if (TextUtils.isEmpty(s)) {
            s = "main";
        }
        // The store name is "_" plus the name's String.hashCode as eight uppercase hex digits. For
        // example, "a" (hash 97) gives "_00000061", and a hash of -1 gives "_FFFFFFFF". Names with
        // equal hash codes share one store.
        String storeName = String.format(Locale.US, "%s%08X", new Object[]{"_", s.hashCode()});
        return m.getStore(storeName);
    }

    /**
     * Returns the newest entry of "ihb", else of "hb", else 0. The newest entry is last because
     * recordHeartBeat appends. Nested locks on the class are reentrant.
     */
    public static long lastHeartBeat(NamespacedStore prefs) {
        synchronized(ValueHolder2.class) {
            ArrayList list;
            synchronized(ValueHolder2.class) {
                list = new ArrayList();
                prefs.readLongs("ihb", list);
            }

            // fall back to the regular heart beats when none were stored under "ihb"
            if (list.isEmpty()) {
                synchronized(ValueHolder2.class) {
                    list = new ArrayList();
                    prefs.readLongs("hb", list);
                }
            }

            return list.isEmpty() ? 0L : (Long) list.get(list.size() - 1);
        }
    }

    /**
     * aoc, when not null, holds three parallel arrays of equal length (names, counts and totals),
     * printed as "name:count/total". Each section ends with "$\n", and a null indent prints
     * nothing.
     */
    public static void appendDiagnostics(long lastCreated, Object[] aoc, ArrayList createTimes, String indent, StringBuilder builder) {
        builder.append(indent == null ? "" : indent);
        builder.append("last app created:");
        String formattedTimestamp = ViewUtils.formatTimestamp(lastCreated);
        builder.append(formattedTimestamp);
        builder.append("$\n");
        builder.append(indent == null ? "" : indent);
        builder.append("app created cnt:");
        if(aoc == null) {
            builder.append("none");
        } else {
            String[] names = (String[]) aoc[0];
            int[] counts = (int[]) aoc[1];
            int[] totals = (int[]) aoc[2];

            for(int i = 0; i < names.length; ++i) {
                if (i != 0) {
                    builder.append(", ");
                }

                builder.append(names[i]);
                builder.append(':');
                builder.append(counts[i]);
                builder.append('/');
                builder.append(totals[i]);
            }
        }

        builder.append("$\n");
        builder.append(indent == null ? "" : indent);
        builder.append("last 3 heart beats(");
        builder.append(10L);
        builder.append("m):");
        if(createTimes.isEmpty()) {
            builder.append("none");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MMdd_HH:mm:ss", Locale.US);
            int shown = 0;

            // newest first, each with the minutes elapsed since the previous one
            for(int itr = createTimes.size() - 1; itr >= 0 && shown < 3; --itr, ++shown) {
                Long theTime = (Long)createTimes.get(itr);
                // The oldest stored time has no predecessor and shows 0. For times of 60000 ms and
                // 150000 ms, the newer one shows 90000 / 60000 = "1.50m".
                long interval = itr >= 1 ? theTime.longValue() - ((Long) createTimes.get(itr - 1)).longValue() : 0L;

                if (shown != 0) {
                    builder.append(", ");
                }

                String formatted = format.format(theTime);
                builder.append(formatted);
                builder.append('/');
                formatted = String.format(Locale.US, "%.2fm", Float.valueOf(interval / 60000.0F));
                builder.append(formatted);
            }
        }

        builder.append("$\n");
    }

    /**
     * Counts one launch (cnt_) or one heart beat (hbc_) for the local calendar day of
     * timeinMillis. It then commits the caller's editor together with anything already put in it.
     */
    public static void updateDailyCount(NamespacedStore pref, PreferenceWriter editor, long timeinMillis, boolean newLaunchOrHeartBeat) {
        ArrayList dateList = new ArrayList();
        pref.readStrings("date", dateList);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String currentDate = dateFormat.format(Long.valueOf(timeinMillis));
        boolean fixDate = false;
        if(!dateList.contains(currentDate)) {
            dateList.add(currentDate);
            fixDate = true;
        }

        String cntKey = newLaunchOrHeartBeat ? "cnt_" : "hbc_";
        String dailyCountKey = StringUtils.concat(cntKey, currentDate);
        editor.putInt(pref.getInt(0, dailyCountKey) + 1, dailyCountKey);
        // keep at most 14 days of counters
        if(dateList.size() > 14) {
            // yyyyMMdd strings sort in date order, so index 0 is the oldest day. Only one date is
            // added per call, so dropping one brings the list back to 14.
            Collections.sort(dateList);
            String oldestDate = (String) dateList.remove(0);
            editor.putNull(new StringBuilder(cntKey).append(oldestDate).toString());
            editor.putNull(StringUtils.concat(newLaunchOrHeartBeat ? "hbc_" : "cnt_", oldestDate));
            fixDate = true;
        }

        // The date list is rewritten only when a date was added or dropped.
        if(fixDate) {
            editor.putList("date", dateList);
        }

        editor.sync(true);
    }

    public static boolean isExcluded(Requirement requirement, Context context, Set blocked) {
        return requirement.isInstalled(context) || blocked.contains(requirement.getKey());
    }

    /**
     * Hashes the data string into a 16-byte digest and hands it to the counter's sink. Changing
     * any multiplier, shift, rotation or the byte order changes every digest.
     */
    // the hash kind: nothing constructs it; HashAccumulator and Digest are held nowhere
//    @Override
//    public final Object get() {
//        LongCounter counter = (LongCounter) this.first;
//        String data = (String) this.second;
//        int defaultValue = StartupDefaults.DEFAULT;
//        int seed = Constants.SEED;
//        HashAccumulator accumulator = new HashAccumulator().append(data.getBytes());
//        ByteBuffer dataBuffer = (ByteBuffer) accumulator.buffer;
//        // A zero byte is hashed after the data bytes. If fewer than 8 bytes of room remain
//        // afterwards, flush is called first.
//        dataBuffer.put((byte) 0);
//        if (dataBuffer.remaining() < 8) {
//            accumulator.flush();
//        }
//
//        HashAccumulator hasher = accumulator.append("".getBytes());
//        hasher.flush();
//        ByteBuffer tail = (ByteBuffer) hasher.buffer;
//        tail.flip();
//        // A tail of 1 to 15 bytes is mixed in here. An empty tail skips this block, and a longer
//        // one reports an error and yields null.
//        if (tail.remaining() > 0) {
//            int length = hasher.length;
//            hasher.length = tail.remaining() + length;
//            int remaining = tail.remaining();
//            long k1 = 0L;
//            long k2 = 0L;
//            // gather the remaining tail bytes into two little-endian words
//            switch (remaining) {
//                // The cases fall through on purpose: a tail of N bytes enters at case N and
//                // collects every lower byte. Bytes 8 to 14 go to k2, then k1 takes bytes 0 to 7
//                // with getLong from position 0. Tails of 1 to 7 bytes fill only k1.
//                case 15:
//                    k2 ^= (long) (tail.get(14) & 0xff) << 48;
//                case 14:
//                    k2 ^= (long) (tail.get(13) & 0xff) << 40;
//                case 13:
//                    k2 ^= (long) (tail.get(12) & 0xff) << 32;
//                case 12:
//                    k2 ^= (long) (tail.get(11) & 0xff) << 24;
//                case 11:
//                    k2 ^= (long) (tail.get(10) & 0xff) << 16;
//                case 10:
//                    k2 ^= (long) (tail.get(9) & 0xff) << 8;
//                case 9:
//                    k2 ^= (long) (tail.get(8) & 0xff);
//                case 8:
//                    k1 = tail.getLong();
//                    break;
//                case 7:
//                    k1 ^= (long) (tail.get(6) & 0xff) << 48;
//                case 6:
//                    k1 ^= (long) (tail.get(5) & 0xff) << 40;
//                case 5:
//                    k1 ^= (long) (tail.get(4) & 0xff) << 32;
//                case 4:
//                    k1 ^= (long) (tail.get(3) & 0xff) << 24;
//                case 3:
//                    k1 ^= (long) (tail.get(2) & 0xff) << 16;
//                case 2:
//                    k1 ^= (long) (tail.get(1) & 0xff) << 8;
//                case 1:
//                    k1 ^= (long) (tail.get(0) & 0xff);
//                    break;
//                default:
//                    ErrorReporter.fail("Should never get here.");
//                    return null;
//            }
//            hasher.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
//            hasher.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
//            // Moving the position to the limit marks the tail as consumed.
//            tail.position(tail.limit());
//        }
//
//        long h1 = hasher.h1;
//        long totalLength = hasher.length;
//        // The total length is folded into both halves, so inputs that differ only by trailing zero
//        // bytes still hash differently.
//        long h2 = hasher.h2 ^ totalLength;
//        long sum = (h1 ^ totalLength) + h2;
//        long sum2 = h2 + sum;
//        long mixed1 = (sum ^ sum >>> 33) * -49064778989728563L;
//        long scrambled1 = (mixed1 ^ mixed1 >>> 33) * -4265267296055464877L;
//        long mixed2 = (sum2 ^ sum2 >>> 33) * -49064778989728563L;
//        long scrambled2 = (mixed2 ^ mixed2 >>> 33) * -4265267296055464877L;
//        long finalH2 = scrambled2 ^ scrambled2 >>> 33;
//        // h1 is assigned first and its new value feeds h2, so swapping the order changes the
//        // result.
//        hasher.h2 = finalH2 + (hasher.h1 = (scrambled1 ^ scrambled1 >>> 33) + finalH2);
//        // The digest is h1 followed by h2, each as eight little-endian bytes.
//        byte[] hashBytes = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(hasher.h1).putLong(hasher.h2)
//                .array();
//        byte[] copy = hashBytes.clone();
//        return ((Digest) counter.sink).fromBytes(copy);
//    }

    // kind 2's input connection: nothing constructs kind 2 with it; EditorInputConnection is held nowhere
//    public final EditorInputConnection EditorInputConnection(InputConnection ic, EditorInfo outAttrs) {
//        TypeNames tf = (TypeNames)this.second;
//        // Null stays null, and an EditorInputConnection is returned as it is, so it is never
//        // wrapped twice.
//        if (ic == null) {
//            return null;
//        } else if (ic instanceof EditorInputConnection) {
//            return (EditorInputConnection) ic;
//        } else {
//            EditText editText = (EditText)tf.editText;
//            return new EditorInputConnection(outAttrs, ic, editText);
//        }
//    }

    /**
     * Scans children from start toward end, excluding end, in either direction. The first child
     * that meets fullyVisible is returned at once. Otherwise the last child that meets
     * partiallyVisible is returned, or null. A mode of 0 skips that test.
     */
    // kind 17: nothing constructs it; LayoutSearch/LayoutAccessor are held nowhere
//    public final View findChildView(int start, int end, int fullyVisible, int partiallyVisible) {
//        LayoutSearch callback = (LayoutSearch)this.second;
//        LayoutAccessor accessor = (LayoutAccessor)this.first;
//        int parentStart = accessor.getStartBound();
//        int parentEnd = accessor.getEndBound();
//        int step = end > start ? 1 : -1;
//        View result = null;
//
//        for(int i = start; i != end; i += step) {
//            View child = accessor.getChildAt(i);
//            int viewStart = accessor.getViewStart(child);
//            int viewEnd = accessor.getViewEnd(child);
//            // The shared search object is overwritten for each child and keeps the last mode after
//            // the call.
//            callback.parentStart = parentStart;
//            callback.parentEnd = parentEnd;
//            callback.viewStart = viewStart;
//            callback.viewEnd = viewEnd;
//            if (fullyVisible != 0) {
//                callback.mode = fullyVisible;
//                if (callback.matchesMode()) {
//                    return child;
//                }
//            }
//
//            if (partiallyVisible != 0) {
//                callback.mode = partiallyVisible;
//                if (callback.matchesMode()) {
//                    result = child;
//                }
//            }
//
//        }
//
//        return result;
//    }

    // the typeface kind: nothing constructs it; TypefaceResult, TaskQueue, ConsentTracker, TypefaceTask and ResultTask are held nowhere
//    public final void dispatchTypefaceResult(TypefaceResult result) {
//        TaskQueue dispatcher = (TaskQueue)this.second;
//        ConsentTracker self = (ConsentTracker)this.first;
//        int code = result.status;
//        // Status 0 carries a typeface. Any other status is passed on as the code. Both results run
//        // through the queue.
//        if(code == 0) {
//            Typeface obj = result.typeface;
//
//            TypefaceTask r1 = new TypefaceTask(self, obj, (byte)3);
//            dispatcher.execute(r1);
//        } else {
//            ResultTask r0 = new ResultTask(self, code, (byte)1);
//            dispatcher.execute(r0);
//        }
//    }

    // the rule-set kind: nothing constructs it; RuleSet and EvalValue are held nowhere
//    @Override
//    public final RuleSet evaluate(EvalValue arg) {
//        RuleSet ruleSet = ((RuleSet)this.first).create();
//        String name = (String)this.second;
//        ruleSet.addRule(name, arg);
//        ((HashMap)ruleSet.rules).put(name, Boolean.TRUE);
//        return ruleSet;
//    }

    // kind 22 and the view-model kind: nothing constructs them; Dependency, DatabaseHolder, ViewModelHolder, ApplicationHolder, Settings and AppViewModel are held nowhere
//    @Override
//    public final Object create() {
//        switch(this.kind) {
//            case 22 : {
//                Dependency dependency = (Dependency) ((Provider) this.first).create();
//                Handler mainLooper = MainThread.handler;
//                // The main-thread handler must be non-null before the holder is built.
//                AppUtils.checkProvidesNotNull(mainLooper);
//                Config config = ((DatabaseHolder) this.second).create();
//                return new ViewModelHolder(dependency, mainLooper, config);
//            }
//            default: {
//                Application application = (Application)((ApplicationHolder)this.first).application;
//                Settings settings = (Settings)((Provider)this.second).create();
//                return new AppViewModel(application, settings);
//            }
//        }
//    }

    // the name-registry kind: nothing constructs it; NameRegistry is held nowhere
//    public final Object lookupByName(Object obj, ReflectedCallable lambda) {
//        String name = (String) this.second;
//        return ((NameRegistry)this.first).lookup(name);
//    }

    // the entry-pruning kind: nothing constructs it; Singletons, EntryTable, LinkedEntries and KeyExtractor are held nowhere
//    @Override
//    public final void pruneEntries(EntryTable table) {
//        Singletons counts = (Singletons) this.second;
//        counts.reset();
//        LinkedEntries entries = (LinkedEntries) table.entries;
//        Object[] elements = entries.elements;
//        long[] metadata = entries.metadata;
//
//        int next;
//        // walk the linked entries; the next index is packed into bits 31..61 of the metadata
//        for(int itr = entries.head; itr != Integer.MAX_VALUE; itr = next) {
//            // The next index is read before the entry can be removed, so removing the current
//            // entry does not end the walk early. Integer.MAX_VALUE marks the end of the chain.
//            next = (int) (metadata[itr] >> 31 & 0x7fffffffL);
//            Object entry = elements[itr];
//            Object key = ((KeyExtractor) this.first).extract(entry);
//
//            // At most seven entries per key survive, in chain order. The eighth and every later
//            // entry with the same key is removed, because its count stays at 7. Counts are cleared
//            // at the start of each call.
//            int count = counts.countOf(0, key);
//            if(count == 7) {
//                table.remove(entry);
//            } else {
//                counts.put(count + 1, key);
//            }
//        }
//    }

    // kind 27: nothing constructs it; RuleContext, NodeList, Rule, EvalValue, ResultValue codes and ResultCodes are held nowhere
//    public final void evaluateRules(RuleSet ruleSet, LongCounter counter) {
//        RuleContext context = new RuleContext(counter);
//        TreeMap rules = (TreeMap) this.first;
//        // Rules run in ascending key order because the map is a TreeMap.
//        for (Integer key : (Set<Integer>) rules.keySet()) {
//            // The snapshot has to be taken before the rule runs, because the rule may change the
//            // states it would be rolled back to.
//            NodeList saved = ((NodeList) counter.states).clone();
//            EvalValue result = ((Rule) rules.get(key)).evaluate(ruleSet, Collections.singletonList(context));
//            int code;
//            if (result instanceof ResultValue) {
//                code = ResultCodes.resultCode(((ResultValue) result).code);
//            } else {
//                code = -1;
//            }
//            // Code 2, and any result that is not a ResultValue (code -1), fall through to the
//            // rollback. All other codes keep the rule's changes.
//            if (code != 2 && code != -1) {
//                continue;
//            }
//            // roll back the states changed by this rule
//            counter.states = saved;
//        }
//
//        TreeMap finalRules = (TreeMap) this.second;
//        // Final rules run after all rollbacks, with no snapshot, and their result codes are not
//        // used.
//        for (Integer key : (Set<Integer>) finalRules.keySet()) {
//            EvalValue result = ((Rule) finalRules.get(key)).evaluate(ruleSet, Collections.singletonList(context));
//            if (result instanceof ResultValue) {
//                ResultCodes.resultCode(((ResultValue) result).code);
//            }
//        }
//    }

    // the edit-command kind: nothing constructs it; TextRange, EditCommand, EditingBuffer, AnnotatedString, ZipFlow and ListPopper are held nowhere
//    public final TextFieldValue applyEditCommands(List commands) {
//        TextRange newSelection = null;
//        EditCommand command = null;
//        try {
//            // Commands run in list order on the shared buffer. If one throws, the earlier ones
//            // stay applied. The rethrown message lists the buffer length, the composition, the
//            // selection and the commands.
//            int size = ((Collection) commands).size();
//            for (int i = 0; i < size; i++) {
//                command = (EditCommand) commands.get(i);
//                command.apply((EditingBuffer) this.second);
//            }
//        } catch (Exception e) {
//            StringBuilder prefixBuilder = new StringBuilder();
//            int editorBufferLength = ((EditingBuffer) this.second).buffer.length();
//            TextRange composition = ((EditingBuffer) this.second).getComposition();
//            EditingBuffer editingBuffer = (EditingBuffer) this.second;
//            String selectionString = TextRange.rangeToString(AlertBuilder.packRange(editingBuffer.selectionStart, editingBuffer.selectionEnd));
//            prefixBuilder.append("Error while applying EditCommand batch to buffer (length=" + editorBufferLength + ", composition=" + composition + ", selection=" + selectionString + "):");
//            prefixBuilder.append('\n');
//            ListPopper.appendList((List) commands, prefixBuilder, new ZipFlow(command, this, (byte) 4), 60);
//            throw new RuntimeException(prefixBuilder.toString(), e);
//        }
//
//        EditingBuffer editingBuffer = (EditingBuffer) this.second;
//        AnnotatedString text = new AnnotatedString(editingBuffer.buffer.toString());
//        EditingBuffer updatedBuffer = (EditingBuffer) this.second;
//        long selection = AlertBuilder.packRange(updatedBuffer.selectionStart, updatedBuffer.selectionEnd);
//        TextRange currentSelection = new TextRange(selection);
//
//        if (!TextRange.isUnspecified(((TextFieldValue) this.first).selection)) {
//            newSelection = currentSelection;
//        }
//
//        long selectionStart = newSelection != null ? newSelection.packed : AlertBuilder.packRange(TextRange.getStart(selection), TextRange.getEnd(selection));
//        TextFieldValue value = new TextFieldValue(text, selectionStart, ((EditingBuffer) this.second).getComposition());
//        // The result replaces first, and its selection is checked by the next call.
//        this.first = value;
//        return value;
//    }

    /**
     * Fetched on first use and cached in second.
     */
    public final ClipboardManager getClipboardManager() {
        ClipboardManager client = (ClipboardManager)this.second;
        if (client == null) {
            client = (ClipboardManager)((Context)this.first).getSystemService(Context.CLIPBOARD_SERVICE);
            this.second = client;
        }

        return client;
    }

    // the element-index kind: nothing constructs it; ArrayBuffer, RangeUtils and Cache's keyed get/remove are held nowhere
//    public final void filterElements(ElementKey key) {
//        Cache index = (Cache) this.first;
//        Cache cache = (Cache) this.second;
//        Object element = cache.get(key);
//        if (element != null) {
//            if (element instanceof ArrayBuffer) {
//                ArrayBuffer arr = (ArrayBuffer) element;
//                Object[] buffer = arr.elements;
//                int size = arr.size;
//                for(int i = 0; i < size; i++) {
//                    if (buffer[i] != null) {
//                        ExceptionUtils.fail();
//                        return;
//                    }
//                    UnaryFunction predicate = new DispatchFunction(key, (byte) 6);
//                    Object value = index.get(null);
//                    if (value != null) {
//                        if (value instanceof ArrayBuffer) {
//                            ArrayBuffer m = (ArrayBuffer) value;
//                            int mSize = m.size;
//                            Object[] mElements = m.elements;
//                            IntRange it = RangeUtils.range(0, mSize);
//                            int itr = it.start;
//                            int last = it.end;
//                            int removeIndex = 0;
//                            // compact the array, dropping the elements the predicate matches
//                            if (itr <= last) {
//                                while (true) {
//                                    mElements[itr - removeIndex] = mElements[itr];
//                                    if ((Boolean) predicate.invoke(mElements[itr])) {
//                                        removeIndex = removeIndex + 1;
//                                    }
//                                    if (itr == last) {
//                                        break;
//                                    }
//                                    itr = itr + 1;
//                                }
//                            }
//
//                            Arrays.fill(mElements, mSize - removeIndex, mSize, null);
//
//                            m.size = m.size - removeIndex;
//                            // A buffer that should shrink is removed. A buffer with a single
//                            // element left is replaced by that element.
//                            if (m.shouldShrink()) {
//                                index.remove(null);
//                            }
//
//                            if (m.size == 1) {
//                                index.put(null, m.firstElement());
//                            }
//                        } else if ((Boolean) predicate.invoke(value)) {
//                            index.remove(null);
//                        }
//                    }
//                }
//            } else {
//                ExceptionUtils.fail();
//            }
//        }
//    }

    @Override
    public final void onFailure(int codeInt) {
        ((PackageStatsCallback) this.first).onFailure(codeInt);
    }

    /**
     * Counts down once per progress report, after the callback has run.
     */
    @Override
    public final void onProgress(int progress, int maxProgress) {
        ((PackageStatsCallback) this.first).onProgress(progress, maxProgress);
        ((CountDownLatch) this.second).countDown();
    }

    // kind 11: nothing constructs it; KeyExtractor and Values are held nowhere
//    @Override
//    public final boolean areEqualByKey(Object first, Object second) {
//        KeyExtractor tf = (KeyExtractor)this.first;
//        return Values.equals(tf.extract(first), tf.extract(second));
//    }

    /**
     * Number listeners, existing SafeKeyListener instances and null come back unchanged. Any other
     * listener is wrapped once.
     */
    // the key-listener kind: nothing constructs it; SafeKeyListener (the emoji key listener) is library-private, held nowhere
//    public final KeyListener wrapKeyListener(KeyListener keyListener) {
//        if (!(keyListener instanceof NumberKeyListener)) {
//            if (keyListener instanceof SafeKeyListener) {
//                return keyListener;
//            }
//            if (keyListener == null) {
//                return null;
//            }
//            if (keyListener instanceof NumberKeyListener) {
//                return keyListener;
//            }
//            return new SafeKeyListener(keyListener);
//        }
//        return keyListener;
//    }

    /**
     * This fills one slot lazily without a lock. compareAndSet lets only one thread install an
     * entry, and a thread that loses the race drops its own entry and returns the winner's. The
     * index must be below the count given to the kind 26 constructor.
     */
    // kind 26: nothing constructs it; AvailabilityNotifyTask and UnavailableDex are held nowhere
//    public final CacheEntry getOrCreateEntry(long fast, String slow, int slow2) {
//        AtomicReferenceArray cache = (AtomicReferenceArray) this.first;
//        CacheEntry created = (CacheEntry) cache.get(slow2);
//        if (created == null) {
//            TaskExecutor executor = (TaskExecutor) ((AvailabilityNotifyTask) this.second).executor;
//            UnavailableDex newEntry = new UnavailableDex(slow, executor, fast);
//            do {
//                if (cache.compareAndSet(slow2, null, newEntry)) {
//                    return newEntry;
//                }
//            } while (cache.get(slow2) == null);
//            return (CacheEntry) cache.get(slow2);
//        } else {
//            return created;
//        }
//    }

    @Override
    public final void onStatsReady(PackageStats stats, boolean succeeded) {
        ((PackageStatsCallback)this.first).onStatsReady(stats, succeeded);
    }

    /**
     * Returns the first required item in list order that is neither installed nor blocked, or
     * null.
     */
    public final Requirement findFirstRequired(Context context, Set blocked) {
        Iterator itr = ((Iterable)((List)this.first)).iterator();
        while (itr.hasNext()) {
            Requirement other = (Requirement) itr.next();
            if (other.isRequired() && !isExcluded(other, context, blocked)) {
                return other;
            }
        }
        return null;
    }

    /**
     * Does nothing when the store could not be opened. Removing one entry is enough because only
     * one is added per call. The "hb" list is saved by the commit inside updateDailyCount.
     */
    public final synchronized void recordHeartBeat(long timestamp) {
        NamespacedStore document = (NamespacedStore) this.first;
        if (document == null) {
            return;
        }
        ArrayList list = new ArrayList();
        document.readLongs("hb", list);
        list.add(Long.valueOf(timestamp));
        // keep only the latest 24 heart beats
        if (list.size() > 24) {
            list.remove(0);
        }
        NamespacedStore prefs = (NamespacedStore) this.first;
        PreferenceWriter editor = new PreferenceWriter(prefs);
        editor.putList("hb", list);
        updateDailyCount((NamespacedStore) this.first, editor, timestamp, false);
    }

    public final void refreshSession(boolean networkAvailable) {
        // The extras are held weakly. Once they are collected, the flow simply proceeds.
        IntentExtras2 extras = (IntentExtras2) ((WeakReference) this.second).get();
        if (extras != null) {
            if (networkAvailable) {
                String tag = IntentExtras2.TAG;
                extras.getSession().refresh();
            }
            // A started but unfinished session is refreshed and finished with 1 instead of
            // proceeding. With the network available, this refreshes twice in one call.
            // SessionState (whether the start window's session was started and not finished) is held nowhere
//            if (SessionState.isStarted(extras) && !SessionState.isFinished(extras)) {
//                String tag = IntentExtras2.TAG;
//                extras.getSession().refresh();
//                extras.finishFlow(1);
//                return;
//            }
        }
        ((StartupFlowAction) this.first).proceed();
    }

    /**
     * This follows the same slot-filling rule as getOrCreateEntry.
     */
    // kind 26: nothing constructs it; AvailabilityNotifyTask and FixedValue are held nowhere
//    public final CacheEntry getOrCreateNamed(String oldVal, int someInt, String name) {
//        AtomicReferenceArray cache = (AtomicReferenceArray) this.first;
//        CacheEntry created = (CacheEntry) cache.get(someInt);
//        if (created == null) {
//            TaskExecutor executor = (TaskExecutor) ((AvailabilityNotifyTask) this.second).executor;
//            FixedValue newEntry = new FixedValue(oldVal, executor, name);
//            do {
//                if (cache.compareAndSet(someInt, null, newEntry)) {
//                    return newEntry;
//                }
//            } while (cache.get(someInt) == null);
//            return (CacheEntry) cache.get(someInt);
//        } else {
//            return created;
//        }
//    }

    /**
     * Returns true for an empty list. It returns false exactly when findFirstRequired would return
     * non-null.
     */
    public final boolean allRequiredPresent(Context context, Set blocked) {
        Iterable items = (Iterable) (List)this.first;
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            for (Object item : items) {
                Requirement requirement = (Requirement) item;
                if (requirement.isRequired() && !isExcluded(requirement, context, blocked)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the same shared search object with a fixed mode, which overwrites whatever
     * findChildView left in it.
     */
    // kind 17: nothing constructs it; LayoutSearch/LayoutAccessor are held nowhere
//    public final boolean isFullyVisible(View child) {
//        LayoutSearch search = (LayoutSearch)this.second;
//        LayoutAccessor accessor = (LayoutAccessor)this.first;
//        int parentStart = accessor.getStartBound();
//        int parentEnd = accessor.getEndBound();
//        int viewStart = accessor.getViewStart(child);
//        int viewEnd = accessor.getViewEnd(child);
//
//        search.parentStart = parentStart;
//        search.parentEnd = parentEnd;
//        search.viewStart = viewStart;
//        search.viewEnd = viewEnd;
//        search.mode = 24579;
//        return search.matchesMode();
//    }

    // the action-state kind: nothing constructs it; its callback role (isActive/getListFor) and ListPopper are held nowhere
//    @Override
//    public final boolean isActive() {
//        return ((ActionCallback)this.first).isActive();
//    }

//    @Override
//    public final List getListFor(Integer key) {
//        // The base list is always requested with null, and key only selects the merged children. A
//        // negative limit returns the base list unchanged.
//        List list = ((ActionCallback) this.first).getListFor(null);
//        ActionState state = (ActionState)this.second;
//        int limit = state.limit;
//        if (limit < 0) {
//            return list;
//        }
//        return ListPopper.mergeLists((Collection) AppUtils.collectChildren(state, key, limit, state.findChild(state.offset, limit)), (Iterable) list);
//    }

    /**
     * Does nothing when the state already matches. Otherwise every listener registered with this
     * exact callback instance is removed, on enable and disable alike. Sync starts only on enable.
     */
    // kind 2's sync switch: nothing constructs it; SyncController, InitCallback, SetIterator, RegisteredListener and FeatureFlags' listener set are held nowhere
//    public final void setSyncEnabled(boolean enabled) {
//        SyncController controller = (SyncController)((TypeNames)this.second).settings;
//        if(controller.enabled != enabled) {
//            if(controller.initCallback != null) {
//                FeatureFlags provider = FeatureFlags.getInstance();
//                InitCallback callback = (InitCallback)controller.initCallback;
//                StringSet listeners = provider.listeners;
//                Hashing.checkNotNull(callback, "initCallback cannot be null");
//                ReentrantReadWriteLock lock = provider.lock;
//                lock.writeLock().lock();
//
//                try {
//                    // Matches are collected first and removed afterwards so the set does not
//                    // change while it is iterated.
//                    ArrayList matching = new ArrayList();
//                    SetIterator iterator = new SetIterator(listeners);
//
//                    while(iterator.hasNext()) {
//                        RegisteredListener listener = (RegisteredListener) iterator.next();
//                        if(listener.callback == callback) {
//                            matching.add(listener);
//                        }
//                    }
//
//                    int size = matching.size();
//                    int idx = 0;
//                    while(idx < size) {
//                        Object item = matching.get(idx);
//                        idx = idx + 1;
//                        listeners.remove((RegisteredListener) item);
//                    }
//                } finally {
//                    lock.writeLock().unlock();
//                }
//            }
//
//            controller.enabled = enabled;
//            if (enabled) {
//                SyncController.start(controller.key, FeatureFlags.getInstance().getFlags());
//            }
//        }
//    }

    // kind 10: nothing constructs it; ComposeValue and ComposeState are held nowhere
//    public final ComposeValue getLazyValue(){
//        MutableState state = (MutableState)this.second;
//        return (ComposeValue) ((ComposeState)state).getValue();
//    }

    /**
     * This follows the same slot-filling rule as getOrCreateEntry. The entry is built before the
     * slot is claimed, so it may be built and then dropped.
     */
    // kind 26: nothing constructs it; AvailabilityNotifyTask and ProxyEntry are held nowhere
//    public final CacheEntry getOrCreateWithFlag(int someInt, String name, boolean flag) {
//        AtomicReferenceArray cache = (AtomicReferenceArray) this.first;
//        CacheEntry created = (CacheEntry) cache.get(someInt);
//        if (created == null) {
//            ProxyEntry newEntry = ((AvailabilityNotifyTask) this.second).createEntry(name, flag);
//            do {
//                if (cache.compareAndSet(someInt, null, newEntry)) {
//                    return newEntry;
//                }
//            } while (cache.get(someInt) == null);
//            return (CacheEntry) cache.get(someInt);
//        } else {
//            return created;
//        }
//    }

    // kind 2's attributes: nothing constructs it; its styleable and setSyncEnabled (above) are held nowhere
//    public final void readStyledAttributes(AttributeSet set, int defStyleAttr) {
//        TypedArray array = ((EditText)this.first).getContext().obtainStyledAttributes(set, StyleableIds.styleable, defStyleAttr, 0);
//
//        boolean enabled;
//        try {
//            // Attribute 14 defaults to true when it is absent. The array is recycled before the
//            // setting is applied.
//            if(array.hasValue(14)) {
//                enabled = array.getBoolean(14, true);
//            } else {
//                enabled = true;
//            }
//        } finally {
//            array.recycle();
//        }
//
//        this.setSyncEnabled(enabled);
//    }
}
