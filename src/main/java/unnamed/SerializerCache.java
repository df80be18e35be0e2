/*
 * Builds a Schema for each message class on first request and shares it through a
 * ConcurrentHashMap, so later calls return the cached instance. On a miss, the class's message
 * info is fetched through factory.target. Its flags and syntax choose one of three schema builds.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public static final SerializerCache INSTANCE = new SerializerCache();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final HostWrapper factory = new HostWrapper(3);

    public final Schema getSerializer(Class messageType) {
        Schema schema;
        if (messageType != null) {
            schema = (Schema) this.cache.get(messageType);
            if (schema == null) {
                HostWrapper hostWrapper = this.factory;
                FullRequirementsList messageInfoFor = ((MessageDispatcher) hostWrapper.target).getMessageInfoFor(messageType);
                // Flag bit 2 selects a MessageSetSchema. Otherwise a syntax of 2 gives 2 - 1 = 1
                // and builds without an extension schema, and any other syntax builds with
                // ExtensionSchemas.DEFAULT_OPTION.
                if ((messageInfoFor.flags & 2) == 2) {
                    schema = new MessageSetSchema(UnknownFieldSchemas.DEFAULT, messageInfoFor.newerSchema);
                } else if (messageInfoFor.getSyntax() - 1 != 1) {
                    schema = MessageSchemaBuilder.buildMessageSchema(messageInfoFor, UnknownFieldSchemas.DEFAULT, ExtensionSchemas.DEFAULT_OPTION);
                } else {
                    schema = MessageSchemaBuilder.buildMessageSchema(messageInfoFor, UnknownFieldSchemas.DEFAULT, null);
                }
                // Another thread may have cached a schema in the meantime; prefer that one.
                Schema previous = (Schema) this.cache.putIfAbsent(messageType, schema);
                if (previous != null) {
                    return previous;
                }
            }
            return schema;
        }
        // A null class is reported through NullChecks and yields null without touching the cache.
        NullChecks.reportNull("messageType");
        return null;
    }
}
