package unnamed;

/**
 * A window that runs posted tasks on its main thread while it is usable.
 */
public interface MainThreadHost {
	void Post(Task task);

	void PostDelayed(Task task, long delayMillis);
}
