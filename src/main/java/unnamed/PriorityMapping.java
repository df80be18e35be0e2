/*
 * Maps datatransport Priority values to integer codes and back, both tables built once in the
 * static initializer: the forward map holds three entries and the reverse SparseArray is filled
 * from it.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray();
    public static final HashMap priorityToValue = new HashMap();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        for (Priority key : (Set<Priority>) priorityToValue.keySet()) {
            valueToPriority.append((Integer) priorityToValue.get(key), key);
        }
    }

    /**
     * An unknown code, such as 3, goes to Errors.fail; null is returned only if that call returns.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        Errors.fail(HashUtils.concat(value, "Unknown Priority for value "));
        return null;
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // A non-null priority missing from the map yields 0, while null makes requireNonNull throw
        // with this message.
        Objects.requireNonNull(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }
}
