package unnamed;

import android.view.View;

/**
 * View lookups for the holders and fragments that bind a layout.
 */
public final class UiHelper {
    /**
     * Finds the child view with the given id under root; a layout without it is an error.
     */
    public static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new NullPointerException("Missing required view with ID: " + id);
    }
}
