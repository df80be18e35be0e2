/*
 * Builds, once at class load, a shared MultiPurposeHolder mapping seven classes to their singleton
 * handler instances, together with a second map, the small object pool from FontUtils and the
 * number 4.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final MultiPurposeHolder REGISTRY;

    static {
        HashMap handlers = new HashMap();
        HashMap removals = new HashMap<>();
        ObjectPool pool = FontUtils.sSmallPool;
        handlers.put(TypeRegistry.class, RegistryHandler.INSTANCE);
        removals.remove(TypeRegistry.class);
        handlers.put(Message.class, MessageHandler.INSTANCE);
        removals.remove(Message.class);
        handlers.put(Token.class, TokenHandler.INSTANCE);
        removals.remove(Token.class);
        handlers.put(Entry.class, EntryHandler.INSTANCE);
        removals.remove(Entry.class);
        handlers.put(TimedValue.class, TimedValueHandler.INSTANCE);
        removals.remove(TimedValue.class);
        handlers.put(Record.class, RecordHandler.INSTANCE);
        removals.remove(Record.class);
        handlers.put(Node.class, NodeHandler.INSTANCE);
        removals.remove(Node.class);

        // Both maps are copied into new HashMaps before being handed to the holder.
        REGISTRY = new MultiPurposeHolder(new HashMap(handlers), new HashMap(removals), pool, 4);
    }
}
