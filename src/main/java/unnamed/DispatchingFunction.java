package unnamed;

import java.util.ArrayList;

/**
 * Binds an item list to one of the owner's two dispatchers, and variant picks which one.
 * The (kind, marker) form is R8's lambda class: kind 6 is CombinedFilter's toString fold, kinds 7
 * and 8 the content of GlanceUtilsKt's two composable lambdas; their bodies are held nowhere, so
 * they do nothing.
 */
public final class DispatchingFunction implements UnaryFunction {
    public final byte variant;
    // The owner/list form: nothing constructs it; its owner (ListDispatcher, a room DAO) and ItemRequest are held nowhere.
//    public final ListDispatcher owner;
    public final ArrayList items;
    public final int kind;

//    public DispatchingFunction(ListDispatcher listDispatcher, ArrayList arrayList, byte b) {
//        this.variant = b;
//        this.owner = listDispatcher;
//        this.items = arrayList;
//    }

    public DispatchingFunction(int kind, byte marker) {
        this.variant = marker;
        this.items = null;
        this.kind = kind;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        byte b = this.variant;
        ArrayList arrayList = this.items;
//        ListDispatcher listDispatcher = this.owner;
        // The argument must be an ItemRequest.
//        ItemRequest p0 = (ItemRequest) obj;
        // Only variant 0 reaches primary. Every other value goes to secondary.
        switch (b) {
            case 0:
//                return listDispatcher.primary.dispatch(p0, arrayList);
            default:
//                return listDispatcher.secondary.dispatch(p0, arrayList);
                return kotlin.Unit.INSTANCE;
        }
    }
}
