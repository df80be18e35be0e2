/*
 * UiThreadStats implementation selected by a kind value. Every getter returns null for any kind,
 * so callers must treat each statistic as unavailable.
 */
package unnamed;

import java.util.List;

public final class UiThreadStats2 implements UiThreadStats {
    public final int kind;

    public UiThreadStats2(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getLongestTasks() {
        // The kind 0 branch and the default branch both return null, and the same holds for the
        // three getters below.
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final List getSlowTasks() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
