/*
 * Inclusive range of longs with step 1 that iterates through LongRangeIterator and treats every
 * empty range (first > last) as equal to any other, with hash -1.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongRange implements Iterable, KMappedMarker {

    public final long first;
    public final long last;
    public final long step;

    public LongRange(long from, long to) {
        this.first = from;
        long l = to;
        // With step 1 every remainder below is 0, so last always ends up equal to to; for example
        // from 3, to 10 keeps last at 10.
        if (from < to) {
            // aligns the last element to the step, which is always 1 here
            long other  = to % 1L;
            long other1 = from % 1L;
            long mod = ((other < 0L ? other + 1L : other) - (other1 < 0L ? other1 + 1L : other1)) % 1L;
            l -= mod < 0L ? mod + 1L : mod;
        }
        this.last = l;
        this.step = 1L;
    }

    @Override
    public Iterator iterator() {
        return new LongRangeIterator(this.first, this.last, this.step);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LongRange) {
            // Two empty ranges compare equal whatever their bounds, so 5..1 equals 9..0.
            if (!this.isEmpty() || !((LongRange) other).isEmpty()) {
                LongRange that = (LongRange) other;
                if (this.first != that.first || this.last != that.last) return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (this.isEmpty()) return -1;
        long f = this.first;
        int h1 = (int) (f ^ (f >>> 32));
        int l1 = 31;
        long l = this.last;
        int h2 = (int) (l ^ (l >>> 32));
        // Combines the bounds as 31*hash(first) + hash(last), folding each long to an int by
        // xoring its high and low halves.
        return l1 * h1 + h2;
    }

    public boolean isEmpty() {
        return Long.compare(this.first, this.last) > 0;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
