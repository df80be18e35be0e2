package unnamed;

/**
 * Runs tasks on the owner's main thread, at once or after a delay.
 */
public interface Poster {
	void Post(Task task);

	void PostDelayed(Task task, long delayMillis);
}
