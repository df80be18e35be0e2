package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A window with a floating action button that its lists enable while items are selected.
 */
public interface FabHost {
    FloatingActionButton getFab();
}
