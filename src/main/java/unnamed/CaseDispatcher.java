/*
 * Packs five unrelated callbacks into one Function1, chosen by kind and fed by three untyped
 * slots, first, second and third, that each branch casts to its own types. Kind 0 serializes
 * action parameters into an event payload. Kind 1 reads work-spec rows from a database. Kind 2 may
 * extend a timeout deadline and then launches a task. Kind 3 fails a channel and drains the items
 * left in it. Any other kind swaps a lifecycle observer. Callers must pair kind with slot objects
 * of the matching types, or invoke throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.os.Bundle;
import android.os.Parcel;

import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class CaseDispatcher implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 3 have their own branches, and every other value
     * runs the observer-swapping branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 2; the context argument is not stored.
     */
    public CaseDispatcher(TimeoutWrapper timeoutWrapper, TimeoutSpec timeoutSpec, TimeoutContext context, TaskHandle taskHandle) {
        this.kind = 2;
        this.first = timeoutWrapper;
        this.second = timeoutSpec;
        this.third = taskHandle;
    }

    /**
     * The order of obj, obj2 and obj3 must match the casts in the branch that kind selects.
     */
    public CaseDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // Kind 0: the input obj is the event builder that receives the finished action proto
            // as its payload.
            final String action = (String) this.first;
            final ParamsSource paramsSource = (ParamsSource) this.second;
            final ParamsMap parametersMap = (ParamsMap) this.third;
            ProtoBuilder event = (EventProtoBuilder) obj;
            int receiverFlag = ActionCallbackBroadcastReceiver.驎;
            ProtoBuilder actionBuilder = ActionProto.newBuilder();
            // copyOnWrite comes before each direct write to actionBuilder.instance; any new field
            // set here should keep that pairing.
            actionBuilder.copyOnWrite();
            ActionProto.setAction((ActionProto) actionBuilder.instance, action);
            int sourceId = paramsSource.id;
            actionBuilder.copyOnWrite();
            ActionProto.setSourceId((ActionProto) actionBuilder.instance, sourceId);
            // Only each key's name is kept; each value goes unchanged into a Pair for the
            // parameters bundle.
            Map map = Collections.unmodifiableMap(parametersMap.values);
            ArrayList pairList = new ArrayList<>(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                ParamKey key = (ParamKey) entry.getKey();
                Object value = entry.getValue();
                String name = key.name;
                pairList.add(new Pair(name, value));
            }
            Pair[] pairs = new Pair[1];
            Pair[] parameterPairs = (Pair[]) pairList.toArray(new Pair[0]);
            // The parameters become a nested Bundle stored under a single key of the outer extras
            // Bundle, so extras always holds exactly one top-level entry.
            Bundle parameters = Bundles.bundleOf(Arrays.copyOf(parameterPairs, parameterPairs.length));
            pairs[0] = new Pair("ActionCallbackBroadcastReceiver:parameters", parameters);
            Bundle extras = Bundles.bundleOf(pairs);
            // The extras are flattened through a Parcel into raw bytes; the parcel is recycled
            // right after marshall, so it must not be used afterwards.
            Parcel parcel = Parcel.obtain();
            extras.writeToParcel(parcel, 0);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            ByteData data = ByteDataUtil.copyFrom(bytes, 0, bytes.length);
            actionBuilder.copyOnWrite();
            ActionProto.setParameters((ActionProto) actionBuilder.instance, data);
            ActionProto actionProto = (ActionProto) actionBuilder.build();
            event.copyOnWrite();
            EventBuilder.setPayload((EventBuilder) event.instance, actionProto);
            return Unit.INSTANCE;
        } else if (i == 1) {
            // Kind 1: obj is the database, and second carries the callback that binds arguments to
            // the prepared statement before any row is read.
            String sql = (String) this.first;
            HostWrapper hostWrapper = (HostWrapper) this.second;
            WorkSpecDao workSpecDao = (WorkSpecDao) this.third;
            SqlDatabase db = (SqlDatabase) obj;
            SqlCursor query = db.prepare(sql);
            ArrayList workSpecs;
            try {
                ((SwitchedLambda) hostWrapper.callback).invoke(query);
                // A column absent from the result gives index -1; required columns are checked per
                // row below, and optional ones fall back to 0 or false.
                int idIndex = UiUtils.findColumnIndex(query, "id");
                int stateIndex = UiUtils.findColumnIndex(query, "state");
                int outputIndex = UiUtils.findColumnIndex(query, "output");
                int initialDelayIndex = UiUtils.findColumnIndex(query, "initial_delay");
                int intervalDurationIndex = UiUtils.findColumnIndex(query, "interval_duration");
                int flexDurationIndex = UiUtils.findColumnIndex(query, "flex_duration");
                int runAttemptCountIndex = UiUtils.findColumnIndex(query, "run_attempt_count");
                int backoffPolicyIndex = UiUtils.findColumnIndex(query, "backoff_policy");
                int backoffDelayDurationIndex = UiUtils.findColumnIndex(query, "backoff_delay_duration");
                int lastEnqueueTimeIndex = UiUtils.findColumnIndex(query, "last_enqueue_time");
                int periodCountIndex = UiUtils.findColumnIndex(query, "period_count");
                int generationIndex = UiUtils.findColumnIndex(query, "generation");
                int nextScheduleTimeOverrideIndex = UiUtils.findColumnIndex(query, "next_schedule_time_override");
                int stopReasonIndex = UiUtils.findColumnIndex(query, "stop_reason");
                int requiredNetworkTypeIndex = UiUtils.findColumnIndex(query, "required_network_type");
                int requiredNetworkRequestIndex = UiUtils.findColumnIndex(query, "required_network_request");
                int requiresChargingIndex = UiUtils.findColumnIndex(query, "requires_charging");
                int requiresDeviceIdleIndex = UiUtils.findColumnIndex(query, "requires_device_idle");
                int requiresBatteryNotLowIndex = UiUtils.findColumnIndex(query, "requires_battery_not_low");
                int requiresStorageNotLowIndex = UiUtils.findColumnIndex(query, "requires_storage_not_low");
                int triggerContentUpdateDelayIndex = UiUtils.findColumnIndex(query, "trigger_content_update_delay");
                int triggerMaxContentDelayIndex = UiUtils.findColumnIndex(query, "trigger_max_content_delay");
                int contentUriTriggersIndex = UiUtils.findColumnIndex(query, "content_uri_triggers");
                // Both maps are keyed by work id and start with empty lists that the DAO fills
                // after the first pass.
                AnimatorRegistry prerequisites = new AnimatorRegistry(0);
                AnimatorRegistry dependents = new AnimatorRegistry(0);
                // First pass: collect the ids whose related rows are loaded below
                while (query.moveToNext()) {
                    String prerequisiteKey = query.getString(idIndex);
                    // A repeated id keeps its first list, so each id has exactly one entry in each
                    // map.
                    if (!prerequisites.containsKey(prerequisiteKey)) {
                        prerequisites.put(prerequisiteKey, new ArrayList<>());
                    }
                    String dependentKey = query.getString(idIndex);
                    if (!dependents.containsKey(dependentKey)) {
                        dependents.put(dependentKey, new ArrayList<>());
                    }
                }
                // reset rewinds the cursor so the second pass sees the same rows again; without it
                // the loop below would find no rows.
                query.reset();
                // Both DAO calls run after the first pass because they need every id already
                // present as a key.
                workSpecDao.populatePrerequisites(db, prerequisites);
                workSpecDao.populateDependents(db, dependents);
                workSpecs = new ArrayList<>();
                while (query.moveToNext()) {
                    // Required-column checks run inside the row loop, so a result with no rows
                    // returns an empty list without throwing.
                    if (idIndex == -1) {
                        throw new IllegalStateException("Missing value for a NON-NULL column 'id', found NULL value instead.");
                    }
                    String id = query.getString(idIndex);
                    if (stateIndex == -1) {
                        throw new IllegalStateException("Missing value for a NON-NULL column 'state', found NULL value instead.");
                    }
                    WorkState workState = FontFileCache.toWorkState((int) query.getLong(stateIndex));
                    if (outputIndex == -1) {
                        throw new IllegalStateException("Missing value for a NON-NULL column 'output', found NULL value instead.");
                    }
                    byte[] outputBytes = query.getBlob(outputIndex);
                    Data emptyData = Data.EMPTY;
                    Data output = UtilityHelpers.deserialize(outputBytes);
                    // Example: with no initial_delay column, initialDelayIndex is -1 and
                    // initialDelay becomes 0L without reading the cursor.
                    long initialDelay = initialDelayIndex == -1 ? 0L : query.getLong(initialDelayIndex);
                    long intervalDuration = intervalDurationIndex == -1 ? 0L : query.getLong(intervalDurationIndex);
                    long flexDuration = flexDurationIndex == -1 ? 0L : query.getLong(flexDurationIndex);
                    int runAttemptCount = runAttemptCountIndex == -1 ? 0 : (int) query.getLong(runAttemptCountIndex);
                    if (backoffPolicyIndex == -1) {
                        throw new IllegalStateException("Missing value for a NON-NULL column 'backoff_policy', found NULL value instead.");
                    }
                    int backoffPolicy = FontFileCache.toBackoffPolicy((int) query.getLong(backoffPolicyIndex));
                    long backoffDelayDuration = backoffDelayDurationIndex == -1 ? 0L : query.getLong(backoffDelayDurationIndex);
                    long lastEnqueueTime = lastEnqueueTimeIndex == -1 ? 0L : query.getLong(lastEnqueueTimeIndex);
                    int periodCount = periodCountIndex == -1 ? 0 : (int) query.getLong(periodCountIndex);
                    int generation = generationIndex == -1 ? 0 : (int) query.getLong(generationIndex);
                    long nextScheduleTimeOverride = nextScheduleTimeOverrideIndex == -1 ? 0L : query.getLong(nextScheduleTimeOverrideIndex);
                    int stopReason = stopReasonIndex == -1 ? 0 : (int) query.getLong(stopReasonIndex);
                    if (requiredNetworkTypeIndex == -1) {
                        throw new IllegalStateException("Missing value for a NON-NULL column 'required_network_type', found NULL value instead.");
                    }
                    int networkType = FontFileCache.toNetworkType((int) query.getLong(requiredNetworkTypeIndex));
                    if (requiredNetworkRequestIndex == -1) {
                        throw new IllegalStateException("Missing value for a NON-NULL column 'required_network_request', found NULL value instead.");
                    }
                    ibc requiredNetworkRequest = FontFileCache.toNetworkRequest(query.getBlob(requiredNetworkRequestIndex));
                    // Flags are stored as integers: any non-zero value means true, and a missing
                    // column gives false.
                    boolean requiresCharging = requiresChargingIndex != -1 && (int) query.getLong(requiresChargingIndex) != 0;
                    boolean requiresDeviceIdle = requiresDeviceIdleIndex != -1 && (int) query.getLong(requiresDeviceIdleIndex) != 0;
                    boolean requiresBatteryNotLow = requiresBatteryNotLowIndex != -1 && (int) query.getLong(requiresBatteryNotLowIndex) != 0;
                    boolean requiresStorageNotLow = requiresStorageNotLowIndex != -1 && (int) query.getLong(requiresStorageNotLowIndex) != 0;
                    long triggerContentUpdateDelay = triggerContentUpdateDelayIndex == -1 ? 0L : query.getLong(triggerContentUpdateDelayIndex);
                    long triggerMaxContentDelay = triggerMaxContentDelayIndex == -1 ? 0L : query.getLong(triggerMaxContentDelayIndex);
                    if (contentUriTriggersIndex == -1) {
                        throw new IllegalStateException("Missing value for a NON-NULL column 'content_uri_triggers', found NULL value instead.");
                    }
                    LinkedHashSet contentUriTriggers = FontFileCache.toContentUris(query.getBlob(contentUriTriggersIndex));
                    WorkRequestSpec workRequestSpec = new WorkRequestSpec(requiredNetworkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                    // The lookup uses the same id string as the first pass, so getValueOrThrow
                    // finds the list the DAO filled.
                    List prerequisiteList = (List) Utils2.getValueOrThrow(query.getString(idIndex), prerequisites);
                    List dependentList = (List) Utils2.getValueOrThrow(query.getString(idIndex), dependents);
                    workSpecs.add(new WorkSpecRecord(id, workState, output, initialDelay, intervalDuration, flexDuration, workRequestSpec, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason,
                            prerequisiteList, dependentList));
                }
            } finally {
                // The cursor is closed on every path, including when a required column is missing
                // and the loop throws.
                query.close();
            }
            return workSpecs;
        } else if (i == 2) {
            // Kind 2: the input obj is ignored, and only the three stored objects are used.
            TimeoutWrapper timeoutWrapper = (TimeoutWrapper) this.first;
            TimeoutSpec timeoutSpec = (TimeoutSpec) this.second;
            TaskHandle taskHandle = (TaskHandle) this.third;
            // The deadline is extended only when less time remains than the spec's duration;
            // otherwise control goes straight to the launch below.
            if (Durations.compare(timeoutWrapper.remainingTime(), timeoutSpec.duration) < 0) {
                long duration = timeoutSpec.duration;
                AtomicReference atomicReference = timeoutWrapper.deadline;
                retry:
                while (true) {
                    Long l = (Long) atomicReference.get();
                    // A null deadline means the timer was never started; the branch returns null
                    // after the error call and skips the launch.
                    if (l == null) {
                        ProtoSerializationAdapter.throwIllegalState("Start the timer with startTimer before calling addTime");
                        return null;
                    } else if (duration <= 0) {
                        bzx.戄("Cannot call addTime with a negative duration");
                        return null;
                    } else {
                        // Example: a deadline l and a duration d give a new deadline of l plus
                        // toNanos(d).
                        Long valueOf = Durations.toNanos(duration) + l.longValue();
                        do {
                            // After a failed compareAndSet the same pair is retried while the
                            // reference still holds that exact Long; once another thread replaces
                            // it, the outer loop rereads the deadline and recomputes the sum.
                            if (atomicReference.compareAndSet(l, valueOf)) {
                                break retry;
                            }
                        } while (atomicReference.get() == l);
                    }
                }
            }
            // Runs whether or not the deadline was extended, launching on timeoutWrapper a
            // CacheTrimWorker built around the task handle.
            AdSizeFactory.launch(timeoutWrapper, null, 0, new CacheTrimWorker(taskHandle, null, 1), 3);
            return Unit.INSTANCE;
        } else if (i == 3) {
            // Kind 3: obj is the cause. It is passed first to onCancel, then used to fail the
            // channel, then handed with each leftover item to onUndelivered.
            SwitchedLambda onCancel = (SwitchedLambda) this.first;
            MultiModeHolder holder = (MultiModeHolder) this.second;
            DispatchingFunction onUndelivered = (DispatchingFunction) this.third;
            Throwable th = (Throwable) obj;
            onCancel.invoke(th);
            Suspends channel = (Suspends) holder.tertiary;
            // The channel is failed before the drain loop starts, so every poll below runs against
            // the failed channel.
            channel.fail(th, false);
            while (true) {
                Object poll = channel.poll();
                // A Marker result counts as null, so it ends the drain and is never passed to
                // onUndelivered.
                if (poll instanceof Marker) {
                    poll = null;
                }
                if (poll == null) {
                    return Unit.INSTANCE;
                }
                onUndelivered.invoke(poll, th);
            }
        } else {
            // Other kinds: function1 maps obj to the LazyValue to observe, and mutableHolder keeps
            // the value currently registered.
            Function1 function1 = (Function1) this.first;
            MutableHolder mutableHolder = (MutableHolder) this.second;
            Registry lifecycleRegistry = (Registry) this.third;
            LazyValue lazyValue = (LazyValue) function1.invoke(obj);
            Object obj2 = mutableHolder.value;
            // The comparison is by identity, so returning the same instance leaves the registry
            // untouched.
            if (obj2 != lazyValue) {
                if (obj2 != null) {
                    LazyValue previous = (LazyValue) obj2;
                    // The previous value's observer entry is removed from the registry map and,
                    // when one existed, from its owner as well.
                    ObserverEntry entry = (ObserverEntry) lifecycleRegistry.observers.remove(previous);
                    if (entry != null) {
                        entry.owner.removeEntry(entry);
                    }
                }
                mutableHolder.value = lazyValue;
                // Reading the value back from the holder means a null result from function1 clears
                // the holder and registers nothing.
                LazyValue lazyValue2 = (LazyValue) mutableHolder.value;
                if (lazyValue2 != null) {
                    lifecycleRegistry.registerWithStateFlag(lazyValue2, new ObserverWrapper(new CompositeInvoker(4, lifecycleRegistry), 13));
                }
            }
            return Unit.INSTANCE;
        }
    }
}
