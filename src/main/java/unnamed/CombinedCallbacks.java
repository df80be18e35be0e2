/*
 * Merges the progress and state callback interfaces into one type.
 */
package unnamed;

public interface CombinedCallbacks extends ProgressCallback, StateCallback {
}
