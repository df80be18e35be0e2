/*
 * Click listener bound to an InstallAppsWnd, where the action byte picks the behavior: 0 queues
 * every selected package and starts the next install, and any other value finishes the window.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.app2sd.IO.InstallAppsWnd;

import java.util.ArrayList;

public final class InstallWndClickListener implements View.OnClickListener {

    public final InstallAppsWnd window;
    public final byte action;

    public InstallWndClickListener(InstallAppsWnd window, byte action) {
        this.action = action;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        byte action = this.action;
        InstallAppsWnd window = this.window;

        switch (action) {
            case 0:
                // The pending list is a separate copy sized to the selection, so later changes to
                // selectedPackages do not reach the queue that startNextInstall works through.
                window.pendingPackages = new ArrayList<>(window.selectedPackages.size());
                window.pendingPackages.addAll(window.selectedPackages);
                window.startNextInstall();
                return;
            case 1:
            default:
                window.finish();
                return;
        }
    }
}
