/*
 * Touch-forwarding listener for an AppCompatSpinner that hands the given ListPopupWindow to its
 * base class. When forwarding starts, it passes the spinner's text direction and alignment to
 * spinner.轣.钃 only while the internal popup is not showing, and always returns true.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerForwardingListener extends ForwardingListener {

    public final AppCompatSpinner spinner;

    public final ListPopupWindow popup;

    public SpinnerForwardingListener(AppCompatSpinner spinner, AppCompatSpinner view,
                              ListPopupWindow popup) {
        super(view);
        this.spinner = spinner;
        this.popup = popup;
    }

    @Override
    public final PopupController getPopup() {
        return popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        final AppCompatSpinner spinner = this.spinner;
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.轣.钃(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }
}
