/*
 * Indexes keyframes by time and answers nearest-time queries. The constructor puts each key into
 * index with its time and tracks the smallest and largest times. nearestTime picks a scan
 * direction by comparing the query with the midpoint of that range.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class KeyframeIndex {
    public long  minTime;
    public final List keys;
    public long maxTime;
    public final ListUpdater index;

    public KeyframeIndex(List keys) {
        this.keys = keys;
        index = new ListUpdater(6);
        minTime = Long.MAX_VALUE;
        maxTime = Long.MIN_VALUE;
        // Truyền vào list keys, lấy giá trị nhỏ nhất và cao nhất.
        for (Iterator  iterator = keys.iterator(); iterator.hasNext();) {
            Keyframe keyframe = (Keyframe) iterator.next();
            index.put(keyframe, keyframe.time);
            // Trích xuất thời gian từ keyframe
            long l1 = keyframe.time;
            if (l1 < minTime)
                minTime = l1;
            if (l1 > maxTime)
                maxTime = l1;
        }
    }


    public final long nearestTime(long l1) {
        List list = keys;
        // An empty list returns 0 before the midpoint is computed. The midpoint would otherwise
        // use the Long.MAX_VALUE and Long.MIN_VALUE placeholders left by the constructor.
        if (list.isEmpty())
            return 0L;
        // Keys at 10 and 30 give a midpoint of 20. A query of 25 then scans the list from its
        // head, and a query of 20 scans IterableWrapper(1, list).
        long l3 = (maxTime - minTime) / 2L + minTime;
        long l4;
        long l5;
        if (l1 > l3) {
            Iterator iterator = list.iterator();
            l3 = 0x7fffffffffffffffL;
            l4 = 0x7fffffffffffffffL;
            // Keeps the closest time seen and stops after the first key whose time is below the
            // query.
            do {
                if (!iterator.hasNext())
                    break;
                l5 = ((Keyframe)iterator.next()).time;
                long l2 = Math.abs(l5 - l1);
                if (l2 < l3) {
                    l4 = l5;
                    l3 = l2;
                }
            } while (l5 >= l1);
        } else {
            l3 = Long.MAX_VALUE;
            l4 = 0x7fffffffffffffffL;
            Iterable iterable = new IterableWrapper(1, list);
            // Keeps the closest time seen and stops after the first key later than the query.
            for (Iterator  iterator = iterable.iterator(); iterator.hasNext();) {
                Keyframe keyframe = (Keyframe) iterator.next();
                long l6 = keyframe.time;
                long l7 = Math.abs(l6 - l1);
                if (l7 < l3) {
                    l4 = l6;
                    l3 = l7;
                }
                if (l6 > l1)
                    break;
            }
        }
        // Long.MAX_VALUE is the not-found marker and is reported as 0, as is a key whose time is
        // exactly Long.MAX_VALUE.
        if (l4 == 0x7fffffffffffffffL)
            return 0L;
        else
            return l4;
    }
}
