package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers: moving a range inside or between arrays, membership, and copying to a list.
 */
public final class ArrayCopy {
    private ArrayCopy() {
    }

    /** Copies src[start, end) into dst starting at destOffset; overlapping ranges are handled. */
    public static void shiftInts(int destOffset, int start, int end, int[] src, int[] dst) {
        System.arraycopy(src, start, dst, destOffset, end - start);
    }

    public static void shiftObjects(int destOffset, int start, int end, Object[] src, Object[] dst) {
        System.arraycopy(src, start, dst, destOffset, end - start);
    }

    public static boolean contains(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /** A new list holding the array's elements in order. */
    public static List toList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
