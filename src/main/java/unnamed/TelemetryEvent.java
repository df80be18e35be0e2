/*
 * A lite protobuf-style message for one event. Each static setter stores its field and sets its
 * presence bit: source 0x01, name 0x02, payload 0x04, detail 0x08 and extra 0x10. Tags go into a
 * list that is copied when it is still immutable. The static default instance is registered once
 * and serves as the base for builders and dynamicMethod.
 */
package unnamed;

public final class TelemetryEvent extends MessageLiteBase {
  private static final TelemetryEvent DEFAULT_INSTANCE;
  private int bitField;
  private EventSource source;
  private String name = "";
  private EventExtra extra;
  private ProtoList tags = ProtoLists.EMPTY;
  private EventPayload payload;
  private EventDetail detail;

  public static void setExtra(TelemetryEvent event, EventExtra value) {
    event.extra = value;
    event.bitField |= 0x10;
  }

  public static void setPayload(TelemetryEvent event, EventPayload value) {
    event.payload = value;
    event.bitField |= 0x04;
  }

  public static void setDetail(TelemetryEvent event, EventDetail value) {
    event.detail = value;
    event.bitField |= 0x08;
  }

  public static void addTag(TelemetryEvent event, String value) {
    // This rejects a null tag with a NullPointerException before the list is touched.
    value.getClass();
    ProtoList tags = event.tags;
    if (!((MutableProtoList) tags).mutable) {
      int capacity = tags.size();
      // An immutable list is swapped for a mutable copy with doubled capacity: three tags give
      // room for six.
      event.tags = (ProtoList) ((MutableProtoList) tags).copyWithCapacity(capacity + capacity);
    }
    event.tags.add(value);
  }

  public static void setName(TelemetryEvent event, String value) {
    event.bitField |= 0x02;
    event.name = value;
  }

  public static void setSource(TelemetryEvent event, EventSource value) {
    event.source = value;
    event.bitField |= 0x01;
  }

  static {
    DEFAULT_INSTANCE = new TelemetryEvent();
    MessageLiteBase.registerDefault(TelemetryEvent.class, DEFAULT_INSTANCE);
  }

  public static TelemetryEventBuilder newBuilder() {
    return (TelemetryEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int method) {
    // method 1 returns 1 as a Byte, 3 the message info, 4 a new instance, 5 a builder and 6 the
    // default; 2 and any other number end in the throw.
    switch (method - 1) {
      case 0: return Byte.valueOf((byte) 1);
      case 1: break;
      case 2: return new MessageInfoData(
        DEFAULT_INSTANCE,
        "",
        new Object[] {"", "", "", "", "", "", ""});
      case 3: return new TelemetryEvent();
      case 4: return new TelemetryEventBuilder(TelemetryEvent.DEFAULT_INSTANCE);
      case 5: return TelemetryEvent.DEFAULT_INSTANCE;
    }
    throw null;
  }
}
