package unnamed;

/**
 * The background scheduler's default; its value is held nowhere in the tree, so it is 0.
 */
public final class SchedulerConstants {
    public static final int DEFAULT = 0;

    private SchedulerConstants() {
    }
}
