package unnamed;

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
}
