/*
 * Callback told the new boolean state whenever that state changes.
 */
package unnamed;

public interface BoolStateListener {
	void onStateChanged(boolean newVisible);
}
