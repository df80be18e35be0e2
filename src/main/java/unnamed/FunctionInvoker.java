/*
 * Captures the seven arguments of one DialogBuilder.render call at construction and replays them
 * each time invoke runs with a Composer. The trailing int constructor argument is not kept.
 */
package unnamed;

import kotlin.Unit;

public final class FunctionInvoker implements SuspendFunction {
    public final AndroidResourceImageProvider imageProvider;
    public final String text;
    public final WrappedSource source;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final DurationProvider firstDuration;
    public final DurationProvider secondDuration;

    public FunctionInvoker(AndroidResourceImageProvider imageProvider, String text, WrappedSource source, Modifier2 modifier, boolean enabled, DurationProvider firstDuration, DurationProvider secondDuration, int i) {
        this.imageProvider = imageProvider;
        this.text = text;
        this.source = source;
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstDuration = firstDuration;
        this.secondDuration = secondDuration;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException. The second value is read but not passed on, and the flags given to
        // render come from changedFlags(1) instead.
        Composer composer = (Composer) arg;
        ((Number) changed).intValue();
        int flags = ComposerFactory.changedFlags(1);
        AndroidResourceImageProvider imageProvider = this.imageProvider;
        String text = this.text;
        WrappedSource source = this.source;
        Modifier2 modifier = this.modifier;
        boolean enabled = this.enabled;
        DurationProvider firstDuration = this.firstDuration;
        DurationProvider secondDuration = this.secondDuration;
        DialogBuilder.render(imageProvider, text, source, modifier, enabled, firstDuration, secondDuration, composer, flags);
        return Unit.INSTANCE;
    }
}
