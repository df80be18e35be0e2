package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Key sets with a meaning of their own; ALL (told apart by identity) stands for every key. */
public final class KeySets {
    public static final Set<String> ALL = new LinkedHashSet<>();

    private KeySets() {
    }
}
