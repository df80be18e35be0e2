/*
 * One function class with two behaviours chosen by type: type 0 turns a ClickHandler into a
 * magnifier modifier, and any other type converts a packed size to pixels and stores it in
 * offsetConsumer.
 */
package unnamed;

import android.os.Build;

public final class MagnifierAction implements UnaryFunction {
    public final byte type;
    public final ScreenDensity density;
    public final ValueState offsetConsumer;

    public MagnifierAction(ScreenDensity density, ValueState offsetConsumer, byte type) {
        this.type = type;
        this.density = density;
        this.offsetConsumer = offsetConsumer;
    }

    @Override
    public final Object invoke(Object obj)
    {
        byte byte0 = type;
        ValueState valueState = offsetConsumer;
        ScreenDensity screenDensity = density;
        switch (byte0)
        {
        case 0: // '\0'
            {
                ClickHandler clickHandler = (ClickHandler)obj;
                HandlerBinding binding = new HandlerBinding(clickHandler, (byte)5);
                // The type 1 callback shares this density and state, so each size the magnifier
                // reports is written to offsetConsumer through the default branch.
                MagnifierAction sizeAction = new MagnifierAction(screenDensity, valueState, (byte)1);
                Object result;
                if (MagnifierSupport.isSupported())
                {
                    // API level 28 exactly uses RemoteActionUtils as the provider, and later
                    // levels use the default provider.
                    MagnifierProvider provider = Build.VERSION.SDK_INT == 28 ? RemoteActionUtils.INSTANCE : DefaultMagnifierProvider.INSTANCE;
                    result = MagnifierSupport.isSupported() ? new MagnifierSpec(binding, sizeAction, provider) : NoOpModifier.INSTANCE;
                } else
                {
                    ThrowUtils.throwUnsupportedOp("Magnifier is only supported on API level 28 and higher.");
                    result = null;
                }
                return result;
            }

        default:
            {
                PackedSize size = (PackedSize)obj;
                // width in the high 32 bits, height in the low 32 bits
                long l = (long)screenDensity.roundToPixels(PackedSize.width(size.packedValue)) << 32 | screenDensity.roundToPixels(PackedSize.height(size.packedValue)) & 0xffffffffL;
                valueState.set(new PixelSize(l));
                return NoResult.INSTANCE;
            }
        }
    }
}
