/*
 * Immutable pair of an Android Context and a LazyProvider, with equals, hashCode and toString over
 * both fields. The provider may be null but the context may not.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final LazyProvider hermeticFileOverrides;

    public FlagsContext(Context context, LazyProvider hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlagsContext) {
            FlagsContext that = (FlagsContext) o;
            // The context is compared by calling its equals, so it must be non-null, while a null
            // provider equals only another null provider.
            return this.context.equals(that.context)
                        && (this.hermeticFileOverrides == null
                            ? that.hermeticFileOverrides == null
                            : this.hermeticFileOverrides.equals(that.hermeticFileOverrides));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        // The hash works out to ((1000003 ^ contextHash) * 1000003) ^ providerHash, with 0 for a
        // null provider, so objects that are equal hash alike.
        h$ *= 1000003;
        h$ ^= this.context.hashCode();
        h$ *= 1000003;
        h$ ^= (hermeticFileOverrides == null) ? 0 : this.hermeticFileOverrides.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "FlagsContext{"
                + "context=" + context + ", "
                + "hermeticFileOverrides=" + hermeticFileOverrides
                + "}";
    }

}
