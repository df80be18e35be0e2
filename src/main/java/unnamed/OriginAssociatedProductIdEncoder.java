/*
 * Encodes a message by writing its productId under the single field originAssociatedProductId; the
 * message must be a MessageImpl and the context an ObjectEncoderContext, or the casts throw.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ProtoEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor originAssociatedProductIdKey = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object message, Object dataEncoderContext) throws IOException {
        Message message2 = (Message) message;
        ObjectEncoderContext context = (ObjectEncoderContext) dataEncoderContext;
        context.add(originAssociatedProductIdKey, ((MessageImpl) message2).productId);
    }
}
