package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable lambda under its group key: the key, whether it is tracked for recomposition, and
 * the block (a lambda taking the composer and the changed flags) that draws the content.
 */
public final class ComposeKey {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposeKey(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Draws the content: runs the block with the composer and the changed flags. */
    public Object invoke(Object composer, int changed) {
        return ((Function2) block).invoke(composer, changed);
    }

    /** Draws content that has a receiver scope: runs the block with the scope, the composer and the changed flags. */
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) block).invoke(scope, composer, changed);
    }
}
