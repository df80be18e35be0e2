/*
 * Message schema whose equality, hashing and serialized size consider only a message's
 * unknownFields. Merging is delegated to SchemaHelpers.mergeUnknownFields. getSerializedSize
 * computes the size once and memoizes it in the unknown-field data. mergeFrom, writeTo,
 * makeImmutable and isInitialized never complete normally; each ends by throwing.
 */
package unnamed;

public final class UnknownFieldSchema implements FieldSchema {

    public final ExtensionCodec unknownFieldsCodec;
    public final LiteMessage defaultInstance;

    public UnknownFieldSchema(ExtensionCodec unknownFieldsCodec, LiteMessage defaultInstance) {
        this.unknownFieldsCodec = unknownFieldsCodec;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public void mergeMessages(Object message, Object other) {
        SchemaHelpers.mergeUnknownFields(message, other);
    }

    @Override
    public int hashCodeOf(LiteMessage message) {
        // Hash and equality here use only unknownFields, so two messages with equal unknown data
        // compare equal under this schema.
        return message.unknownFields.hashCode();
    }

    @Override
    public boolean isEqual(LiteMessage messageType, LiteMessage other) {
        if (!messageType.unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public LiteMessage newInstance() {
        LiteMessage instance = this.defaultInstance;
        // With a default instance present, the result is whatever invokeMethod(4) on it returns.
        if (instance != null) {
            return (LiteMessage) instance.invokeMethod(4);
        }
        MessageBuilder builder = (MessageBuilder) instance.invokeMethod(5);
        if (builder.instance.isMutable()) {
            LiteMessage messageType = builder.instance;
            SchemaRegistry.INSTANCE.schemaFor(messageType.getClass()).makeImmutable(messageType);
            messageType.markImmutable();
        }
        return builder.instance;
    }

    @Override
    public int getSerializedSize(LiteMessage message) {
        UnknownFieldData unknownFields = message.unknownFields;
        int unknownFieldsSerializedSize = unknownFields.memoizedSerializedSize;
        // -1 marks a size not yet computed. Any other value, including 0, is returned as is.
        if (unknownFieldsSerializedSize == -1) {
            unknownFieldsSerializedSize = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                // A tag keeps the field number above its low three bits, so a tag of 10 gives
                // field 1.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteSequence value = (ByteSequence) unknownFields.objects[i];
                // (352 - 9 * leading zero bits) >>> 6 is the varint size of a value
                int leadingZeroBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
                int valueSize = value.size();
                // In the third term the subtraction binds before >>>, so it reads (352 -
                // leadingZeroBits) >>> 6, and 3 is added after the shift. The second term is
                // valueSize plus a term bitWidthTerm derives from it. addSizes combines both terms
                // with the running total.
                unknownFieldsSerializedSize = CompatHelpers.addSizes(1,
                        (VarintMath.bitWidthTerm(valueSize, 9, 352) >>> 6) + valueSize,
                        (352 - leadingZeroBits >>> 6) + 3, unknownFieldsSerializedSize);
            }
            unknownFields.memoizedSerializedSize = unknownFieldsSerializedSize;
        }
        return unknownFieldsSerializedSize;
    }

    @Override
    public void mergeFrom(Object message, FieldReader reader, ExtensionLookup extensionRegistry) {
        // getExtensions runs first, then a ClassCastException is thrown on every call.
        ExtensionCodec.getExtensions(message);
        throw new ClassCastException();
    }

    @Override
    public void writeTo(Object message, FieldWriter writer) {
        throw EnumUtils.unsupportedFor(message);
    }

    @Override
    public void makeImmutable(Object message) {
        UnknownFieldData unknownFields = ((LiteMessage) message).unknownFields;
        // The flag is cleared before the throw below, so the unknown data is already marked
        // immutable when the exception reaches the caller.
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        throw EnumUtils.unsupportedFor(message);
    }

    @Override
    public boolean isInitialized(Object message) {
        throw EnumUtils.unsupportedFor(message);
    }
}
