package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

/**
 * A segment of a lock-free linked list of fixed-size segments. The low 16 bits of
 * cleanedAndPointers count the cleaned slots, the bits above count the pointers that still refer
 * to the segment; a segment with every slot cleaned and no pointers, that is not the tail, is
 * removed (unlinked from its neighbours). next holds Utils2.CLOSED_MARK once the list is closed.
 */
public abstract class SegmentBase {
    private static final int POINTERS_SHIFT = 16;

    public final long id;
    private final AtomicReference<Object> next = new AtomicReference<>(null);
    private final AtomicReference<SegmentBase> prev;
    private final AtomicInteger cleanedAndPointers;

    public SegmentBase(long id, SegmentBase prev, int pointers) {
        this.id = id;
        this.prev = new AtomicReference<>(prev);
        this.cleanedAndPointers = new AtomicInteger(pointers << POINTERS_SHIFT);
    }

    /** The number of slots in each segment. */
    public abstract int getSegmentSize();

    /** Called for a slot whose waiter was cancelled. */
    public abstract void processSlot(int index, CoroutineContext coroutineContext);

    /** The next segment, null, or Utils2.CLOSED_MARK. */
    public final Object getNext() {
        return next.get();
    }

    public final boolean casNext(Object value) {
        return next.compareAndSet(null, value);
    }

    public final boolean markAsClosed() {
        return next.compareAndSet(null, Utils2.CLOSED_MARK);
    }

    private SegmentBase nextSegment() {
        Object n = next.get();
        return n == Utils2.CLOSED_MARK ? null : (SegmentBase) n;
    }

    public final boolean isTail() {
        return nextSegment() == null;
    }

    public final SegmentBase getPrev() {
        return prev.get();
    }

    public final void cleanPrev() {
        prev.lazySet(null);
    }

    public final boolean isRemoved() {
        return cleanedAndPointers.get() == getSegmentSize() && !isTail();
    }

    /** Adds a pointer unless the segment is already removed. */
    public final boolean tryIncPointers() {
        while (true) {
            int cur = cleanedAndPointers.get();
            if (cur == getSegmentSize() && !isTail()) {
                return false;
            }
            if (cleanedAndPointers.compareAndSet(cur, cur + (1 << POINTERS_SHIFT))) {
                return true;
            }
        }
    }

    /** Drops a pointer; true when that leaves the segment removed. */
    public final boolean decPointers() {
        return cleanedAndPointers.addAndGet(-(1 << POINTERS_SHIFT)) == getSegmentSize() && !isTail();
    }

    /** Counts one more cleaned slot; with every slot cleaned the segment is unlinked. */
    public final void cleanup() {
        if (cleanedAndPointers.incrementAndGet() == getSegmentSize()) {
            remove();
        }
    }

    public final void remove() {
        if (isTail()) {
            return;
        }
        while (true) {
            SegmentBase left = prev.get();
            while (left != null && left.isRemoved()) {
                left = left.prev.get();
            }
            SegmentBase right = nextSegment();
            while (right.isRemoved()) {
                SegmentBase after = right.nextSegment();
                if (after == null) {
                    break;
                }
                right = after;
            }
            while (true) {
                SegmentBase p = right.prev.get();
                if (p == null || right.prev.compareAndSet(p, left)) {
                    break;
                }
            }
            if (left != null) {
                left.next.set(right);
            }
            if (right.isRemoved() && !right.isTail()) {
                continue;
            }
            if (left != null && left.isRemoved()) {
                continue;
            }
            return;
        }
    }
}
