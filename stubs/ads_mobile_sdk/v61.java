package ads_mobile_sdk;

import java.util.Arrays;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A growing list of ints.
 */
public final class v61 {
    private int[] items = new int[10];
    private int size;

    /** Appends value. */
    public void b(int value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 3 / 2 + 1);
        }
        items[size++] = value;
    }
}
