package unnamed;

import android.app.Activity;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * A task posted to run later for its target, the kind naming what it does (BaseMainActivity posts
 * kind 3 some six minutes after a main window is created).
 */
public class DelayedTask implements Task {
    public final Object target;
    public final byte kind;

    /** The delay the target posts it with (GroupManager's reload runs 50 ms after an event). */
    public long delay;

    public DelayedTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public DelayedTask(Object target, long delay, int kind) {
        this(target, (byte) kind);
        this.delay = delay;
    }

    @Override
    public void run() {
        // Kind 3 starts the load of its window's ad (RootFuncWnd posts it as its "ad start load";
        // BaseMainActivity some minutes after its window opens). Kind 0 on a GroupManager is its
        // ticker: it refreshes the manager's groups. The other kinds' bodies are nowhere in the tree.
        if (kind == 0 && target instanceof GroupManager) {
            ((GroupManager) target).refresh();
        } else if (kind == 3) {
            ((blBaseGgFrgWnd) target).GetAdManager().load((Activity) target);
        }
    }
}
