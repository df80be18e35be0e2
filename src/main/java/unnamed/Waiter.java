package unnamed;

/**
 * A suspended sender or receiver parked in a channel slot.
 */
public interface Waiter {
    void invokeOnCancellation(SegmentBase segment, int index);
}
