package unnamed;

import android.view.View;

/**
 * No-op defaults. onDrawerStateChanged is final, so subclasses cannot override it.
 */
public abstract class ViewListenerAdapter implements DrawerEventListener {

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public final void onDrawerStateChanged(int newState) {

    }
}
