package unnamed;

/**
 * A token for one mode, told apart by its number (MiscUtils.modeToken is mode 3); what the modes
 * mean is held nowhere in the tree.
 */
public final class ModeToken {
    public final int mode;

    public ModeToken(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModeToken && ((ModeToken) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode;
    }
}
