package unnamed;

public abstract class EventDispatchHolder {
    public static final Describable Dispatcher;

    static {
        EmitFunctionReference reference = EmitFunctionReference.INSTANCE;
        // The same instance is registered under 3 before being published as Dispatcher.
        DialogBuilder.register(3, reference);
        Dispatcher = reference;
    }
}
