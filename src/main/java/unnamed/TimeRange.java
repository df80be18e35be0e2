/*
 * Adds each record to a ListUpdater under its timestamp, and records the smallest and largest
 * timestamps as start and end.
 */
package unnamed;

import java.util.List;

public final class TimeRange {
    public final ListUpdater index;
    public final List items;
    public long start;
    public long end;

    public TimeRange(List records) {
        this.items = records;
        int capacity = Constants.INITIAL_CAPACITY;
        this.index = new ListUpdater(6);
        // For example, timestamps 30, 10 and 20 give a start of 10 and an end of 30; an empty list
        // leaves start at Long.MAX_VALUE and end at Long.MIN_VALUE.
        long min = Long.MAX_VALUE;
        this.start = Long.MAX_VALUE;
        long max = Long.MIN_VALUE;
        this.end = Long.MIN_VALUE;

        for (Object record_ : records) {
            // Each element must be an AppSizeRecord, or this cast throws ClassCastException.
            AppSizeRecord record = (AppSizeRecord) record_;
            index.add(record, record.timestamp);
            long sortBy = record.timestamp;
            if (sortBy < min) min = sortBy;
            if (sortBy > max) max = sortBy;
        }

        this.start = min;
        this.end = max;
    }
}
