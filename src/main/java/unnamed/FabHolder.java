/*
 * Supplies a Material floating action button to whoever holds this interface.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface FabHolder {
    FloatingActionButton getActionButton();
}
