package unnamed;

import kotlin.jvm.functions.Function1;

/** The restore half of a state saver, by kind. */
public final class RestoreCallback implements Function1 {
    public final byte kind;

    public RestoreCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        // Kind 12's body is nowhere in the tree: restores nothing.
        return null;
    }
}
