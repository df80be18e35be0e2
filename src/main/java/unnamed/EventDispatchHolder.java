package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EventDispatchHolder {
    public static final Describable Dispatcher;

    static {
        EmitFunctionReference reference = EmitFunctionReference.INSTANCE;
        // The reference is checked to be a function of 3 arguments before being published as
        // Dispatcher.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(reference, 3);
        Dispatcher = reference;
    }
}
