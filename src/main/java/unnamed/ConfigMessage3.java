/*
 * A message type with a bit field, a settings field and a metadata field, whose single default
 * instance is created and registered with ProtoMessageBase when the class loads. dynamicMethod
 * answers the base class's numbered requests from that instance.
 */
package unnamed;

public final class ConfigMessage3 extends ProtoMessageBase {
  private int bitField0_;
  private ProtoMessageDefault settings_;
  private MetadataMessage metadata_;

  private static final ConfigMessage3 DEFAULT_INSTANCE;

  static {
    ConfigMessage3 defaultInstance = new ConfigMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Switching on method - 1 maps request 1 to the byte 1, 3 to the message info, 4 to a new
    // empty instance, 5 to a DefaultInstanceHolder and 6 to the shared default instance; request 2
    // and every other value fall to the default branch.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ConfigMessage3();
      case 4:
        return new DefaultInstanceHolder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
