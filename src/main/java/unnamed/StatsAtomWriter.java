/*
 * Builds and logs three statsd atoms, ids 703, 704 and 762, through android.util.StatsEvent. Each
 * method writes fields strictly in order, so each write's position is its field number. Each one
 * sets boolean annotation 1 to true on one field, builds into a pooled buffer and passes the event
 * to StatsLog.write. Some positions are filled with constants instead of parameters.
 */
package unnamed;

import android.util.StatsEvent;
import android.util.StatsLog;

public abstract class StatsAtomWriter {
    /**
     * Writes 37 fields. Argument order matches field order, except that field 13 is always 0, so
     * messageTimestampMillis is field 1, className is field 14 and missingWaitWithDelay is field
     * 37.
     */
    public static void writeAtom703(long messageTimestampMillis, int intentFilterId, int validActionId, int validCategoryId,
                                    int validMimeType, int validDataId, boolean allowFocus, boolean validContext, int requestFlags,
                                    boolean interactive, boolean hasStateCategory, boolean isPrivileged, String className,
                                    int isrStatus, int visibilityState, int entryAction, int viewAction, int otherAction,
                                    int destroyProcess, int isrEndActionNotSpecified, int isrEndRemoveTask,
                                    int isrEndCreateLaunchTask, int isrEndDiscardWindow, int isrEndTimeout,
                                    int isrEndNoVisibleWindows, int isrEndFadingOut, int isrEndPendingTimeout,
                                    int isrEndSplashScreenCrash, int isrEndFinishPreviousWindowTransition,
                                    int isrEndIsLaunchingBehind, int isrEndOptimizeLaunch, int isrEndNewExitAnimation,
                                    int isrEndAllDrawn, int isrEndAppTransitionTimeout, long startup, int missingWaitWithDelay) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(703);
        builder.writeLong(messageTimestampMillis);
        builder.writeInt(intentFilterId);
        builder.writeInt(validActionId);
        builder.writeInt(validCategoryId);
        builder.writeInt(validMimeType);
        builder.writeInt(validDataId);
        builder.writeBoolean(allowFocus);
        builder.writeBoolean(validContext);
        builder.writeInt(requestFlags);
        builder.writeBoolean(interactive);
        builder.writeBoolean(hasStateCategory);
        builder.writeBoolean(isPrivileged);
        // Field 13 is a fixed 0 with no parameter behind it, which shifts every later argument one
        // position.
        builder.writeInt(0);
        builder.writeString(className);
        builder.writeInt(isrStatus);
        builder.writeInt(visibilityState);
        builder.writeInt(entryAction);
        builder.writeInt(viewAction);
        builder.writeInt(otherAction);
        builder.writeInt(destroyProcess);
        builder.writeInt(isrEndActionNotSpecified);
        builder.writeInt(isrEndRemoveTask);
        builder.writeInt(isrEndCreateLaunchTask);
        builder.writeInt(isrEndDiscardWindow);
        builder.writeInt(isrEndTimeout);
        builder.writeInt(isrEndNoVisibleWindows);
        builder.writeInt(isrEndFadingOut);
        builder.writeInt(isrEndPendingTimeout);
        builder.writeInt(isrEndSplashScreenCrash);
        builder.writeInt(isrEndFinishPreviousWindowTransition);
        builder.writeInt(isrEndIsLaunchingBehind);
        builder.writeInt(isrEndOptimizeLaunch);
        builder.writeInt(isrEndNewExitAnimation);
        builder.writeInt(isrEndAllDrawn);
        builder.writeInt(isrEndAppTransitionTimeout);
        builder.writeLong(startup);
        builder.writeInt(missingWaitWithDelay);
        // The annotation attaches to the field just written, here field 37 (missingWaitWithDelay).
        builder.addBooleanAnnotation((byte) 1, true);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    /**
     * Writes 32 fields, and the numbered parameters already name their field positions. The gaps
     * are filled with constants: false for fields 10 and 11, -1 for 15, 16 and 29 to 32, and 0 for
     * 22 and 23.
     */
    public static void writeAtom704(long timestampMillis, int field2, int field3, int field4, int field5, int field6, long field7, int field8, int field9, int field12, int field13, int field14, int field17, int field18, int field19, int field20, int field21, int field24, int field25, int field26, String field27, int field28) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(704);
        builder.writeLong(timestampMillis);
        builder.writeInt(field2);
        builder.writeInt(field3);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);
        builder.writeLong(field7);
        builder.writeInt(field8);
        builder.writeInt(field9);
        // Fields 10 and 11 are always false.
        builder.writeBoolean(false);
        builder.writeBoolean(false);
        builder.writeInt(field12);
        builder.writeInt(field13);
        builder.writeInt(field14);
        // Fields 15 and 16 are fixed at -1.
        builder.writeLong(-1L);
        builder.writeLong(-1L);
        builder.writeInt(field17);
        builder.writeInt(field18);
        builder.writeInt(field19);
        builder.writeInt(field20);
        builder.writeInt(field21);
        // Placed right after field 21, so the annotation marks field 21 rather than the last
        // field.
        builder.addBooleanAnnotation((byte) 1, true);
        // Fields 22 and 23 are written as 0.
        builder.writeInt(0);
        builder.writeInt(0);
        builder.writeInt(field24);
        builder.writeInt(field25);
        builder.writeInt(field26);
        builder.writeString(field27);
        builder.writeInt(field28);
        // Fields 29 to 32 close the atom with -1 each.
        builder.writeLong(-1L);
        builder.writeLong(-1L);
        builder.writeLong(-1L);
        builder.writeLong(-1L);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }

    /**
     * Writes 14 fields in argument order: field1 as a long and the rest as ints, with the
     * annotation on field 14 (esimRemoveProfileRequest).
     */
    public static void writeAtom762(long field1, int field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9, int field10, int field11, int Camera2Device, int technology, int esimRemoveProfileRequest) {
        StatsEvent.Builder builder = StatsEvent.newBuilder();
        builder.setAtomId(762);
        builder.writeLong(field1);
        builder.writeInt(field2);
        builder.writeInt(field3);
        builder.writeInt(field4);
        builder.writeInt(field5);
        builder.writeInt(field6);
        builder.writeInt(field7);
        builder.writeInt(field8);
        builder.writeInt(field9);
        builder.writeInt(field10);
        builder.writeInt(field11);
        builder.writeInt(Camera2Device);
        builder.writeInt(technology);
        builder.writeInt(esimRemoveProfileRequest);
        builder.addBooleanAnnotation((byte) 1, true);
        builder.usePooledBuffer();
        StatsLog.write(builder.build());
    }
}
