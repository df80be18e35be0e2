package unnamed;

import java.util.List;

/** List helpers for repeated proto fields. */
public final class Lists {
    private Lists() {
    }

    /** Adds every value of values to the end of target, in order. */
    public static void addAllTo(Iterable values, List target) {
        for (Object value : values) {
            target.add(value);
        }
    }
}
