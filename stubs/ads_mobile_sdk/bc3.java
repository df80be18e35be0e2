package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The fields of a message that its schema does not know, kept as tag and value in the order read.
 */
public final class bc3 {
    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /** A new, empty set. */
    public static bc3 b() {
        return new bc3();
    }

    /** Keeps value under tag. */
    public void a(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
