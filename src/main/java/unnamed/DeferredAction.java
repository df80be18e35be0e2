/*
 * Holds a value, content spec and key so that a composable can be run later as a two-argument
 * function. The kind byte picks the composable: 0 runs SurfaceContent and any other value runs
 * contentOverlay. Both get the first argument as the Composer and changed flags derived from 385.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredAction implements BinaryFunction {
    public final byte kind;
    public final long value;
    public final ContentSpec contentSpec;
    public final ComposeKey composeKey;

    public DeferredAction(long j, ContentSpec contentSpec, ComposeKey composeKey, int i, byte b) {
        this.kind = b;
        this.value = j;
        this.contentSpec = contentSpec;
        this.composeKey = composeKey;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        // The second argument is never read, and both branches return Unit.
        switch (this.kind) {
            case 0:
                changedFlags = ComposeFlags.updateChangedFlags(385);
                SurfaceComposables.SurfaceContent(this.value, this.contentSpec, this.composeKey, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                changedFlags = ComposeFlags.updateChangedFlags(385);
                FormatUtils.contentOverlay(this.value, this.contentSpec, this.composeKey, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
