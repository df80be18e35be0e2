package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.group.ui.ManageAppGroupsWnd;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value's initializer, by kind: 16 the adapter set on the group-management window's list.
 */
public final class LazyInitializer implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public LazyInitializer(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 16) {
            return ((RecyclerView) ((ManageAppGroupsWnd) owner).groupList.getValue()).getAdapter();
        }
        // No other kind is built by the files in the build.
        return null;
    }
}
