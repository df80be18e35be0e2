/*
 * Places something at a transformed offset: invoke subtracts the position from the target
 * coordinates, packs the difference into a Point2, maps it through the owner's transform with the
 * layout source's direction, and hands the resulting Offset value to CallbackArg.place with the
 * same position, returning Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetAction implements UnaryFunction
{

    public final int targetX;
    public final int targetY;

    public final Position position;

    public final Owner context;

    public final ResourceFactory layoutSource;

    public OffsetAction(Owner             context,
                        int                 targetX,
                        Position position,
                        int                 targetY,
                        ResourceFactory layoutSource)
    {
        this.context = context;
        this.targetX = targetX;
        this.position = position;
        this.targetY = targetY;
        this.layoutSource = layoutSource;
    }

    public final Object invoke(Object argument)
    {
        // Masking y keeps a negative value from sign-extending into x's half: targetX 10,
        // position.x 4, targetY 3, position.y 5 give 6 and -2, packed as 0x00000006_FFFFFFFE.
        final long ROW_BASE = 0x00000000_FFFFFFFFL;
        CallbackArg callbackArg = (CallbackArg)argument;

        int relativeX = this.targetX - this.position.x;
        int relativeY = this.targetY - this.position.y;

        // packs x into the high and y into the low 32 bits
        long dispatch = (((long)relativeX) << 32L) | ((long)relativeY) & ROW_BASE;

        BinaryFunction transform = this.context.transform;
        Point2 raw = new Point2(dispatch);
        Offset offset = (Offset)transform.invoke(raw, this.layoutSource.getLayoutDirection());

        long executor = offset.value;
        CallbackArg.place(callbackArg, this.position, executor);

        return Unit.INSTANCE;
    }
}
