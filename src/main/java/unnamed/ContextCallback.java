package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An observer body of a fragment, by kind, with the fragment's context: kind 8 the app size
 * history's rows (SizeHistoryFragment), kind 12 the device size history's rows
 * (ChartSettingsFragment).
 */
public final class ContextCallback implements Function1 {
    public final int kind;
    public final Object owner;
    public final Context context;

    public ContextCallback(int kind, Object owner, Context context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        // The kinds' bodies (filling the chart's series from the rows) are nowhere in the tree.
        return Unit.INSTANCE;
    }
}
