/*
 * Function0 supplier for a ShowAppsOfGroupsWnd. Kind 0 builds a new GroupAppsAdapter for the
 * window, and any other kind returns the adapter already set on the window's group spinner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;

public final class GroupSpinnerSupplier implements Function0 {
    public final int kind;
    public final ShowAppsOfGroupsWnd wnd;

    public GroupSpinnerSupplier(final ShowAppsOfGroupsWnd wnd, final int kind) {
        this.kind = kind;
        this.wnd = wnd;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new GroupAppsAdapter(wnd, true);
            }
            default: {
                // The spinner's adapter must be an ArrayAdapter, or this cast throws
                // ClassCastException.
                return (ArrayAdapter)((Spinner)wnd.groupSpinner.getValue()).getAdapter();
            }
        }
    }
}
