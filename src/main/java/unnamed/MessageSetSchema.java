/*
 * Schema that works only on a message's unknown fields: equality compares them, the memoized hash
 * is read from them, and makeImmutable clears their mutable flag. newInstance builds a new message
 * from the prototype given to the constructor, while isInitialized, readFrom and makeImmutable end
 * by throwing what HashUtils.throwUnsupported returns.
 */
package unnamed;

public final class MessageSetSchema implements Schema
{
    public final SchemaBuilder builder;
    public final MessageLite message;
    
    public MessageSetSchema(final SchemaBuilder schemaBuilder, final MessageLite messageLite) {
        final ExtensionRegistry emptyRegistry = ExtensionRegistries.EMPTY_REGISTRY;
        this.builder = schemaBuilder;
        this.message = messageLite;
    }
    
    @Override
    public final int getMemoizedHashCode(final MessageLite messageLite) {
        final FieldArrays unknownFields = ((MessageLiteBase)messageLite).unknownFields;
        int memoizedHashCode;
        // A value of -1 marks an uncomputed hash; it is replaced by 0 and stored, so a first call
        // on -1 returns 0 and so do later calls.
        if ((memoizedHashCode = unknownFields.memoizedHashCode) == -1) {
            unknownFields.memoizedHashCode = 0;
            memoizedHashCode = 0;
        }
        return memoizedHashCode;
    }
    
    @Override
    public final void merge(final Object o, final Object o2) {
        MergeHelper.merge(o, o2);
    }
    
    @Override
    public final MessageLiteBase newInstance() {
        final MessageLite message = this.message;
        if (message instanceof MessageLiteBase) {
            return (MessageLiteBase)((MessageLiteBase)message).dynamicMethod(4);
        }
        final MessageBuilder messageBuilder = (MessageBuilder)((MessageLiteBase)message).dynamicMethod(5);
        final boolean initialized = messageBuilder.message.isInitialized();
        final MessageLiteBase message2 = messageBuilder.message;
        // A builder whose message is not initialized returns that message as it is; an initialized
        // one is first made immutable by the serializer cached for its class and then marked
        // immutable.
        if (!initialized) {
            return message2;
        }
        message2.getClass();
        SerializerCache.INSTANCE.getSerializer(message2.getClass()).makeImmutable(message2);
        message2.markImmutable();
        return messageBuilder.message;
    }
    
    @Override
    public final void makeImmutable(final Object o) {
        this.builder.getClass();
        final FieldArrays unknownFields = ((MessageLiteBase)o).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        final ExtensionRegistry emptyRegistry = ExtensionRegistries.EMPTY_REGISTRY;
        throw HashUtils.throwUnsupported(o);
    }
    
    @Override
    public final boolean isInitialized(final Object o) {
        throw HashUtils.throwUnsupported(o);
    }
    
    @Override
    public final void readFrom(final Object o, final AtomicFile atomicFile) {
        throw HashUtils.throwUnsupported(o);
    }
    
    @Override
    public final boolean equalsMessage(final MessageLiteBase messageLiteBase, final MessageLiteBase messageLiteBase2) {
        return messageLiteBase.unknownFields.equals(messageLiteBase2.unknownFields);
    }
    
    @Override
    public final int hashCodeOf(final MessageLiteBase messageLiteBase) {
        messageLiteBase.unknownFields.getClass();
        // The hash is a fixed constant for every message; unknownFields.getClass() fails with
        // NullPointerException only when unknownFields is null.
        return 506991;
    }
}
