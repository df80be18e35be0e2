package unnamed;

/**
 * Base of the builders of generated messages: keeps the default instance and builds into a new
 * mutable instance of the same message.
 */
public abstract class DefaultInstanceBase {
    public final ProtoMessageBase defaultInstance;
    public ProtoMessageBase instance;

    public DefaultInstanceBase(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessageBase) defaultInstance.dynamicMethod(4);
    }

    /** The instance is this builder's own new mutable instance from the start: nothing to copy. */
    public final void ensureMutable() {
    }
}
