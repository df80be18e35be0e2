/*
 * Callback that receives a Flag together with a boolean when a flag changes.
 */
package unnamed;

public interface FlagChangeListener {
    void onFlagChanged(Flag flag, boolean z);
}
