/*
 * Holds one fixed-size block of channel slots in a single atomic array, keeping each slot's
 * element and state side by side. casState swaps a slot's state atomically. processSlot uses it to
 * move a waiting slot to DONE or CLOSED and clears the element. notifyCleaned then reports the
 * slot's global position to the owning channel before cleanup() runs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends SegmentBase {
    public final Suspends channel;
    // each slot uses two cells: the element at 2 * index and its state at 2 * index + 1
    public final AtomicReferenceArray states;

    public ChannelSegment(long id, ChannelSegment prev, Suspends channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        this.states = new AtomicReferenceArray(ChannelSentinels.SEGMENT_SIZE * 2);
    }

    /**
     * The global slot number is id * SEGMENT_SIZE + index; for segment 2, slot 5 it is 2 *
     * SEGMENT_SIZE + 5.
     */
    public final void notifyCleaned(int index, boolean notifyChannel) {
        if (notifyChannel) {
            this.channel.cleanupSegment(this.id * (long) ChannelSentinels.SEGMENT_SIZE + (long) index);
        }
        cleanup();
    }

    /**
     * Retries the compare-and-set while the state cell still holds expected, and returns false
     * only once it holds some other value.
     */
    public final boolean casState(int index, Object expected, Object update) {
        int slot;
        do {
            slot = index * 2;
            slot++;
            if (this.states.compareAndSet(slot, expected, update)) {
                return true;
            }
        } while (this.states.get(slot) == expected);
        return false;
    }

    /**
     * Indexes at or above SEGMENT_SIZE mark the upper half: index SEGMENT_SIZE + 3 works on slot 3
     * with isUpperHalf true. A waiting slot becomes DONE in that case and CLOSED otherwise, and
     * only a lower-half call tells the channel about the cleaned slot.
     */
    @Override
    public final void processSlot(int index, CoroutineContext coroutineContext) {
        boolean isUpperHalf;
        int slot;
        if (index >= ChannelSentinels.SEGMENT_SIZE) {
            isUpperHalf = true;
        } else {
            isUpperHalf = false;
        }
        if (isUpperHalf) {
            slot = index - ChannelSentinels.SEGMENT_SIZE;
        } else {
            slot = index;
        }
        this.states.get(slot * 2);
        while (true) {
            Object state = getState(slot);
            if ((state instanceof Waiter) || (state instanceof WaiterNode)) {
                if (!casState(slot, state, isUpperHalf ? ChannelSentinels.DONE : ChannelSentinels.CLOSED)) {
                    continue;
                } else {
                    setElement(slot, null);
                    notifyCleaned(slot, !isUpperHalf);
                    if (isUpperHalf) {
                        this.channel.getClass();
                        return;
                    }
                }
            } else if (state != ChannelSentinels.DONE && state != ChannelSentinels.CLOSED) {
                // SKIPPED and INTERRUPTED loop back to read the state again; WAITING, SUSPENDED
                // and BUFFERED leave the slot unchanged, and any other state is passed to
                // StateChecks.fail.
                if (state == ChannelSentinels.SKIPPED || state == ChannelSentinels.INTERRUPTED) {
                    continue;
                } else if (state != ChannelSentinels.WAITING && state != ChannelSentinels.SUSPENDED && state != ChannelSentinels.BUFFERED) {
                    StateChecks.fail(state, "unexpected state: ");
                    return;
                }
            } else {
                setElement(slot, null);
                if (isUpperHalf) {
                    this.channel.getClass();
                    return;
                }
            }
            return;
        }
    }

    public final void setElement(int index, Object value) {
        this.states.set(index * 2, value);
    }

    public final Object getState(int index) {
        return this.states.get((index * 2) + 1);
    }

    public final void setState(int index, Object value) {
        this.states.set((index * 2) + 1, value);
    }

    @Override
    public final int getSegmentSize() {
        return ChannelSentinels.SEGMENT_SIZE;
    }
}
