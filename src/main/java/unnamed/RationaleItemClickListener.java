package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A row of PermissionHelper's rationale dialog: the dialog closes and the helper asks again for
 * that row's permission (through its settings page where it has one).
 */
public final class RationaleItemClickListener implements AdapterView.OnItemClickListener {
    public final PermissionHelper helper;
    public final ArrayList<String> denied;
    public final Dialog dialog;
    public final int kind;

    public RationaleItemClickListener(PermissionHelper helper, ArrayList<String> denied, Dialog dialog, int kind) {
        this.helper = helper;
        this.denied = denied;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.dismiss();
        this.helper.handleSpecialPermission(this.denied.get(position));
    }
}
