package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A fragment's view field (ValueCodec.newDelayedSource): the view its initializer finds, looked
 * up on first use and kept from then on.
 */
public final class FlvSecondaryHolder extends ViewDelegate<Object> {
    public final int flags;

    public FlvSecondaryHolder(Function2<Object, Object, Object> initializer, int flags) {
        super(initializer);
        this.flags = flags;
    }
}
