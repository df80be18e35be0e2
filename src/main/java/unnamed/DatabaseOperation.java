/*
 * Wraps one of several single-argument operations in a Function1, chosen by operationId and all
 * fed the same long argument. invoke casts its parameter to whatever the chosen case needs: a
 * SqlDatabase for the query and delete cases, a ContinuationHolder for case 2, and Preferences for
 * case 5. The caller must therefore pass the object that matches the id. Query cases read every
 * matching row into an ArrayList of records, and delete cases return Unit. Every cursor is closed
 * in a finally block, whether the case returns or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Immutable pairing of an operation selector and its argument; any id outside 0 to 5, including
 * negative ones, runs the default workspec query.
 */
public final class DatabaseOperation implements Function1 {
    public final int operationId;
    public final long argument;

    public DatabaseOperation(int operationId, long argument) {
        this.operationId = operationId;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // A parameter of the wrong type for the chosen case fails with ClassCastException at the
        // cast, before any query is issued or block is run.
        int i = this.operationId;
        Unit unit = Unit.INSTANCE;
        long j = this.argument;
        switch (i) {
            case 0:
                // Returns one EntryRecord per _pkg_group row whose gid equals the argument; for
                // example, argument 7 yields a record for each row with gid 7, or an empty list
                // when none match.
                SqlCursor query = ((SqlDatabase) obj).query("SELECT * FROM _pkg_group WHERE gid = ?");
                try {
                    // Statement parameters are 1-based, so index 1 binds the single placeholder.
                    query.bindLong(1, j);
                    // Column positions are looked up once, before the loop, instead of once per
                    // row.
                    int pidColumn = UiUtils.getColumnIndexOrThrow(query, "pid");
                    int gidColumn = UiUtils.getColumnIndexOrThrow(query, "gid");
                    ArrayList entries = new ArrayList();
                    while (query.moveToNext()) {
                        entries.add(new EntryRecord(query.getLong(pidColumn), query.getLong(gidColumn)));
                    }
                    // Returning from inside try still runs finally, so the cursor is closed after
                    // the list is built.
                    return entries;
                } finally {
                    query.close();
                }
            case 1:
                // Removes app size-history rows with upt_time at or before the argument; for
                // example, argument 1000 removes rows stamped 1000 and earlier and keeps one
                // stamped 1001.
                SqlCursor query2 = ((SqlDatabase) obj).query("DELETE FROM _app_size_his WHERE upt_time <= ?");
                try {
                    query2.bindLong(1, j);
                    // A single moveToNext is the only step taken on the bound statement, and its
                    // boolean result is discarded.
                    query2.moveToNext();
                    return unit;
                } finally {
                    query2.close();
                }
            case 2:
                // Runs the stored block with the argument and reports the outcome to the stored
                // continuation only when both are non-null; if either is null nothing runs and
                // Unit is still returned.
                ContinuationHolder holder = (ContinuationHolder) obj;
                Block block = holder.block;
                if (block != null) {
                    Continuation continuation = holder.completer;
                    if (continuation != null) {
                        Object result;
                        try {
                            block.invoke(Long.valueOf(j));
                            result = unit;
                        } catch (Throwable th) {
                            // Any throwable from the block, errors included, is wrapped in Failure
                            // and delivered through resumeWith instead of propagating to whoever
                            // called invoke.
                            result = new Failure(th);
                        }
                        // On success the continuation resumes with Unit, exactly once for this
                        // invoke.
                        continuation.resumeWith(result);
                    }
                }
                return unit;
            case 3:
                // The type parameter is fixed at 0, so only rows of that type recorded at exactly
                // the argument time are returned.
                SqlCursor query3 = ((SqlDatabase) obj).query("SELECT * FROM _device_size_his WHERE type = ? AND upt_time = ?");
                try {
                    query3.bindLong(1, 0L);
                    query3.bindLong(2, j);
                    int uptTimeColumn = UiUtils.getColumnIndexOrThrow(query3, "upt_time");
                    int typeColumn = UiUtils.getColumnIndexOrThrow(query3, "type");
                    int totalColumn = UiUtils.getColumnIndexOrThrow(query3, "total");
                    int usedColumn = UiUtils.getColumnIndexOrThrow(query3, "used");
                    int codeColumn = UiUtils.getColumnIndexOrThrow(query3, "code");
                    int dataColumn = UiUtils.getColumnIndexOrThrow(query3, "data");
                    int cacheColumn = UiUtils.getColumnIndexOrThrow(query3, "cache");
                    int idColumn = UiUtils.getColumnIndexOrThrow(query3, "_id");
                    ArrayList entries = new ArrayList();
                    while (query3.moveToNext()) {
                        // type is narrowed to int, while the other seven columns are passed as
                        // longs in the order upt_time, type, total, used, code, data, cache, _id.
                        entries.add(new DeviceSizeEntry(query3.getLong(uptTimeColumn), (int) query3.getLong(typeColumn), query3.getLong(totalColumn), query3.getLong(usedColumn), query3.getLong(codeColumn), query3.getLong(dataColumn), query3.getLong(cacheColumn), query3.getLong(idColumn)));
                    }
                    return entries;
                } finally {
                    query3.close();
                }
            case 4:
                // Same pruning as case 1, but on _device_size_his and across every type, since the
                // statement has no type filter.
                SqlCursor query4 = ((SqlDatabase) obj).query("DELETE FROM _device_size_his WHERE upt_time <= ?");
                try {
                    query4.bindLong(1, j);
                    query4.moveToNext();
                    return unit;
                } finally {
                    query4.close();
                }
            case 5:
                ((Preferences) obj).set(PreferenceKeys.KEY, Long.valueOf(j));
                return null;
            default:
                // Selects work specs last enqueued at or after the argument whose state is 2, 3 or
                // 5, newest first.
                SqlCursor query5 = ((SqlDatabase) obj).query("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    query5.bindLong(1, j);
                    // All 33 column positions are resolved before the loop, so each row only reads
                    // by index.
                    int idColumn = UiUtils.getColumnIndexOrThrow(query5, "id");
                    int stateColumn = UiUtils.getColumnIndexOrThrow(query5, "state");
                    int workerClassNameColumn = UiUtils.getColumnIndexOrThrow(query5, "worker_class_name");
                    int inputMergerClassNameColumn = UiUtils.getColumnIndexOrThrow(query5, "input_merger_class_name");
                    int inputColumn = UiUtils.getColumnIndexOrThrow(query5, "input");
                    int outputColumn = UiUtils.getColumnIndexOrThrow(query5, "output");
                    int initialDelayColumn = UiUtils.getColumnIndexOrThrow(query5, "initial_delay");
                    int intervalDurationColumn = UiUtils.getColumnIndexOrThrow(query5, "interval_duration");
                    int flexDurationColumn = UiUtils.getColumnIndexOrThrow(query5, "flex_duration");
                    int runAttemptCountColumn = UiUtils.getColumnIndexOrThrow(query5, "run_attempt_count");
                    int backoffPolicyColumn = UiUtils.getColumnIndexOrThrow(query5, "backoff_policy");
                    int backoffDelayDurationColumn = UiUtils.getColumnIndexOrThrow(query5, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = UiUtils.getColumnIndexOrThrow(query5, "last_enqueue_time");
                    int minimumRetentionDurationColumn = UiUtils.getColumnIndexOrThrow(query5, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = UiUtils.getColumnIndexOrThrow(query5, "schedule_requested_at");
                    int runInForegroundColumn = UiUtils.getColumnIndexOrThrow(query5, "run_in_foreground");
                    int outOfQuotaPolicyColumn = UiUtils.getColumnIndexOrThrow(query5, "out_of_quota_policy");
                    int periodCountColumn = UiUtils.getColumnIndexOrThrow(query5, "period_count");
                    int generationColumn = UiUtils.getColumnIndexOrThrow(query5, "generation");
                    int nextScheduleTimeOverrideColumn = UiUtils.getColumnIndexOrThrow(query5, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = UiUtils.getColumnIndexOrThrow(query5, "next_schedule_time_override_generation");
                    int stopReasonColumn = UiUtils.getColumnIndexOrThrow(query5, "stop_reason");
                    int traceTagColumn = UiUtils.getColumnIndexOrThrow(query5, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = UiUtils.getColumnIndexOrThrow(query5, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = UiUtils.getColumnIndexOrThrow(query5, "required_network_type");
                    int requiredNetworkRequestColumn = UiUtils.getColumnIndexOrThrow(query5, "required_network_request");
                    int requiresChargingColumn = UiUtils.getColumnIndexOrThrow(query5, "requires_charging");
                    int requiresDeviceIdleColumn = UiUtils.getColumnIndexOrThrow(query5, "requires_device_idle");
                    int requiresBatteryNotLowColumn = UiUtils.getColumnIndexOrThrow(query5, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = UiUtils.getColumnIndexOrThrow(query5, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = UiUtils.getColumnIndexOrThrow(query5, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = UiUtils.getColumnIndexOrThrow(query5, "trigger_max_content_delay");
                    int contentUriTriggersColumn = UiUtils.getColumnIndexOrThrow(query5, "content_uri_triggers");
                    ArrayList workSpecs = new ArrayList();
                    while (query5.moveToNext()) {
                        String id = query5.getString(idColumn);
                        // Integer columns are read as long and narrowed with an int cast, and
                        // coded values pass through FontFileCache conversion helpers.
                        WorkState workState = FontFileCache.workStateFrom((int) query5.getLong(stateColumn));
                        String workerClassName = query5.getString(workerClassNameColumn);
                        String inputMergerClassName = query5.getString(inputMergerClassNameColumn);
                        byte[] blob = query5.getBlob(inputColumn);
                        Data EMPTY = Data.EMPTY;
                        // The input and output blobs are turned into Data by
                        // UtilityHelpers.deserialize.
                        Data input = UtilityHelpers.deserialize(blob);
                        Data output = UtilityHelpers.deserialize(query5.getBlob(outputColumn));
                        long initialDelay = query5.getLong(initialDelayColumn);
                        long intervalDuration = query5.getLong(intervalDurationColumn);
                        long flexDuration = query5.getLong(flexDurationColumn);
                        int runAttemptCount = (int) query5.getLong(runAttemptCountColumn);
                        int backoffPolicy = FontFileCache.backoffPolicyFrom((int) query5.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = query5.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = query5.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = query5.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = query5.getLong(scheduleRequestedAtColumn);
                        // Flags are stored as integers and any nonzero value reads as true; for
                        // example, 2 gives true and 0 gives false.
                        boolean runInForeground = ((int) query5.getLong(runInForegroundColumn)) != 0;
                        int outOfQuotaPolicy = FontFileCache.outOfQuotaPolicyFrom((int) query5.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) query5.getLong(periodCountColumn);
                        int generation = (int) query5.getLong(generationColumn);
                        long nextScheduleTimeOverride = query5.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) query5.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) query5.getLong(stopReasonColumn);
                        // trace_tag may be SQL NULL, so isNull is checked first and a missing tag
                        // stays null instead of being read as a string.
                        String traceTag = query5.isNull(traceTagColumn) ? null : query5.getString(traceTagColumn);
                        Integer backoffOnSystemInterruptionsValue;
                        // This column has three outcomes: NULL gives a null Boolean, 0 gives
                        // false, and any other value gives true.
                        if (query5.isNull(backoffOnSystemInterruptionsColumn)) {
                            backoffOnSystemInterruptionsValue = null;
                        } else {
                            backoffOnSystemInterruptionsValue = (int) query5.getLong(backoffOnSystemInterruptionsColumn);
                        }
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                        int requiredNetworkType = FontFileCache.networkTypeFrom((int) query5.getLong(requiredNetworkTypeColumn));
                        RequestedFontCache requiredNetworkRequest = FontFileCache.constraintsFrom(query5.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = ((int) query5.getLong(requiresChargingColumn)) != 0;
                        boolean requiresDeviceIdle = ((int) query5.getLong(requiresDeviceIdleColumn)) != 0;
                        boolean requiresBatteryNotLow = ((int) query5.getLong(requiresBatteryNotLowColumn)) != 0;
                        boolean requiresStorageNotLow = ((int) query5.getLong(requiresStorageNotLowColumn)) != 0;
                        long triggerContentUpdateDelay = query5.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = query5.getLong(triggerMaxContentDelayColumn);
                        LinkedHashSet contentUriTriggers = FontFileCache.contentUrisFrom(query5.getBlob(contentUriTriggersColumn));
                        // The constraint columns are gathered into a WorkRequestSpec first, which
                        // is then passed to the FontRequest alongside the remaining fields.
                        WorkRequestSpec workRequestSpec = new WorkRequestSpec(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        workSpecs.add(new FontRequest(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, workRequestSpec, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                    // An empty list is returned when no row matches.
                    return workSpecs;
                } finally {
                    query5.close();
                }
        }
    }
}
