package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The cancel button of PermissionHelper's rationale dialog: the permissions still denied are
 * reported to the helper's callback.
 */
public final class RationaleCancelListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PermissionHelper helper;
    public final ArrayList<String> denied;

    public RationaleCancelListener(int kind, PermissionHelper helper, ArrayList<String> denied) {
        this.kind = kind;
        this.helper = helper;
        this.denied = denied;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.helper.callback.onDenied(this.denied);
    }
}
