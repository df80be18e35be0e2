/*
 * Waits for a view to attach to the window, then shows window insets through a controller chosen
 * by API level: one for 35 and up, one for 30 and up, one for 26 and up, and a legacy one below
 * that. Both kinds first remove this listener from searchView, so it fires once when registered on
 * that view. Kind 0 calls show with type 8 directly. Kind 1 first asks focusView for focus and
 * calls the no-argument show only if focus was granted. Detaching does nothing for either kind.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SearchView;

public final class AttachFocusListener implements View.OnAttachStateChangeListener {
    public final byte kind;

    public final androidx.fragment.app.FragmentActivity fragment;
    public final SearchView searchView;
    public final SearchView focusView;

    /**
     * Argument order selects the kind: the activity in second place gives kind 0.
     */
    public AttachFocusListener(final SearchView searchView, final androidx.fragment.app.FragmentActivity fragment, final SearchView focusView) {
        this.kind = (byte)0;
        this.searchView = searchView;
        this.fragment = fragment;
        this.focusView = focusView;
    }

    /**
     * The activity in last place gives kind 1, which shows insets only after focusView takes
     * focus.
     */
    public AttachFocusListener(final SearchView searchView, final SearchView focusView, final androidx.fragment.app.FragmentActivity fragment) {
        this.kind = (byte)1;
        this.searchView = searchView;
        this.focusView = focusView;
        this.fragment = fragment;
    }

    private final void onAttachedNoOp(final View view) {}

    private final void onDetachedNoOp(final View view) {}

    @Override
    public final void onViewAttachedToWindow(final View view) {
        final AttachFocusListener attachFocusListener = this;
        final Activity activity = attachFocusListener.fragment;
        final View view3 = attachFocusListener.focusView;
        final View searchView = attachFocusListener.searchView;
        switch (attachFocusListener.kind) {
            case 0: {
                // Unregistering before doing the work keeps later re-attachments from repeating
                // it.
                searchView.removeOnAttachStateChangeListener(attachFocusListener);
                final Window window2 = activity.getWindow();
                final FlexibleWrapper flexibleWrapper2 = new FlexibleWrapper(view3);
                final int sdk_INT2 = Build.VERSION.SDK_INT;
                ((sdk_INT2 >= 35) ? new SystemBarsController(window2, flexibleWrapper2) : ((sdk_INT2 >= 30) ? new InsetsControllerV30(window2, flexibleWrapper2) : ((sdk_INT2 >= 26) ? new EdgeToEdgeWindowController(window2, flexibleWrapper2) : new InsetsControllerLegacy(window2, flexibleWrapper2))))
                        .show(8);
                return;
            }
            default: {
                searchView.removeOnAttachStateChangeListener(attachFocusListener);
                if (view3.requestFocus()) {
                    final Window window = activity.getWindow();
                    final FlexibleWrapper flexibleWrapper = new FlexibleWrapper(view3);
                    final int sdk_INT = Build.VERSION.SDK_INT;
                    ((sdk_INT >= 35) ? new SystemBarsController(window, flexibleWrapper) : ((sdk_INT >= 30) ? new InsetsControllerV30(window, flexibleWrapper) : ((sdk_INT >= 26) ? new EdgeToEdgeWindowController(window, flexibleWrapper) : new InsetsControllerLegacy(window, flexibleWrapper))))
                            .show();
                }
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        switch (this.kind) {
            default: {}
            case 0:
            case 1: 
        }
    }
}
