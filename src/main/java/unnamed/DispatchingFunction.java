/*
 * Unary function that hands an ItemRequest, together with a list captured at construction, to one
 * of the owner's two dispatchers and returns that dispatcher's result.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchingFunction implements UnaryFunction {
    public final byte variant;
    public final ListDispatcher owner;
    public final ArrayList items;

    public DispatchingFunction(ListDispatcher listDispatcher, ArrayList arrayList, byte b) {
        this.variant = b;
        this.owner = listDispatcher;
        this.items = arrayList;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        byte b = this.variant;
        ArrayList arrayList = this.items;
        ListDispatcher listDispatcher = this.owner;
        ItemRequest p0 = (ItemRequest) obj;
        // Byte 0 selects the primary dispatcher, and every other byte selects the secondary one.
        // An argument that is not an ItemRequest throws ClassCastException before either is
        // reached.
        switch (b) {
            case 0:
                return listDispatcher.primary.dispatch(p0, arrayList);
            default:
                return listDispatcher.secondary.dispatch(p0, arrayList);
        }
    }
}
