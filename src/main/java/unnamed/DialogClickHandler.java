/*
 * Dialog click listener that passes its stored owner and label to one of two static qm0 methods,
 * chosen by a mode byte fixed when the listener is built.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte mode;
    public final ads_mobile_sdk.qm0 owner;
    public final String label;

    public DialogClickHandler(ads_mobile_sdk.qm0 owner, String label, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // The button position is ignored: mode 0 always calls qm0.a and any other mode calls
        // qm0.b, whichever button was pressed.
        switch (this.mode) {
            case 0:
                ads_mobile_sdk.qm0 owner = this.owner;
                ads_mobile_sdk.qm0.a(owner, this.label);
                break;
            default:
                ads_mobile_sdk.qm0 qm0 = this.owner;
                ads_mobile_sdk.qm0.b(qm0, this.label);
        }
    }
}   // end DialogClickHandler
