/*
 * Drawer listener base with no-op slide and state callbacks; subclasses may override the slide
 * callback but not the final state callback.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ViewListenerAdapter implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public final void onDrawerStateChanged(int newState) {

    }
}
