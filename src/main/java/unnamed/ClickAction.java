package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * A click handler of a window, by kind (4: the add button of the group-management window; 1: the
 * OK button of the group name dialog).
 */
public final class ClickAction implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The bodies of the kinds are nowhere in the tree.
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The bodies of the kinds are nowhere in the tree.
    }
}
