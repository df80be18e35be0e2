package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Looks up child views by id. The OrNull forms give null when the id is not in the tree; the
 * OrThrow and require forms throw IllegalArgumentException then.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findViewById(View root, int id) {
        return root.findViewById(id);
    }

    public static <T extends View> T findViewByIdOrNull(View root, int id) {
        return root.findViewById(id);
    }

    public static <T extends View> T findViewByIdOrThrow(View root, int id) {
        return ViewCompat.requireViewById(root, id);
    }

    public static <T extends View> T requireViewById(View root, int id) {
        return ViewCompat.requireViewById(root, id);
    }
}
