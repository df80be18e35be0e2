package unnamed;

/**
 * An R8-merged class of small jobs told apart by a kind number. Only the kinds its callers
 * construct here are written.
 */
public final class SettingKey {
    public final int kind;

    public SettingKey(int kind) {
        // Kind 8 (SystemStorageUtils.smallPool): its body is nowhere in the tree, so it does nothing.
        this.kind = kind;
    }
}
