/*
 * Lets an implementer expose a VideoEventListener through getVideoLifecycleCallbacks.
 */
package unnamed;

public interface VideoLifecycleProvider {
    VideoEventListener getVideoLifecycleCallbacks();
}
