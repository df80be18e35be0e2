package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

/**
 * The click of a remote action's menu item: sends the action (ProcessUtils.sendRemoteAction).
 */
public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ProcessUtils.sendRemoteAction(action);
        return true;
    }
}
