package unnamed;

public final class DefaultMessage extends MessageLiteBase {

  public DefaultMessage() {}

  @Override
  public final Object dynamicMethod(int op) {
    switch (op - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        {
          MessageInfoData messageInfo1 =
              new MessageInfoData(DEFAULT_INSTANCE, "\u0004\0", null);
          return messageInfo1;
        }
      case 3:
      {
        return  new DefaultMessage();
      }
      case 4:
      {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5:
      {
        return DEFAULT_INSTANCE;
      }
    }
    throw null;
  }

  private static final DefaultMessage DEFAULT_INSTANCE;

  static {
    DefaultMessage defaultMessage = new DefaultMessage();
    DEFAULT_INSTANCE = defaultMessage;

    MessageLiteBase.registerDefaultInstance(DefaultMessage.class, defaultMessage);
  }
}
