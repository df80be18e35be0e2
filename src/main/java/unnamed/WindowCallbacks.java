/*
 * Static helpers that forward an action-mode start with its type, and a search request with its
 * SearchEvent, to a Window.Callback.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbacks {
    public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback cb, int type) {
        return callback.onWindowStartingActionMode(cb, type);
    }

    public static boolean searchRequested(Window.Callback callback, SearchEvent event) {
        return callback.onSearchRequested(event);
    }
}
