/*
 * Click listener that, on each click, invokes field a of its owner when that field is set.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final ads_mobile_sdk.iz owner;
    public final byte type;

    public ClickActionListener(ads_mobile_sdk.iz ad, byte type) {
        this.type = type;
        this.owner = ad;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 and every other type do the same thing. Field a is invoked only when it is
        // non-null, so a click while it is unset does nothing.
        switch (this.type) {
            case 0:
                // The field is read at click time, so a value assigned after this listener is
                // built is still used.
                ads_mobile_sdk.tm tmVar = this.owner.a;
                if (tmVar != null) {
                    tmVar.invoke();
                    break;
                }
                break;
            default:
                ads_mobile_sdk.tm tmVar2 = this.owner.a;
                if (tmVar2 != null) {
                    tmVar2.invoke();
                    return;
                }
                return;
        }
    }
}
