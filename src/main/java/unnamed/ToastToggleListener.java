package unnamed;

import android.view.View;

import com.lorsaza.gphone.app2sd.main.PersistentToast;

/**
 * The toggle view of the overlay toast: a click hides the toast and stops its service.
 */
public final class ToastToggleListener implements View.OnClickListener {
    public final PersistentToast svc;

    public ToastToggleListener(PersistentToast svc) {
        this.svc = svc;
    }

    @Override
    public final void onClick(View view) {
        PersistentToast.hide(this.svc);
    }
}
