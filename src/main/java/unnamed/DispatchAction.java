/*
 * Callback that forwards an ItemRequest, together with the stored DispatchEvent, to one of a
 * DispatchTarget's two handlers chosen by the owner byte, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchAction implements UnaryFunction {
    public final DispatchEvent event;
    public final byte owner;
    public final DispatchTarget value;

    public DispatchAction(DispatchTarget dispatchTarget, DispatchEvent dispatchEvent, byte b) {
        this.owner = b;
        this.value = dispatchTarget;
        this.event = dispatchEvent;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        byte b = this.owner;
        Unit unit = Unit.INSTANCE;
        DispatchEvent dispatchEvent = this.event;
        DispatchTarget dispatchTarget = this.value;
        ItemRequest itemRequest = (ItemRequest) obj;
        // Owner 0 uses primary.dispatch and every other value uses secondary.handle; an argument
        // that is not an ItemRequest fails the cast above.
        switch (b) {
            case 0:
                dispatchTarget.primary.dispatch(itemRequest, dispatchEvent);
                break;
            default:
                dispatchTarget.secondary.handle(itemRequest, dispatchEvent);
                break;
        }
        return unit;
    }
}
