/*
 * A one-shot attach listener that toggles the soft keyboard for a search view once that view is
 * attached to a window. The constructor overload that is used fixes the kind: 0 hides the keyboard
 * and 1 focuses the focus view and shows it. Both kinds remove the listener from the search view
 * before acting, so it runs on the first attach only. The keyboard is driven through an insets
 * controller chosen by SDK level.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SearchView;

/**
 * Kind 0 hides the keyboard once attached, kind 1 shows it when the focus view takes focus.
 */
public final class SearchViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final SearchView searchView;
    public final SearchView focusView;
    public final androidx.fragment.app.hld activity;

    public SearchViewAttachListener(SearchView searchView, SearchView focusView, androidx.fragment.app.hld activity) {
        this.kind = 1;
        this.searchView = searchView;
        this.focusView = focusView;
        this.activity = activity;
    }

    private final void handleDetach(View view) {}

    private final void handleAttach(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // Removing the listener first keeps a later re-attach from hiding the keyboard
                    // again.
                    searchView.removeOnAttachStateChangeListener(this);
                    Window window = activity.getWindow();
                    KeyboardController controller = new KeyboardController(focusView);
                    // SDK 35 and above, 30 to 34, 26 to 29, and below 26 each get their own
                    // controller class, all built from the same window and KeyboardController.
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 35 ? new InsetsControllerApi35(window, controller)
                            : sdk >= 30 ? new InsetsControllerApi30(window, controller)
                            : sdk >= 26 ? new InsetsControllerApi26(window, controller)
                            : new InsetsControllerBase(window, controller)).hide(8);
                    return;
                }
            default:
                searchView.removeOnAttachStateChangeListener(this);
                // The keyboard is shown only if the focus view actually accepted focus. The
                // listener is removed either way, so there is no retry.
                if (focusView.requestFocus()) {
                    Window window = activity.getWindow();
                    KeyboardController controller = new KeyboardController(focusView);
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 35 ? new InsetsControllerApi35(window, controller)
                            : sdk >= 30 ? new InsetsControllerApi30(window, controller)
                            : sdk >= 26 ? new InsetsControllerApi26(window, controller)
                            : new InsetsControllerBase(window, controller)).showIme();
                }
                return;
        }
    }

    /**
     * Detaching does nothing, so the listener stays registered until the next attach.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    public SearchViewAttachListener(SearchView searchView, androidx.fragment.app.hld activity, SearchView focusView) {
        this.kind = 0;
        this.searchView = searchView;
        this.activity = activity;
        this.focusView = focusView;
    }
}
