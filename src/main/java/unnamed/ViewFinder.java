package unnamed;

import android.view.View;

/** Looks a view up by id under a parent view. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id under parent, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdOrNull(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /** The view with this id under parent; throws when there is none. */
    public static <T extends View> T findViewByIdOrThrow(View parent, int id) {
        T view = findViewByIdOrNull(parent, id);
        if (view == null) {
            throw new IllegalStateException("no view with id 0x" + Integer.toHexString(id));
        }
        return view;
    }
}
