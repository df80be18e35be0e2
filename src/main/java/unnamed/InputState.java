/*
 * Keeps per-owner input state, with packedState holding a base code point in bits 16 to 31 and a
 * flag in bit 48. reset restores the defaults.
 */
package unnamed;

public final class InputState {
    public final InputOwner owner;

    public InputTarget pendingTarget;

    public long packedState;
    public int codePoint;
    public int modifierFlags;

    public byte stateMode = 1;
    public int lastCodePoint = -1;

    public InputState(InputOwner owner) {
        this.owner = owner;
    }

    // 0xFE0F is the emoji presentation variation selector
    public final boolean isEmojiPresentation() {
        // For example, packedState 0x0001000000410000 has a base code point and bit 48 set, so the
        // result is true; with bit 48 clear it depends on codePoint alone.
        if (!hasBaseCodePoint()) {
            return false;
        }
        if ((packedState >>> 48 & 1L) != 0L) {
            return true;
        }
        return codePoint == 0xFE0F;
    }

    /**
     * Leaves codePoint and pendingTarget as they are.
     */
    public final void reset() {
        stateMode = 1;
        lastCodePoint = -1;
        packedState = 0L;
        modifierFlags = 0;
    }

    public final boolean hasBaseCodePoint() {
        // Only bits 16 to 31 count: packedState 0xFFFF has no base code point and gives false.
        return (packedState >>> 16 & 0xFFFFL) != 0L;
    }
}
