/*
 * Saves and restores keyboard focus around a drawer that holds the NavigationView. When that
 * drawer starts sliding open or finishes opening, captureFocus stores a weak reference to the
 * activity's focused view, and then the drawer takes focus if it is not in touch mode. On close,
 * the saved view gets focus back if it still exists, is attached and is not in touch mode.
 * previousFocus links these callbacks: non-null means a capture is waiting for the next close.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class NavigationFocusListener extends ViewListenerAdapter {
    public final NavigationView navigationView;
    /**
     * Null means nothing has been captured since the last close; the referent may also read null
     * at close if the view was collected.
     */
    public WeakReference previousFocus;

    public NavigationFocusListener(NavigationView navigationView) {
        this.navigationView = navigationView;
        this.previousFocus = null;
    }

    // Remembers the activity's focused view, unless the navigation view already holds focus
    public final void captureFocus() {
        Activity activity;
        // Captures once per open/close cycle, so the repeated slide events and onDrawerOpened
        // cannot overwrite the view that was focused before the drawer took focus.
        if (this.previousFocus == null) {
            View view = this.navigationView;
            View focusedView = null;
            // If focus is already inside the drawer, a reference to null is stored, and close
            // restores nothing.
            if (!view.hasFocus()) {
                Context context = view.getContext() instanceof ContextWrapper ? view.getContext() : null;
                // Unwraps base contexts until an Activity is found or a context that is not a
                // ContextWrapper ends the search with no activity.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    } else if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                if (activity != null) {
                    focusedView = activity.getCurrentFocus();
                }
            }
            this.previousFocus = new WeakReference(focusedView);
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        if (drawerView != this.navigationView) {
            return;
        }
        captureFocus();
        // The drawer takes focus only outside touch mode, for example under keyboard or D-pad use.
        if (drawerView.isAttachedToWindow() && !drawerView.isInTouchMode()) {
            drawerView.requestFocus();
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        if (drawerView == this.navigationView) {
            // When NavigationDrawerController.isDrawerOpen reports the drawer open, as when a
            // close begins, the slide captures nothing.
            if ((drawerView.getParent() instanceof androidx.drawerlayout.widget.DrawerLayout) && NavigationDrawerController.isDrawerOpen(drawerView)) {
                return;
            }
            captureFocus();
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        Reference reference;
        if (drawerView != this.navigationView || (reference = this.previousFocus) == null) {
            return;
        }
        View view = (View) reference.get();
        // The saved view is restored only if it still exists, is attached and is not in touch
        // mode, but the reference is cleared in every case so the next open captures afresh.
        if (view != null && view.isAttachedToWindow() && !view.isInTouchMode()) {
            view.requestFocus();
            this.previousFocus = null;
        }
        this.previousFocus = null;
    }
}
