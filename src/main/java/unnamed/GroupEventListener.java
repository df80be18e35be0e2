package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * GroupManager's listener on one of the LifecycleHub hubs (kind 0 foreground, 1 screen,
 * 2 connectivity): each event (re)posts the manager's ticker, so events close together reload
 * the groups once, 50 ms after the last.
 */
public final class GroupEventListener implements Runnable {
    public final GroupManager manager;
    public final int kind;

    public GroupEventListener(GroupManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final Handler main = new Handler(Looper.getMainLooper());
        main.removeCallbacks(manager.getTicker());
        main.postDelayed(manager.getTicker(), manager.getTicker().delay);
    }
}
