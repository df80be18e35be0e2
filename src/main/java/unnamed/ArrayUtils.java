package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Array and small value helpers, lazy values and a few lookups shared by the screens.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * A lazy value made by the initializer on first use. The mode counts from 1 in the order
     * SYNCHRONIZED, PUBLICATION, NONE (3: no locking, for values used on one thread).
     */
    public static Lazy lazy(int mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    public static Lazy lazyOf(int mode, Function0 initializer) {
        return lazy(mode, initializer);
    }

    public static Lazy createLazyHolder(int mode, Function0 initializer) {
        return lazy(mode, initializer);
    }

    public static boolean contains(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object value, Object[] array) {
        for (Object element : array) {
            if (value == null ? element == null : value.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** Copies source[start, end) into destination from destOffset on. */
    public static void copyInto(int destOffset, int start, int end, Object[] source, Object[] destination) {
        System.arraycopy(source, start, destination, destOffset, end - start);
    }

    /** Throws a NullPointerException naming the first of the first count elements that is null. */
    public static void checkElementsNotNull(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    public static void ensureNoNulls(int count, Object[] array) {
        checkElementsNotNull(count, array);
    }

    /** The point t of the way from a to b. */
    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /** The slot of a single-bit insets type (1 gives 0, 2 gives 1, 8 gives 3...). */
    public static int typeIndex(int type) {
        return Integer.numberOfTrailingZeros(type);
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Where a DataStore of that file name keeps its data: files/datastore/ of the app. */
    public static File dataStoreFile(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
