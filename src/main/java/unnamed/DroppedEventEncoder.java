/*
 * Encodes a dropped-events log entry as two protobuf-tagged fields: the drop count under tag 1 and
 * the reason under tag 3. The static block builds each field descriptor once, with its tag in an
 * unmodifiable property map. encode casts its arguments to the entry and the encoder context, so
 * other types fail with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DroppedEventEncoder implements ObjectEncoder {
    public static final DroppedEventEncoder INSTANCE = new DroppedEventEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT;
    public static final FieldDescriptor REASON;

    static {
        // These tag numbers become the field numbers in the encoded output, so changing them
        // changes every encoded message.
        ProtobufTagImpl countTag = new ProtobufTagImpl(1);
        HashMap countProperties = new HashMap<>();
        countProperties.put(ProtobufTag.class, countTag);
        EVENTS_DROPPED_COUNT = new FieldDescriptor("eventsDroppedCount", CollectionUtil.unmodifiableCopy(countProperties));
        ProtobufTagImpl reasonTag = new ProtobufTagImpl(3);
        HashMap reasonProperties = new HashMap<>();
        reasonProperties.put(ProtobufTag.class, reasonTag);
        REASON = new FieldDescriptor("reason", CollectionUtil.unmodifiableCopy(reasonProperties));
    }

    @Override
    public final void encode(Object entity, Object context) throws IOException {
        LogDroppedEventsEntry entry = (LogDroppedEventsEntry) entity;
        EncoderContext encoder = (EncoderContext) context;
        encoder.encodeInt(EVENTS_DROPPED_COUNT, entry.eventsDroppedCount);
        encoder.encodeValue(REASON, entry.reason);
    }
}
