package unnamed;

import android.content.Context;

/**
 * A component bound to a context, built from its config and store.
 */
public class ContextComponent {
    public final Context context;
    public final Object config;
    public final Object store;
    public final int kind;

    public ContextComponent(Context context, Object config, Object store, int kind) {
        this.context = context;
        this.config = config;
        this.store = store;
        this.kind = kind;
    }
}
