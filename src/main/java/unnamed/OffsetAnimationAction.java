/*
 * Moves a target Position by a negated offset through CallbackArg.translate. Mode 0 shifts only
 * the first coordinate, and any other mode shifts only the second. For example, offset 12 gives
 * (-12, 0) in mode 0 and (0, -12) in any other mode.
 */
package unnamed;

public final class OffsetAnimationAction implements cab {
    public final byte mode;
    public final Position target;
    public final int offset;

    public OffsetAnimationAction(Position target, int offset, byte mode) {
        this.mode = mode;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        gof unit = gof.鱭;
        int offset = this.offset;
        Position target = this.target;
        CallbackArg arg = (CallbackArg) obj;
        switch (mode) {
            case 0:
                CallbackArg.translate(arg, target, -offset, 0);
                return unit;
            default:
                CallbackArg.translate(arg, target, 0, -offset);
                return unit;
        }
    }
}
