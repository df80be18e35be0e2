/*
 * Keeps timestamps and values in parallel arrays ordered by timestamp. put builds a new map from
 * this one's non-null entries plus the new entry, and findIndex binary-searches the timestamps for
 * an index or a negative insertion point.
 */
package unnamed;

public final class SparseTimeMap {
    public final int size;
    public final long[] timestamps;
    public final Object[] values;

    public SparseTimeMap(int size, long[] timestamps, Object[] values) {
        this.size = size;
        this.timestamps = timestamps;
        this.values = values;
    }

    public final SparseTimeMap put(Object value, long timestamp) {
        int valueCount = 0;
        for (Object v : this.values) {
            if (v != null) valueCount++;
        }

        // Null values are dropped. For example, timestamps 2,5,9 with values a,null,c and put(x,6)
        // give size 3.
        int newSize = valueCount + 1;
        long[] newTimestamps = new long[newSize];
        Object[] newValues = new Object[newSize];

        if (newSize > 1) {
            int i = 0, j = 0;

            while (j < newSize && i < this.size) {
                long ts = this.timestamps[i];
                Object v = this.values[i];

                // Old entries at or below the new timestamp, ties included, stay in front. In the
                // example, a is copied, the null at 5 is skipped, and x goes in when 9 is reached.
                if (ts <= timestamp) {
                    if (v != null) {
                        newTimestamps[j] = ts;
                        newValues[j] = v;
                        j++;
                    }
                    i++;
                } else {
                    newTimestamps[j] = timestamp;
                    newValues[j] = value;
                    j++;
                    break;
                }
            }

            // If every old entry was at or below the timestamp, the new entry goes last at index
            // valueCount. Otherwise the remaining non-null entries follow it, which gives 2,6,9 in
            // the example.
            if (i == this.size) {
                newTimestamps[valueCount] = timestamp;
                newValues[valueCount] = value;
            } else {
                while (j < newSize) {
                    long ts = this.timestamps[i];
                    Object v = this.values[i];
                    if (v != null) {
                        newTimestamps[j] = ts;
                        newValues[j] = v;
                        j++;
                    }
                    i++;
                }
            }

        } else {
            newTimestamps[0] = timestamp;
            newValues[0] = value;
        }

        return new SparseTimeMap(newSize, newTimestamps, newValues);
    }

    // Binary search over the sorted timestamps.
    public final int findIndex(long timestamp) {
        int high = this.size - 1;
        if (high != -1) {
            long[] timestamps = this.timestamps;
            // A one-entry map is decided directly: an exact match gives 0, a smaller entry gives
            // -2 (insert at 1), and a larger entry falls through to -1 (insert at 0).
            if (high == 0) {
                long first = timestamps[0];
                if (first == timestamp) {
                    return 0;
                }

                if (first < timestamp) {
                    return -2;
                }
            } else {
                int low = 0;
                while (low <= high) {
                    int mid = low + high >>> 1;
                    long diff = timestamps[mid] - timestamp;
                    if (diff < 0L) {
                        low = mid + 1;
                    } else if (diff <= 0L) {
                        return mid;
                    } else {
                        high = mid - 1;
                    }
                }
                // Returns -(insertion point + 1). Searching for 7 in 2,6,9 ends with low 2 and
                // returns -3.
                return -(low + 1);
            }
        }

        return -1;
    }
}
