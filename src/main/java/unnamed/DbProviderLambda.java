package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A provider by kind: 15 the application context (where the dashboard's prefs file is opened).
 */
public final class DbProviderLambda implements Function0<Object> {
    public final byte kind;

    public DbProviderLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 15) {
            return AlertBuilder.getContext();
        }
        // No other kind is built by the files in the tree.
        return null;
    }
}
