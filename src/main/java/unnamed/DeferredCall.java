/*
 * Holds the arguments of one ThemeUtil.render call and replays that call each time it is invoked
 * with a Composer and an Integer, returning Unit. Before each call, the stored flags get their
 * lowest bit set and go through updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredCall implements BinaryFunction {
    public final ComposeKey primary;
    public final ClickHandler secondary;
    public final Source factory;
    public final ComposeKey fallback;
    public final boolean enabled;
    public final Options options;
    public final SourceRef source;
    public final int flags;
    public final short mode;

    public DeferredCall(ComposeKey primary, ClickHandler secondary, Source factory, ComposeKey fallback, boolean enabled, Options options, SourceRef source, int flags, int mode) {
        this.primary = primary;
        this.secondary = secondary;
        this.factory = factory;
        this.fallback = fallback;
        this.enabled = enabled;
        this.options = options;
        this.source = source;
        this.flags = flags;
        // The int is narrowed to short, so values outside the short range wrap; for example, 70000
        // becomes 4464.
        this.mode = (short) mode;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ThemeUtil.render(this.primary, this.secondary, this.factory, this.fallback, this.enabled, this.options, this.source, composer, flags, this.mode);
        return Unit.INSTANCE;
    }
}
