package unnamed;

/**
 * Represents lifecycle events in a unified interface.
 */
public interface LifecycleCallbacks {
	void onCreate();

	void onStart();

	void onStop();

	void onRestart();

	void onSaveState();

	void onDestroy();

	void onPause();

	void onResume();
}
