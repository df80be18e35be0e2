package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Builds fragment argument bundles from key and value entries.
 */
public final class TutorialHelper {
    private TutorialHelper() {
    }

    /** A bundle holding each entry's value under its key (first must be the String key). */
    public static Bundle toBundle(TableEntry[] entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = new Pair(entries[i].first, entries[i].second);
        }
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle createBundle(TableEntry[] entries) {
        return toBundle(entries);
    }
}
