/*
 * Lifecycle states ordered by declaration, so isAtLeast compares ordinals:
 * STARTED.isAtLeast(CREATED) is true.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public final boolean isAtLeast(LifecycleState state) {
        return this.compareTo(state) >= 0;
    }
}
