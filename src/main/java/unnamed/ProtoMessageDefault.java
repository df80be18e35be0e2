/*
 * Generated-style message with a bit field and a boolean, backed by one shared default instance. A
 * static block registers that instance with ProtoMessageBase, and dynamicMethod answers the base's
 * requests from it.
 */
package unnamed;

public final class ProtoMessageDefault extends ProtoMessageBase {
    /**
     * Static initializers run in textual order, so this instance already exists when the static
     * block registers it.
     */
    private static final ProtoMessageDefault DEFAULT_INSTANCE = new ProtoMessageDefault();
    private int bitField;
    private boolean enabled;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessageDefault.class, DEFAULT_INSTANCE);
    }

    // Answers the base class's per-operation requests by index.
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request index is shifted down by one. For example, 1 returns the byte 1, 3 returns
        // message info built on the default instance, 4 a new empty message, 5 a holder of the
        // default instance, and 6 the default instance itself. Any other value, including 2, ends
        // in a thrown NullPointerException.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = {"", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new ProtoMessageDefault();
            }
            case 4: {
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
