package unnamed;

// ads SDK type (obfuscated), served by no library: createWithDefaults below keeps its lines as comments
// import ads_mobile_sdk.g9;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.work.Data;
import androidx.work.Logger;

import com.lorsaza.gphone.app2sd.setup.BaseSetupFragment;
import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.gms.common.Feature;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

/**
 * Mostly static helpers; the one abstract member is handle. The static fields hold process-wide
 * state for the crash guard and the cached user-unlock check.
 */
public abstract class UtilityHelpers {
    public static final Feature commitToConfigurationV2Feature;
    public static final Feature registerFlagUpdateListenerFeature;
    public static final Feature getStorageInfoFeature;
    public static final Feature[] allFeatures;
    public static TypedHolder2 crashReporter;
    public static final int[] typeCodes;
    public static boolean initialized;
    // SizePool (kind 12) is held nowhere in the tree and nothing reads defaultSpec
    // public static final SizePool defaultSpec;
    public static boolean crashing;
    public static volatile boolean userUnlocked;
    // VersionCompat and its four kinds (set in initialize) are held nowhere in the tree
    // public static VersionCompat versionCompat;
    public static UserManager userManager;
    public abstract Object handle(GetTopicsRequest2 request, Continuation continuation);

    /**
     * Reads a WorkData blob in either of two layouts, picked by its first two bytes: a Java object
     * stream, or the typed layout that serialize writes.
     */
    public static Data deserialize(final byte[] buffer) {
        // Same 10240-byte ceiling that serialize enforces, so any blob serialize accepts also
        // loads here.
        if (buffer.length > 10240) {
            ProtoSerializationAdapter.throwIllegalState("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        }
        // A zero-length buffer maps to WorkData.EMPTY. serialize returns a zero-length array when
        // writing fails, so a failed write reads back as empty data.
        if (buffer.length == 0) {
            return Data.EMPTY;
        }
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        try {
            final ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            final byte[] magicNumBuffer = new byte[2];
            // A one-byte buffer leaves the second byte 0, so it takes the typed branch, and
            // readShort then hits end of stream (an IOException).
            bais.read(magicNumBuffer);
            // 0xACED starts a Java object serialization stream
            final boolean isJavaDeserialize =
                magicNumBuffer[0] == (byte)0xac && magicNumBuffer[1] == (byte)0xed;
            // ByteArrayInputStream.reset returns to the mark, which is offset 0 because no mark
            // was set. Each reader then sees the header bytes again.
            bais.reset();
            if (isJavaDeserialize) {
                final ObjectInputStream ois = new ObjectInputStream(bais);
                try {
                    // Object-stream layout: an int count, then a UTF key followed by its object
                    // for each entry.
                    final int size = ois.readInt();
                    for (int i = 0;; i++) {
                        if (i >= size) {
                            break;
                        }
                        String key = ois.readUTF();
                        Object value = ois.readObject();
                        values.put(key, value);
                    }
                } catch (final Throwable a) {
                    ActivityChecks.closeFinally(ois, a);
                    throw a;
                }
                ois.close();
            } else {
                final DataInputStream dais = new DataInputStream(bais);
                try {
                    // Header is a short magic and a short version. Both must match what serialize
                    // writes (-21521 and 1).
                    final short magic = dais.readShort();
                    if (magic == -21521) {
                        final short version = dais.readShort();
                        if (version != 1) {
                            NoSuchElements.throwIllegalState(StringHelper.concat(version, "Unsupported version number: "));
                        }
                    } else {
                        NoSuchElements.throwIllegalState(StringHelper.concat(magic, "Magic number doesn't match: "));
                    }
                    // In this layout each entry is a type byte, then the value, then the key. The
                    // key comes last, which is the reverse of the object-stream order and matches
                    // writeValue.
                    int size2 = dais.readInt();
                    for (int j = 0; j < size2; ++j) {
                        byte valueType = dais.readByte();
                        Object value = readValue(dais, valueType);
                        String key = dais.readUTF();
                        values.put(key, value);
                    }
                } catch (final Throwable a2) {
                    ActivityChecks.closeFinally(dais, a2);
                    throw a2;
                }
                dais.close();
            }
        }
        catch (final IOException e) {
            final String level = Logger.tagWithPrefix("Data");
            Logger.get().error(level, "Error in Data#fromByteArray: ", e);
        }
        catch (final ClassNotFoundException e2) {
            final String level = Logger.tagWithPrefix("Data");
            Logger.get().error(level, "Error in Data#fromByteArray: ", e2);
        }
        return new Data(values);
    }

    /**
     * Content reads as position/total followed by the app name, for example "3/10 (App)". Id 103
     * must match cancelProgressNotification.
     */
    public static void showProgressNotification(final FragmentActivity activity, final String title, final int position, final int total) {
        final Locale us = Locale.US;
        final Random random = RandomHolder.RANDOM;
        final String string = position + "/" + total + " (" + MainApplication.getInstance().getAppName() + ")";
        showRunJobNotification(activity, 103, title, string, position, total);
    }

    /**
     * Never returns. Setting crashing first makes reportCrash return early on any later call. Each
     * throwable escaping Looper.loop is screened, and then the loop restarts.
     */
    public static void keepLooperAlive() {
        UtilityHelpers.crashing = true;
        if (UtilityHelpers.crashReporter != null) {
            try {
                // DelayedAction (kind 2) is held nowhere in the tree: nothing is posted
                // MiscUtils.postDelayed(new DelayedAction(2), 1000L);
            }
            catch (final Throwable t) {}
        }
        // keeps the main looper running after an uncaught exception
        while (true) {
            try {
                Looper.loop();
            }
            catch (final Throwable t) {
                reportChoreographerCrash(t);
            }
        }
    }

    public static void showBatchDoneNotification(final BaseAdWindow activity) {
        final int prefVersion = BatchTaskPrefsWnd.currentMode;
        final SharedPreferences prefs = activity.getSharedPreferences(PreferenceHelper.getPrefsName(activity), Context.MODE_PRIVATE);
        // Posts only when the user turned the option on and notifications are permitted. Errors
        // from notify are ignored.
        if (prefs.getBoolean("batch_task_done_noty", false) && NotificationHelper.canNotify(activity)) {
            final Random random = RandomHolder.RANDOM;
            final Class<?> rd = MainApplication.getInstance().mainActivityClass;
            Class<?> target = rd;
            if (rd == null) {
                target = null;
            }
            final Intent data = new Intent((Context)activity, (Class)target);
            data.setData(Uri.parse(data.toUri(1)));
            final PendingIntent pi = PendingIntentHelper.getActivity(activity, data, PendingIntent.FLAG_UPDATE_CURRENT);
            final String channel = ChannelIds.getChannelId(activity, "batch_task_done");
            final NotifyBuilder nb = new NotifyBuilder(activity, channel);
            nb.color = FontUtils.getSecondaryTextColor((Context)activity);
            nb.notification.icon = 2131231046;
            nb.contentTitle = NotifyBuilder.limitLength(activity.getString(2131886783));
            nb.contentText = NotifyBuilder.limitLength(MainApplication.getInstance().getAppName());
            nb.priority = 1;
            nb.setFlag(16);
            nb.setFlag(8);
            nb.contentIntent = pi;
            final Notification n = nb.build();
            final Uri sound = BatchTaskPrefsWnd.getDoneNotyRingtone();
            if (sound == null) {
                final Notification notification = n;
                // Clears bit 0 of defaults, Notification.DEFAULT_SOUND, so the system default
                // sound does not play when no sound was picked.
                notification.defaults &= 0xFFFFFFFE;
                final Notification notification2 = n;
                notification2.sound = null;
                n.audioAttributes = null;
            }
            else {
                final Notification notification3 = n;
                notification3.sound = sound;
            }
            try {
                final NotificationManager nm = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.notify(108, n);
            }
            catch (final Exception e) {}
        }
    }

    /**
     * Writes the typed layout that deserialize reads: magic, version 1, entry count, then one
     * writeValue record per entry, in map order.
     */
    public static byte[] serialize(final Data data) {
        final Map<String, Object> values = data.getKeyValueMap();
        byte[] array;
        try {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final DataOutputStream daos = new DataOutputStream(baos);
            try {
                // These two bytes must never be 0xAC 0xED, or deserialize would hand this output
                // to ObjectInputStream.
                daos.writeShort(-21521);
                daos.writeShort(1);
                daos.writeInt(values.size());
                for (final Map.Entry<String, Object> entry : values.entrySet()) {
                    final Object value = entry.getValue();
                    writeValue(daos, entry.getKey(), value);
                }
                daos.flush();
                // The size is checked only after everything is written and flushed. The
                // IllegalStateException is not an IOException, so it escapes this method instead
                // of becoming an empty result.
                if (daos.size() > 10240) {
                    throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
                }
                array = baos.toByteArray();
            }
            catch (final Throwable a) {
                ActivityChecks.closeFinally(daos, a);
                throw a;
            }
            daos.close();
            return array;
        }
        catch (final IOException e) {
            final String level = Logger.tagWithPrefix("Data");
            Logger.get();
            return new byte[0];
        }
    }

    /**
     * 0, 1 and 2 map to top, center and bottom. Any other value throws.
     */
    public static final LayoutProto.VerticalAlignment toVerticalAlignment(final int alignment) {
        LayoutProto.VerticalAlignment result;
        if (alignment == 0) {
            result = LayoutProto.VerticalAlignment.TOP;
        }
        else if (alignment == 1) {
            result = LayoutProto.VerticalAlignment.CENTER_VERTICALLY;
        }
        else if (alignment == 2) {
            result = LayoutProto.VerticalAlignment.BOTTOM;
        }
        else {
            // ValueErrors and VerticalAlignmentText are held nowhere in the tree
            // ValueErrors.throwUnknown(VerticalAlignmentText.describe(alignment), "unknown vertical alignment ");
            ProtoSerializationAdapter.throwIllegalState("unknown vertical alignment " + alignment);
            result = null;
        }
        return result;
    }

    /**
     * getClass is called only to throw NullPointerException on a null comparator or collection. A
     * SortedSet with a null comparator uses natural ordering, so NaturalOrdering.INSTANCE stands
     * in for it. Any other unsorted collection gives false.
     */
    public static boolean hasSameComparator(final Comparator<?> comparator, final Collection<?> collection) {
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            final Comparator<?> comparator2 = ((SortedSet<?>)collection).comparator();
            return comparator.equals((comparator2 == null) ? Ordering.natural() : comparator2);
        }
        if (collection instanceof SortedIterable) {
            return comparator.equals(((SortedIterable)collection).comparator());
        }
        return false;
    }

    /**
     * Forwards a throwable to the crash reporter's handler only when Choreographer.doFrame is
     * among the frames nearest the bottom of the stack. Any other throwable is dropped here.
     */
    public static void reportChoreographerCrash(final Throwable th) {
        if (th != null && UtilityHelpers.crashReporter != null) {
            final StackTraceElement[] st = th.getStackTrace();
            if (st != null) {
                // only the 20 outermost frames are checked
                for (int i = st.length - 1; i > -1; --i) {
                    // With 50 frames, i runs from 49 down to 30, then stops at 29 because 50 - 29
                    // = 21.
                    if (st.length - i > 20) {
                        break;
                    }
                    final StackTraceElement e = st[i];
                    if ("android.view.Choreographer".equals(e.getClassName()) && "Choreographer.java".equals(e.getFileName()) && "doFrame".equals(e.getMethodName())) {
                        final TypedHolder2 crashReporter = UtilityHelpers.crashReporter;
                        try {
                            synchronized (TypedHolder2.class) {
                                final Thread.UncaughtExceptionHandler value = (Thread.UncaughtExceptionHandler)crashReporter.value;
                                if (value != null) {
                                    // The main thread is reported as the failing thread, whichever
                                    // thread is running this code.
                                    value.uncaughtException(Looper.getMainLooper().getThread(), th);
                                }
                            }
                        }
                        catch (final Throwable t) {}
                        return;
                    }
                }
            }
        }
    }

    /**
     * Runs call on executor at once if the user is unlocked. Otherwise it waits for USER_UNLOCKED
     * and returns a result that completes with the call's future.
     */
    public static ListenableFuture runAfterUserUnlock(final Context context, final Callable call, final Executor executor) {
        final MessageDispatcher dispatcher = new MessageDispatcher(4, call);
        if (isUserUnlocked(context)) {
            final CallableFuture f = new CallableFuture();
            f.task = new CallableTask(f, dispatcher);
            executor.execute(f);
            return f;
        }
        final SettableResult s = new SettableResult();
        // This flag is shared with the receiver and the cleanup task. Claiming it with
        // compareAndSet lets this thread run the call only if nothing else has claimed it first.
        final AtomicBoolean received = new AtomicBoolean();
        final UnlockReceiver receiver = new UnlockReceiver(received, context, s, dispatcher, executor);
        context.registerReceiver(receiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
        // the user may have been unlocked while the receiver was being registered
        if (isUserUnlocked(context) && received.compareAndSet(false, true)) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is no
                // longer registered, which is expected if it already ran.
                context.unregisterReceiver(receiver);
            }
            catch (final IllegalArgumentException ex) {}
            final CallableFuture f2 = new CallableFuture();
            f2.task = new CallableTask(f2, dispatcher);
            executor.execute(f2);
            s.setFuture(f2);
            return s;
        }
        // ReceiverCleanupTask (kind 7) is held nowhere in the tree: no cleanup listener is added
        // s.addListener(new ReceiverCleanupTask(s, received, context, receiver, 7, false), MoreExecutors.directExecutor());
        return s;
    }

    /**
     * Once unlock has been seen it is cached in the volatile flag, and this method never clears
     * it. The flag is checked again under the class lock so only one caller queries UserManager.
     */
    public static boolean isUserUnlocked(final Context context) {
        if (UtilityHelpers.userUnlocked) {
            return true;
        }
        synchronized (UtilityHelpers.class) {
            if (UtilityHelpers.userUnlocked) {
                return true;
            }
            boolean unlocked;
            int i = 1;
            // At most two attempts. A NullPointerException from UserManager drops the cached
            // manager and fetches it again. After two failures the result is false and nothing is
            // cached.
            while (true) {
                unlocked = false;
                if (i <= 2) {
                    if (UtilityHelpers.userManager == null) {
                        UtilityHelpers.userManager = context.getSystemService(UserManager.class);
                    }
                    final UserManager um = UtilityHelpers.userManager;
                    // With no UserManager service the user is treated as unlocked.
                    if (um == null) {
                        unlocked = true;
                        break;
                    }
                    try {
                        // A user that is not running also counts as unlocked, so callers do not
                        // wait on a broadcast that cannot arrive.
                        if (um.isUserUnlocked() || !um.isUserRunning(android.os.Process.myUserHandle())) {
                            unlocked = true;
                        }
                    }
                    catch (final NullPointerException sometimesUserManagerIsNull) {
                        UtilityHelpers.userManager = null;
                        ++i;
                        continue;
                    }
                }
                // The manager is only needed until unlock is seen, so the reference is released
                // then.
                if (unlocked) {
                    UtilityHelpers.userManager = null;
                }
                break;
            }
            if (unlocked) {
                UtilityHelpers.userUnlocked = true;
            }
            return unlocked;
        }
    }

    /**
     * Type codes must stay in step with writeValue: 0 is null, 1 to 7 are Boolean, Byte, Integer,
     * Long, Float, Double and String, and 8 to 14 are arrays of the same seven types.
     */
    public static final Serializable readValue(final DataInputStream dais, final byte valueType) throws IOException {
        Serializable v;
        if (valueType == 0) {
            v = null;
        }
        else if (valueType == 1) {
            v = dais.readBoolean();
        }
        else if (valueType == 2) {
            v = dais.readByte();
        }
        else if (valueType == 3) {
            v = dais.readInt();
        }
        else if (valueType == 4) {
            v = dais.readLong();
        }
        else if (valueType == 5) {
            v = dais.readFloat();
        }
        else if (valueType == 6) {
            v = dais.readDouble();
        }
        else if (valueType == 7) {
            v = dais.readUTF();
        }
        else if (valueType == 8) {
            // Array counts come from the stream unchecked. A negative count throws
            // NegativeArraySizeException, which deserialize does not catch.
            final int n = dais.readInt();
            final Boolean[] array = new Boolean[n];
            for (int i = 0; i < n; i++) {
                array[i] = dais.readBoolean();
            }
            v = array;
        }
        else if (valueType == 9) {
            final int n2 = dais.readInt();
            final Byte[] array2 = new Byte[n2];
            for (int j = 0; j < n2; j++) {
                array2[j] = dais.readByte();
            }
            v = array2;
        }
        else if (valueType == 10) {
            final int n3 = dais.readInt();
            final Integer[] array3 = new Integer[n3];
            for (int k = 0; k < n3; k++) {
                array3[k] = dais.readInt();
            }
            v = array3;
        }
        else if (valueType == 11) {
            final int n4 = dais.readInt();
            final Long[] array4 = new Long[n4];
            for (int l = 0; l < n4; l++) {
                array4[l] = dais.readLong();
            }
            v = array4;
        }
        else if (valueType == 12) {
            final int n5 = dais.readInt();
            final Float[] array5 = new Float[n5];
            for (int n6 = 0; n6 < n5; n6++) {
                array5[n6] = dais.readFloat();
            }
            v = array5;
        }
        else if (valueType == 13) {
            final int n7 = dais.readInt();
            final Double[] array6 = new Double[n7];
            for (int n8 = 0; n8 < n7; n8++) {
                array6[n8] = dais.readDouble();
            }
            v = array6;
        }
        else {
            if (valueType != 14) {
                ProtoSerializationAdapter.throwIllegalState(StringHelper.concat(valueType, "Unsupported type "));
                return null;
            }
            // String arrays return straight from this branch, so a null element, stored as the
            // marker string, comes back as null.
            final int n9 = dais.readInt();
            final String[] array7 = new String[n9];
            for (int n10 = 0; n10 < n9; n10++) {
                String s = dais.readUTF();
                // marker written in place of null strings
                if (MiscUtils.areEqual(s, "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) {
                    s = null;
                }
                array7[n10] = s;
            }
            return array7;
        }
        return v;
    }

    /**
     * Used for both width and height. On SDK 31 and above the dimension is not resolved, and
     * anything except an expand dimension is reported as WRAP. Below 31 it is resolved first, and
     * only the four known kinds are accepted.
     */
    // glance's own layout-proto code (served by the glance library): its dimension types are held nowhere in the tree and nothing calls it
//     public static final DimensionTypeProto resolveWidth(final DimensionValue dim, final Context context) {
//         if (Build.VERSION.SDK_INT >= 31) {
//             if (!(dim instanceof ExpandDimension)) {
//                 return DimensionTypeProto.WRAP;
//             }
//         }
//         else {
//             final DimensionValue resolved = DimensionResolver.resolve(dim, context);
//             if (resolved instanceof ExactDimension) {
//                 return DimensionTypeProto.EXACT;
//             }
//             if (resolved instanceof WrapDimension) {
//                 return DimensionTypeProto.WRAP;
//             }
//             if (resolved instanceof FillDimension) {
//                 return DimensionTypeProto.FILL;
//             }
//             if (!(resolved instanceof ExpandDimension)) {
//                 ProtoSerializationAdapter.throwIllegalState("After resolution, no other type should be present");
//                 return null;
//             }
//         }
//         return DimensionTypeProto.EXPAND;
//     }

    public static final ViewDelegate createModifier(final androidx.fragment.app.Fragment scope, final int key) {
        return FragmentViews.bind(scope, key);
    }

    public static final ViewDelegate createTypedModifier(final DialogFragment scope, final int key) {
        return new ViewDelegate(new DialogViews(key));
    }

    /**
     * The remote invalidation flow is merged in only when a multi-instance client exists.
     * Otherwise only the local table changes are watched.
     */
    // room's invalidation-flow code: its tracker and flow types are held nowhere in the tree and nothing calls it
//     public static final MappingFlow createValueFlow(final FlowSource source, final String[] keys, final ValueMapper transform) {
//         final TableTracker tracker = source.tracker;
//         RemoteInvalidationFlow remoteFlow = null;
//         final String[] copy = Arrays.copyOf(keys, keys.length);
//         final ConfigLoader registry = tracker.registry;
//         final Pair2 resolved = registry.resolveTables(copy);
//         final String[] first = (String[])resolved.first;
//         final int[] second = (int[])resolved.second;
//         final TableChangeSource changeSource = new TableChangeSource(registry, second, first, null, 17);
//         ValueFlow flow = new CallbackFlow(3, changeSource);
//         final MultiInstanceClient programState = tracker.multiInstanceClient;
//         if (programState != null) {
//             final SharedInvalidations invalidations = programState.invalidations;
//             remoteFlow = new RemoteInvalidationFlow(8, invalidations, first);
//         }
//         if (remoteFlow != null) {
//             final ValueFlow[] elements = new ValueFlow[] { flow, remoteFlow };
//             final int capacity = FlowDefaults.DEFAULT_CONCURRENCY;
//             final FlowArraySource flows = new FlowArraySource(0, elements);
//             flow = new MergedChannelFlow(flows, EmptyContext.INSTANCE, -2, 1, 1);
//         }
//         final ValueFlow buffered = FlowBuffers.buffer(flow, -1);
//         return new MappingFlow(buffered, source, transform);
//     }

    /**
     * Cancels the notification posted by showProgressNotification. Errors are ignored.
     */
    public static void cancelProgressNotification(final FragmentActivity activity) {
        try {
            final NotificationManager nm = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(103);
        }
        catch (final Exception e) {}
    }

    /**
     * Appends the JVM descriptor for the type: int[][] gives "[[I" and String gives
     * "Ljava/lang/String;".
     */
    public static final void appendTypeDescriptor(StringBuilder ret, Class<?> javaType) throws IOException {
        while (javaType.isArray()) {
            ret.append((CharSequence)"[");
            javaType = javaType.getComponentType();
        }
        if (javaType.equals(Void.TYPE)) {
            ret.append((CharSequence)"V");
        }
        else if (javaType.equals(Integer.TYPE)) {
            ret.append((CharSequence)"I");
        }
        else if (javaType.equals(Long.TYPE)) {
            ret.append((CharSequence)"J");
        }
        else if (javaType.equals(Short.TYPE)) {
            ret.append((CharSequence)"S");
        }
        else if (javaType.equals(Byte.TYPE)) {
            ret.append((CharSequence)"B");
        }
        else if (javaType.equals(Boolean.TYPE)) {
            ret.append((CharSequence)"Z");
        }
        else if (javaType.equals(Character.TYPE)) {
            ret.append((CharSequence)"C");
        }
        else if (javaType.equals(Float.TYPE)) {
            ret.append((CharSequence)"F");
        }
        else if (javaType.equals(Double.TYPE)) {
            ret.append((CharSequence)"D");
        }
        else {
            ret.append((CharSequence)"L");
            ret.append((CharSequence)javaType.getName().replace('.', '/'));
            ret.append((CharSequence)";");
        }
    }

    public static final String buildAppWidgetLayoutKey(final int layoutId) {
        return StringHelper.concat(layoutId, "appWidgetLayout-");
    }

    /**
     * Does nothing without a reporter or when the looper is already being kept alive. The throw
     * after keepLooperAlive is never reached, because that method does not return.
     */
    public static void reportCrash(final Throwable th) {
        if (UtilityHelpers.crashReporter == null || UtilityHelpers.crashing) {
            return;
        }
        final Thread thread = Looper.getMainLooper().getThread();
        try {
            // MainHook is held nowhere in the tree, so the crash is not passed on
            // if (MainHook.hasInstance()) {
            //     ContextUtils.getInstance().notifyCrash(thread, th);
            // }
        }
        catch (final Throwable t2) {}
        keepLooperAlive();
        throw null;
    }

    /**
     * Reflection on ActivityThread.mH and Handler.mCallback. Any callback already set on that
     * handler is overwritten.
     */
    public static void hookMainHandler() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // installs a callback on ActivityThread's main handler
        final Class<?> classActivityThread = Class.forName("android.app.ActivityThread");
        final Object objectActivityThread = classActivityThread.getDeclaredMethod("currentActivityThread")
            .invoke((Object)null, new Object[0]);
        final Field fieldMainHandler = classActivityThread.getDeclaredField("mH");
        fieldMainHandler.setAccessible(true);
        final Handler mainHandler = (Handler)fieldMainHandler.get(objectActivityThread);
        final Field fieldHandlerCallback = Handler.class.getDeclaredField("mCallback");
        fieldHandlerCallback.setAccessible(true);
        // MainHandlerCallback (kind 0) is held nowhere in the tree: no callback is installed
        // fieldHandlerCallback.set(mainHandler, new MainHandlerCallback(0, mainHandler));
    }

    /**
     * Record layout: a type byte, the payload, and then the key as UTF. The key is written last
     * for every type except an unsupported one.
     */
    public static final void writeValue(final DataOutputStream daos, final String key, final Object value) throws IOException {
        if (value == null) {
            daos.writeByte(0);
        }
        else if (value instanceof Boolean) {
            daos.writeByte(1);
            daos.writeBoolean(((Boolean)value).booleanValue());
        }
        else if (value instanceof Byte) {
            daos.writeByte(2);
            daos.writeByte(((Number)value).byteValue());
        }
        else if (value instanceof Integer) {
            daos.writeByte(3);
            daos.writeInt(((Number)value).intValue());
        }
        else if (value instanceof Long) {
            daos.writeByte(4);
            daos.writeLong(((Number)value).longValue());
        }
        else if (value instanceof Float) {
            daos.writeByte(5);
            daos.writeFloat(((Number)value).floatValue());
        }
        else if (value instanceof Double) {
            daos.writeByte(6);
            daos.writeDouble(((Number)value).doubleValue());
        }
        else if (value instanceof String) {
            daos.writeByte(7);
            daos.writeUTF((String)value);
        }
        else {
            if (!(value instanceof Object[])) {
                NoSuchElements.throwUnsupported(ClassRefs.of(value.getClass()).getQualifiedName(), "Unsupported value type ");
                return;
            }
            final Object[] array = (Object[])value;
            final KClass<?> type = ClassRefs.of(array.getClass());
            int valueType;
            if (type.equals(ClassRefs.of(Boolean[].class))) {
                valueType = 8;
            }
            else if (type.equals(ClassRefs.of(Byte[].class))) {
                valueType = 9;
            }
            else if (type.equals(ClassRefs.of(Integer[].class))) {
                valueType = 10;
            }
            else if (type.equals(ClassRefs.of(Long[].class))) {
                valueType = 11;
            }
            else if (type.equals(ClassRefs.of(Float[].class))) {
                valueType = 12;
            }
            else if (type.equals(ClassRefs.of(Double[].class))) {
                valueType = 13;
            }
            else {
                if (!type.equals(ClassRefs.of(String[].class))) {
                    NoSuchElements.throwUnsupported(ClassRefs.of(array.getClass()).getSimpleName(), "Unsupported value type ");
                    return;
                }
                valueType = 14;
            }
            daos.writeByte(valueType);
            // Null elements in Boolean, Byte, Integer, Long, Float and Double arrays are written
            // as false, 0 or 0.0. After a round trip they come back as those values, not null.
            // String arrays are the only arrays that keep nulls.
            daos.writeInt(array.length);
            for (final Object element : array) {
                if (valueType == 8) {
                    final Boolean e = (element instanceof Boolean) ? ((Boolean)element) : null;
                    boolean b;
                    if (e == null) {
                        b = false;
                    }
                    else {
                        b = e;
                    }
                    daos.writeBoolean(b);
                }
                else if (valueType == 9) {
                    final Byte e2 = (element instanceof Byte) ? ((Byte)element) : null;
                    int intValue;
                    if (e2 == null) {
                        intValue = 0;
                    }
                    else {
                        intValue = e2;
                    }
                    daos.writeByte(intValue);
                }
                else if (valueType == 10) {
                    final Integer e3 = (element instanceof Integer) ? ((Integer)element) : null;
                    int intValue2;
                    if (e3 == null) {
                        intValue2 = 0;
                    }
                    else {
                        intValue2 = (int)e3;
                    }
                    daos.writeInt(intValue2);
                }
                else if (valueType == 11) {
                    final Long e4 = (element instanceof Long) ? ((Long)element) : null;
                    long longValue;
                    if (e4 == null) {
                        longValue = 0L;
                    }
                    else {
                        longValue = e4;
                    }
                    daos.writeLong(longValue);
                }
                else if (valueType == 12) {
                    final Float e5 = (element instanceof Float) ? ((Float)element) : null;
                    float floatValue;
                    if (e5 == null) {
                        floatValue = 0.0f;
                    }
                    else {
                        floatValue = e5;
                    }
                    daos.writeFloat(floatValue);
                }
                else if (valueType == 13) {
                    final Double e6 = (element instanceof Double) ? ((Double)element) : null;
                    double doubleValue;
                    if (e6 == null) {
                        doubleValue = 0.0;
                    }
                    else {
                        doubleValue = (double)e6;
                    }
                    daos.writeDouble(doubleValue);
                }
                else if (valueType == 14) {
                    final String e7 = (element instanceof String) ? ((String)element) : null;
                    String utf;
                    if (e7 == null) {
                        utf = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                    }
                    else {
                        utf = e7;
                    }
                    daos.writeUTF(utf);
                }
            }
        }
        daos.writeUTF(key);
    }

    public static void showRunJobNotification(final Context context, final int notyId, final String title, final String content, final int progress, final int progressMax) {
        if (NotificationHelper.canNotify(context)) {
            final Random random = RandomHolder.RANDOM;
            final Class<?> rd = MainApplication.getInstance().mainActivityClass;
            Class<?> target = rd;
            if (rd == null) {
                target = null;
            }
            final Intent data = new Intent(context, (Class)target);
            data.setData(Uri.parse(data.toUri(1)));
            final PendingIntent pi = PendingIntentHelper.getActivity(context, data, PendingIntent.FLAG_UPDATE_CURRENT);
            final String channel = ChannelIds.getChannelId(context, "bl_run_job");
            final NotifyBuilder nb = new NotifyBuilder(context, channel);
            nb.color = FontUtils.getSecondaryTextColor(context);
            nb.notification.icon = 2131231047;
            nb.contentTitle = NotifyBuilder.limitLength(title);
            nb.contentText = NotifyBuilder.limitLength(content);
            nb.progressMax = progressMax;
            nb.progress = progress;
            nb.setFlag(2);
            nb.priority = 2;
            nb.contentIntent = pi;
            final NotifyBuilder builder = nb;
            // A when of 0 is set for every run-job notification, and notify errors are ignored.
            builder.notification.when = 0L;
            try {
                final NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.notify(notyId, builder.build());
            }
            catch (final Exception ex) {}
        }
    }

    /**
     * Builds the proto tree recursively. ListItemElement and LazyListItemElement both map to
     * LIST_ITEM, and an unknown element type throws.
     */
    // glance's own layout-proto code (served by the glance library): its element types are held nowhere in the tree and nothing calls it
//     public static final LayoutNodeProto buildElementProto(final Context context, final LayoutElement element) {
//         final LayoutNodeBuilder proto = LayoutNodeProto.newBuilder();
//         LayoutTypeProto type;
//         if (element instanceof BoxElement) {
//             type = LayoutTypeProto.BOX;
//         }
//         else if (element instanceof RowElement) {
//             type = SelectionUtils.isSelectableGroup(((RowElement)element).selection) ? LayoutTypeProto.RADIO_ROW : LayoutTypeProto.ROW;
//         }
//         else if (element instanceof ColumnElement) {
//             type = SelectionUtils.isSelectableGroup(((ColumnElement)element).selection) ? LayoutTypeProto.RADIO_COLUMN : LayoutTypeProto.COLUMN;
//         }
//         else if (element instanceof TextElement) {
//             type = LayoutTypeProto.TEXT;
//         }
//         else if (!(element instanceof ListItemElement)) {
//             if (element instanceof LazyColumnElement) {
//                 type = LayoutTypeProto.LAZY_COLUMN;
//             }
//             else if (element instanceof SpacerElement) {
//                 type = LayoutTypeProto.SPACER;
//             }
//             else if (element instanceof ImageElement) {
//                 type = LayoutTypeProto.IMAGE;
//             }
//             else if (element instanceof LazyGridElement) {
//                 type = LayoutTypeProto.LAZY_VERTICAL_GRID;
//             }
//             else if (element instanceof LazyListItemElement) {
//                 type = LayoutTypeProto.LIST_ITEM;
//             }
//             else if (element instanceof RemoteViewsRootElement) {
//                 type = LayoutTypeProto.REMOTE_VIEWS_ROOT;
//             }
//             else {
//                 if (!(element instanceof SizeBoxElement)) {
//                     NoSuchElements.throwUnsupported(element.getClass().getCanonicalName(), "Unknown element type ");
//                     return null;
//                 }
//                 type = LayoutTypeProto.SIZE_BOX;
//             }
//         }
//         else {
//             type = LayoutTypeProto.LIST_ITEM;
//         }
//         // copyOnWrite must run before each direct write to instance, as with protobuf-lite
//         // builders. Otherwise the write could land on a shared message.
//         proto.copyOnWrite();
//         LayoutNodeProto.setType((LayoutNodeProto)proto.instance, type);
//         final ComplexWidthValue widthModifier = (ComplexWidthValue)element.getModifier().foldIn(null, ModifierFinders.WIDTH);
//         DimensionValue width;
//         // Without a width modifier the width is treated as wrap. Height falls back the same way
//         // below.
//         if (widthModifier != null) {
//             width = widthModifier.value;
//         }
//         else {
//             width = WrapDimension.INSTANCE;
//         }
//         final DimensionTypeProto widthProp = resolveWidth(width, context);
//         proto.copyOnWrite();
//         LayoutNodeProto.setWidth((LayoutNodeProto)proto.instance, widthProp);
//         final ComplexHeightValue heightModifier = (ComplexHeightValue)element.getModifier().foldIn(null, ModifierFinders.HEIGHT);
//         DimensionValue height;
//         if (heightModifier != null) {
//             height = heightModifier.value;
//         }
//         else {
//             height = WrapDimension.INSTANCE;
//         }
//         final DimensionTypeProto heightProp = resolveWidth(height, context);
//         proto.copyOnWrite();
//         LayoutNodeProto.setHeight((LayoutNodeProto)proto.instance, heightProp);
//         final Object clickableModifier = element.getModifier().foldIn(null, ModifierFinders.ACTION);
//         final boolean hasClickAction = clickableModifier != null;
//         proto.copyOnWrite();
//         LayoutNodeProto.setHasAction((LayoutNodeProto)proto.instance, hasClickAction);
//         final Object backgroundModifier = element.getModifier().foldIn(null, ModifierFinders.BACKGROUND);
//         if (backgroundModifier != null) {
//             proto.copyOnWrite();
//             LayoutNodeProto.setIsBackground((LayoutNodeProto)proto.instance);
//         }
//         if (element instanceof ImageElement) {
//             final ImageElement image = (ImageElement)element;
//             final ContentScaleProto fit;
//             final int contentScale = image.contentScale;
//             // Content scale codes are not in enum order: 1 is FIT, 0 is CROP, 2 is FILL_BOUNDS.
//             // Any other code throws.
//             if (contentScale == 1) {
//                 fit = ContentScaleProto.FIT;
//             }
//             else if (contentScale == 0) {
//                 fit = ContentScaleProto.CROP;
//             }
//             else {
//                 if (contentScale != 2) {
//                     ValueErrors.throwUnknown(ContentScaleText.describe(image.contentScale), "Unknown content scale ");
//                     return null;
//                 }
//                 fit = ContentScaleProto.FILL_BOUNDS;
//             }
//             final ContentScaleProto scale = fit;
//             proto.copyOnWrite();
//             LayoutNodeProto.setImageScale((LayoutNodeProto)proto.instance, scale);
//             final boolean a = !ImageChecks.isDecorative(image);
//             proto.copyOnWrite();
//             LayoutNodeProto.setHasImageDescription((LayoutNodeProto)proto.instance, a);
//             final boolean b = image.colorFilter != null;
//             proto.copyOnWrite();
//             LayoutNodeProto.setHasImageColorFilter((LayoutNodeProto)proto.instance, b);
//             final boolean b2 = image.alpha != null;
//             proto.copyOnWrite();
//             LayoutNodeProto.setHasImageAlpha((LayoutNodeProto)proto.instance, b2);
//         }
//         else if (element instanceof ColumnElement) {
//             final HorizontalAlignmentProto alignment = toHorizontalAlignment(((ColumnElement)element).horizontalAlignment);
//             proto.copyOnWrite();
//             LayoutNodeProto.setHorizontalAlignment((LayoutNodeProto)proto.instance, alignment);
//         }
//         else {
//             if (element instanceof RowElement) {
//                 final VerticalAlignmentProto alignment = toVerticalAlignment(((RowElement)element).verticalAlignment);
//                 proto.copyOnWrite();
//                 LayoutNodeProto.setVerticalAlignment((LayoutNodeProto)proto.instance, alignment);
//             }
//             else if (element instanceof BoxElement) {
//                 final BoxElement box = (BoxElement)element;
//                 final HorizontalAlignmentProto horizontal = toHorizontalAlignment(box.alignment.horizontal);
//                 proto.copyOnWrite();
//                 LayoutNodeProto.setHorizontalAlignment((LayoutNodeProto)proto.instance, horizontal);
//                 final VerticalAlignmentProto vertical = toVerticalAlignment(box.alignment.vertical);
//                 proto.copyOnWrite();
//                 LayoutNodeProto.setVerticalAlignment((LayoutNodeProto)proto.instance, vertical);
//             }
//             else if (element instanceof LazyColumnElement) {
//                 final HorizontalAlignmentProto alignment = toHorizontalAlignment(((LazyColumnElement)element).horizontalAlignment);
//                 proto.copyOnWrite();
//                 LayoutNodeProto.setHorizontalAlignment((LayoutNodeProto)proto.instance, alignment);
//             }
//         }
//         // Children of a LazyColumnElement are left out of the tree.
//         if (element instanceof ContainerElement && !(element instanceof LazyColumnElement)) {
//             final ArrayList children = ((ContainerElement)element).children;
//             final ArrayList childProtos = new ArrayList<>(CollectionUtils.sizeOrDefault(children, 10));
//             for (final Object child : children) {
//                 childProtos.add(buildElementProto(context, (LayoutElement)child));
//             }
//             proto.copyOnWrite();
//             LayoutNodeProto.addAllChildren((LayoutNodeProto)proto.instance, childProtos);
//         }
//         return (LayoutNodeProto)proto.build();
//     }

    /**
     * Only runs when sharedElement is non-null. The shared-transition argument is set before the
     * name checks, so it stays set even when a check fails.
     */
    public static void addSharedElement(final FragmentTransaction tx, final View sharedElement, final String name, final BaseSetupFragment f) {
        if (sharedElement != null) {
            if (f.getArguments() == null) {
                f.setArguments(new Bundle());
            }
            f.requireArguments().putBoolean(BaseSetupFragment.STATE_KEY, true);
            tx.setReorderingAllowed(true);
            // TransitionSupport and ViewAnimatorRegistry are held nowhere in the tree
            // final TransitionImpl transitionImpl = TransitionSupport.IMPL;
            // final WeakHashMap animators = ViewAnimatorRegistry.animators;
            final String transitionName = sharedElement.getTransitionName();
            if (transitionName != null) {
                // Source and target name lists are parallel and are created together. On the first
                // addition the lists are new, so the duplicate checks only apply from the second
                // addition on.
                // the transaction's name lists are package-private: its public addSharedElement makes the same checks and adds
                // if (tx.mSharedElementSourceNames == null) {
                    // tx.mSharedElementSourceNames = new ArrayList<String>();
                    // tx.mSharedElementTargetNames = new ArrayList<String>();
                // }
                // else if (tx.mSharedElementTargetNames.contains(name)) {
                    // ArgumentChecks.fail(StringUtils2.concat("A shared element with the target name '", name, "' has already been added to the transaction."));
                    // return;
                // }
                // else if (tx.mSharedElementSourceNames.contains(transitionName)) {
                    // ArgumentChecks.fail(StringUtils2.concat("A shared element with the source name '", transitionName, "' has already been added to the transaction."));
                    // return;
                // }
                // tx.mSharedElementSourceNames.add(transitionName);
                // tx.mSharedElementTargetNames.add(name);
                tx.addSharedElement(sharedElement, name);
                return;
            }
            ArgumentChecks.fail("Unique transitionNames are required for all sharedElements");
        }
    }

    /**
     * 0, 1 and 2 map to start, center and end. Any other value throws.
     */
    public static final LayoutProto.HorizontalAlignment toHorizontalAlignment(final int alignment) {
        LayoutProto.HorizontalAlignment result;
        if (alignment == 0) {
            result = LayoutProto.HorizontalAlignment.START;
        }
        else if (alignment == 1) {
            result = LayoutProto.HorizontalAlignment.CENTER_HORIZONTALLY;
        }
        else if (alignment == 2) {
            result = LayoutProto.HorizontalAlignment.END;
        }
        else {
            // ValueErrors and HorizontalAlignmentText are held nowhere in the tree
            // ValueErrors.throwUnknown(HorizontalAlignmentText.describe(alignment), "unknown horizontal alignment ");
            ProtoSerializationAdapter.throwIllegalState("unknown horizontal alignment " + alignment);
            result = null;
        }
        return result;
    }

    /**
     * Returns null only when the view is attached, VISIBLE and not fully transparent. Only the
     * view's own state is checked, not its parents'.
     */
    public static String getInvisibilityReason(final View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        switch (view.getVisibility()) {
            case View.GONE:
                return "viewGone";
            case View.INVISIBLE:
                return "viewInvisible";
            case View.VISIBLE:
                if (view.getAlpha() == 0.0f) {
                    return "viewAlphaZero";
                }
                return null;
            default:
                return "viewNotVisible";
        }
    }

    /**
     * Runs its body at most once. initialized is set before the hook is attempted, so a failed
     * hook is not retried.
     */
    public static void initialize(final TypedHolder2 crashReporterParam) {
        if (DarkApiCheck.isAvailable() && !UtilityHelpers.initialized) {
            UtilityHelpers.initialized = true;
            UtilityHelpers.crashReporter = crashReporterParam;
            // versionCompat is chosen by SDK level: 28+, 26 to 27, 24 to 25, and everything below
            // 24.
            // the four VersionCompat kinds are held nowhere in the tree, so none is set
            if (Build.VERSION.SDK_INT >= 28) {
                // UtilityHelpers.versionCompat = new CompatApi28(1);
            }
            else if (Build.VERSION.SDK_INT >= 26) {
                // UtilityHelpers.versionCompat = new AppDbUpdateHelper(0);
            }
            else if (Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24) {
                // UtilityHelpers.versionCompat = new CompatUtils(0);
            }
            else {
                // UtilityHelpers.versionCompat = new AppTaskHelper(0);
            }
            // If the hook fails, the default uncaught exception handler is not installed, but the
            // reporter and versionCompat stay set.
            try {
                hookMainHandler();
            }
            catch (final Throwable t) {
                return;
            }
            // MainThreadExceptionHandler (kind 0) is held nowhere in the tree
            // Thread.setDefaultUncaughtExceptionHandler(new MainThreadExceptionHandler(0));
        }
    }

    /**
     * Stores a flag under the provider class name and the current time under that name plus
     * "_lrt".
     */
    public static void recordPinWidgetEvent(final Class<?> provider) {
        final PreferenceWriter ed = new PreferenceWriter(RemoteSettings.INSTANCE.getStore("_RequestPinAppWidget"));
        final String className = provider.getName();
        ed.putBoolean(className, true);
        ed.putLong(System.currentTimeMillis(), className + "_lrt");
        ed.sync(false);
    }

    /**
     * Bit 0x1 of mask replaces status with NOT_STARTED, and bit 0x2 replaces label with an empty
     * string. A mask of 3 replaces both.
     */
    // ads SDK progress state (ads_mobile_sdk.g9, ProgressStatus): held nowhere, and nothing calls it
//     public static g9 createWithDefaults(ProgressStatus status, String label, int mask) {
//         if ((mask & 0x1) != 0x0) {
//             status = ProgressStatus.NOT_STARTED;
//         }
//         if ((mask & 0x2) != 0x0) {
//             label = "";
//         }
//         return new g9(status, label, 0);
//     }

    /**
     * getFilesDir can return null, so it is retried once after 100 ms. A second null throws.
     */
    public static File getFilesDirSafe(final Context context) {
        File d = context.getFilesDir();
        if (d == null) {
            SystemClock.sleep(100L);
            d = context.getFilesDir();
            if (d != null) {
                return d;
            }
            ProtoSerializationAdapter.throwIllegalState("getFilesDir returned null twice.");
            return null;
        }
        return d;
    }

    static {
        typeCodes = new int[] { 13, 15, 14 };
        // defaultSpec = new SizePool(12);
        commitToConfigurationV2Feature = new Feature("commit_to_configuration_v2_api", -1, 1L, true);
        final Feature servingVersionFeature = new Feature("get_serving_version_api", -1, 1L, true);
        final Feature experimentTokensFeature = new Feature("get_experiment_tokens_api", -1, 1L, true);
        registerFlagUpdateListenerFeature = new Feature("register_flag_update_listener_api", -1, 2L, true);
        final Feature syncAfterFeature = new Feature("sync_after_api", -1, 1L, true);
        final Feature syncAfterForApplication = new Feature("sync_after_for_application_api", -1, 1L, true);
        final Feature setAppWidePropertiesFeature = new Feature("set_app_wide_properties_api", -1, 1L, true);
        final Feature setRuntimePropertiesFeature = new Feature("set_runtime_properties_api", -1, 1L, true);
        getStorageInfoFeature = new Feature("get_storage_info_api", -1, 1L, true);
        // Every feature declared above is listed here. Several exist only through this array.
        allFeatures = new Feature[] { UtilityHelpers.commitToConfigurationV2Feature, servingVersionFeature, experimentTokensFeature, UtilityHelpers.registerFlagUpdateListenerFeature, syncAfterFeature, syncAfterForApplication, setAppWidePropertiesFeature, setRuntimePropertiesFeature, UtilityHelpers.getStorageInfoFeature };
    }
}
