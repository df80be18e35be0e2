package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd;

import kotlin.jvm.functions.Function0;

/**
 * A deferred step of its target, by kind: 6 the adapter set on the group import window's list.
 */
public final class DbWaitBlock implements Function0<Object>, Runnable {
    public final Object target;
    public final byte kind;

    public DbWaitBlock(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 6) {
            return ((RecyclerView) ((AppGroupsImportWnd) target).recyclerView.getValue()).getAdapter();
        }
        // The bodies of the other kinds are nowhere in the files in the build.
        return null;
    }

    @Override
    public final void run() {
        invoke();
    }
}
