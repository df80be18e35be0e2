package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the longs from first to last by step (step may be negative); empty when first is already
 * past last in the step's direction.
 */
public final class LongRangeIterator implements Iterator<Long> {
    public final long step;
    public final long finalElement;
    public boolean hasNext;
    public long next;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Long next() {
        long value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
