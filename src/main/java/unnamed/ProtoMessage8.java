/*
 * Generated protobuf-lite message. The static block registers one shared default instance.
 * dynamicMethod answers numbered requests from the runtime.
 */
package unnamed;

public final class ProtoMessage8 extends MessageLiteBase {
  private static final ProtoMessage8 DEFAULT_INSTANCE;
  // fields are read reflectively through the message info
  private int bitField0_;
  private Object value;
  private boolean initialized;
  private int memoizedHashCode = 0;

  static {
    DEFAULT_INSTANCE = new ProtoMessage8();
    MessageLiteBase.registerDefaultInstance(ProtoMessage8.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int i) {
    // The switch works on i - 1. So i = 1 returns the byte 1, i = 3 returns the message info, i =
    // 4 a new instance, i = 5 a builder, and i = 6 the default instance.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", ValueMessage.class, ProtoMessageOne.class};
        return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoMessage8();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    // Any other request, including i = 2, throws a NullPointerException.
    throw null;
  }
}
