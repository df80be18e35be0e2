package unnamed;

import android.view.ContextMenu;
import android.view.View;

/**
 * Context-menu creation of an app grid; kind picks the owner. Kind 1 (the all-apps list): its
 * menu body is not in this tree, so no menu items are added.
 */
public final class ContextMenuListener implements View.OnCreateContextMenuListener {
    public final Object owner;
    public final byte kind;

    public ContextMenuListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // kind 1: body not in this tree
    }
}
