package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * View fields of a fragment: the view of the given id, looked up in the fragment's view on first
 * use (ViewDelegate keeps it from then on).
 */
public final class ViewBinders {
    private ViewBinders() {
    }

    public static <T extends View> ViewDelegate<T> findView(final Fragment fragment, final int id) {
        return new ViewDelegate<T>((owner, property) -> fragment.requireView().findViewById(id));
    }
}
