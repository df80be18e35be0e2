/*
 * Implements flg's invoke by passing the stored settings, flags, retries, deadline, scale and
 * listener, with the given ComposerScope, to Renderer.render using Flags.computeFlags(49), then
 * returning gof.INSTANCE. The second argument must be a non-null Integer, though its value is not
 * used.
 */
package unnamed;

public final class ParamsInvoker implements flg {
    public final Settings settings;
    public final boolean strict;
    public final int retries;
    public final boolean verbose;
    public final long deadline;
    public final float scale;
    public final Source listener;

    public ParamsInvoker(Settings settings, boolean z, int i, boolean z2, long j2, float f2, Source source, int i2) {
        this.settings = settings;
        this.strict = z;
        this.retries = i;
        this.verbose = z2;
        this.deadline = j2;
        this.scale = f2;
        this.listener = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composerScope = (ComposerScope) obj;
        ((Integer) obj2).getClass();
        Renderer.render(this.settings, this.strict, this.retries, this.verbose, this.deadline, this.scale, this.listener, composerScope, Flags.computeFlags(49));
        return gof.INSTANCE;
    }
}
