/*
 * Routes four menu callbacks to a target chosen by kind. Kind 0 casts the target to
 * androidx.fragment.app.lo and calls its methods; other kinds cast it to MenuOwner. A target of
 * the wrong type for its kind fails with ClassCastException on first use.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public final class MenuDelegate implements MenuCallbacks {
    public final int kind;
    public final Object target;

    public MenuDelegate(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void closeMenu(Menu menu) {
    }

    @Override
    public final void createMenu(Menu menu, MenuInflater inflater) {
        switch (this.kind) {
            case 0: {
                ((androidx.fragment.app.lo) this.target).糲(menu, inflater);
                return;
            }
        }
        ((MenuOwner) this.target).onCreateMenu(menu, inflater);
    }

    @Override
    public final void prepareMenu(Menu menu) {
        switch (this.kind) {
            // Only kind 0 acts on prepare, so MenuOwner targets get no prepare call.
            case 0: {
                ((androidx.fragment.app.lo) this.target).驈();
            }
        }
    }

    @Override
    public final boolean selectMenuItem(MenuItem item) {
        switch (this.kind) {
            case 0: {
                // In either branch, the selection result comes straight from the target.
                return ((androidx.fragment.app.lo) this.target).戄(item);
            }
        }
        return ((MenuOwner) this.target).onMenuItemSelected(item);
    }

    @Override
    public final void updateMenu(Menu menu) {
        switch (this.kind) {
            case 0: {
                ((androidx.fragment.app.lo) this.target).鷨(menu);
                return;
            }
        }
        ((MenuOwner) this.target).onUpdateMenu(menu);
    }
}
