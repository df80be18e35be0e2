package unnamed;

/** Base of the tasks. */
public abstract class TaskBase {
}
