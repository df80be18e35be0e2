package unnamed;

import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

import kotlin.jvm.functions.Function0;

/**
 * The group editor's factories, by kind: 0 the factory of its GroupManager (the editor's group
 * choice is its own: not kept in the preferences, which hold the groups window's choice), any
 * other kind the adapter already on the group spinner.
 */
public final class OwnerFactory implements Function0<Object> {
    public final EditAppsOfGroupsWnd wnd;
    public final byte kind;

    public OwnerFactory(EditAppsOfGroupsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return new GroupAppsAdapter(false, wnd);
        }
        return ((Spinner) wnd.groupSpinner.getValue()).getAdapter();
    }
}
