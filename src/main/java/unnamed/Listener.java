/*
 * Single-method callback that receives a Change through onChanged.
 */
package unnamed;

public interface Listener {
    void onChanged(Change c);
}
