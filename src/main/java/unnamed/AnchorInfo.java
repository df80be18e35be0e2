/*
 * Immutable value that pairs a direction code with an offset; equality compares both fields.
 */
package unnamed;

public final class AnchorInfo {
    public final int direction;
    public final int offset;

    public AnchorInfo(int direction, int offset) {
        this.direction = direction;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo otherInfo = (AnchorInfo) other;
        if (direction != otherInfo.direction) {
            return false;
        }
        return offset == otherInfo.offset;
    }

    @Override
    public final int hashCode() {
        // The direction goes through TaskStatus.hash and is combined with the offset using the
        // usual multiplier of 31. The final "* 31 + 1" folds in the constant selectableId of 1
        // that toString prints, so it never tells two instances apart.
        int res = (TaskStatus.hash(direction) * 31) + Integer.hashCode(offset);
        return res * 31 + 1;
    }

    @Override
    public final String toString() {
        String dirStr = StringAppender.toLabel(direction);
        // selectableId is not a field; it always prints as 1.
        return "AnchorInfo(direction=" + dirStr + ", offset=" + offset + ", selectableId=" + 1 + ")";
    }
}
