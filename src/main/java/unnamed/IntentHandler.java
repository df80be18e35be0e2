package unnamed;

import android.content.Context;

/**
 * Kind 2: the clear-cache widgets' refresh; their update work runs now, the cache sizes
 * calculated afresh (AppFlags.scheduleClearCacheWork).
 */
public final class IntentHandler implements UnaryFunction {
    public final Context context;
    public final byte kind;

    public IntentHandler(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object action) {
        AppFlags.scheduleClearCacheWork(context, true, true);
        return null;
    }
}
