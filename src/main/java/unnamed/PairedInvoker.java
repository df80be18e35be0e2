/*
 * Two-argument callback that reruns one of two composable renderings with a captured target and
 * flag byte. The constructor used fixes the kind. Kind 0 draws a Source target through
 * ToastUtil.show, and kind 1 draws a Brush target through BrushRenderer.render. invoke takes the
 * composer as its first argument, ignores the second and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PairedInvoker implements Function2 {
    public final byte kind;
    public final Function2 block;
    public final Object target;
    public final byte flags;

    public PairedInvoker(Function2 function2, Source target, int flags) {
        this.kind = 0;
        this.block = function2;
        this.target = target;
        this.flags = (byte) flags;
    }

    public PairedInvoker(Brush target, Function2 function2, int flags) {
        this.kind = 1;
        this.target = target;
        this.block = function2;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        switch (this.kind) {
            case 0: {
                // Bit 0 is set for this call without changing the stored flags, so a stored 4
                // passes 5.
                byte localFlags = (byte) (flags | 1);
                Function2 composable = block;
                Source source = ((Source) target);
                Composer composer = (Composer) object;
                ToastUtil.show(Flags.fromByte(localFlags), composable, composer, source);
                break;
            }
            case 1: {
                byte localFlags = (byte) (flags | 1);
                Function2 composable = block;
                Brush brush = ((Brush) target);
                Composer composer = (Composer) object;
                BrushRenderer.render(brush, composable, composer, Flags.fromByte(localFlags));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
