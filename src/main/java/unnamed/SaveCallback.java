package unnamed;

import kotlin.jvm.functions.Function2;

/** The save half of a state saver, by kind. */
public final class SaveCallback implements Function2 {
    public final byte kind;

    public SaveCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        // Kind 22's body is nowhere in the tree: saves nothing.
        return null;
    }
}
