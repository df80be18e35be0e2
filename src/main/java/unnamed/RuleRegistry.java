package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rules registered so far, in the order registered.
 */
public final class RuleRegistry {
    public static final List<RuleEntry> registry = new CopyOnWriteArrayList<>();

    private RuleRegistry() {
    }
}
