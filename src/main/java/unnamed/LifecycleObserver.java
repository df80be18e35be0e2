/*
 * Observer with empty default callbacks for the activity lifecycle steps, so an implementer
 * overrides only the ones it needs; onStop takes no event.
 */
package unnamed;

public interface LifecycleObserver extends LifecycleCapable {
    default void onCreate(ActivityEvent activityEvent) {
    }

    default void onDestroy(ActivityEvent activityEvent) {
    }

    default void onPause(ActivityEvent activityEvent) {
    }

    default void onResume(ActivityEvent activityEvent) {
    }

    default void onStart(ActivityEvent activityEvent) {
    }

    default void onStop() {
    }
}
