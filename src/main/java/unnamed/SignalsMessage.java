/*
 * Protocol-buffer style message with a version and a nested payload, whose single DEFAULT_INSTANCE
 * is registered with ProtoMessageBase when the class loads. dynamicMethod answers numbered
 * requests: 1 returns the initialized flag, 3 the message info, 4 a new instance, 5 a builder and
 * 6 the default instance.
 */
package unnamed;

public final class SignalsMessage extends ProtoMessageBase {

    private static final SignalsMessage DEFAULT_INSTANCE;

    private int bitField0_;
    private int version_;
    private ProtoMessage payload_;

    static {
        SignalsMessage defaultInstance = new SignalsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(SignalsMessage.class, defaultInstance);
    }

    @Override
    public Object dynamicMethod(int methodToInvoke) {

        int i = methodToInvoke - 1;

        if (i == 0) {
            return (byte) 1;
        }

        if (i == 2) {

            Object[] objects = {
                "" ,
                "" ,
                SignalsVersion.VERIFIER,
                ""
            };

            String s = "";

            SignalsMessage defaultInstance1 = DEFAULT_INSTANCE;

            return new MessageInfoData(defaultInstance1, s, objects);
        }

        if (i == 3) {
            return new SignalsMessage();
        }

        if (i == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }

        if (i == 5) {
            return DEFAULT_INSTANCE;
        }

        // Code 2 and any code outside 1 to 6 end here and throw a NullPointerException.
        throw null;
    }

}
