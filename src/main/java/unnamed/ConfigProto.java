/*
 * Lite protocol-buffer message whose shared default instance is registered with Config when the
 * class loads. dispatchMethod answers the runtime's numbered requests with a marker byte, the
 * field schema, new instances, a builder wrapper, the default instance, or a lazily created parser
 * that all callers share. Field values live in private fields read through the getters.
 */
package unnamed;

import java.util.List;

public final class ConfigProto extends Config {

    /**
     * volatile so the double-checked creation below publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser parser;
    /**
     * Created before the static block runs, so the registration never sees null.
     */
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        Config.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto getDefaultInstance() {
        return ConfigProto.DEFAULT_INSTANCE;
    }

    private int bitField0;
    private boolean enabled;
    /**
     * Presence of the primary field is bit 0 of bitField0.
     */
    public boolean hasPrimary() { return (bitField0 & 1) != 0; }
    public boolean isEnabled() { return this.enabled; }

    /**
     * All four lists start as the same empty list object and only diverge when one of them is
     * reassigned.
     */
    private ProtoList items = ProtoLists.EMPTY_LIST;
    private ProtoList pendingItems = items;
    private ProtoList itemsCache = pendingItems;
    private ProtoList extras = itemsCache;

    public List getPending() {
        return this.pendingItems;
    }
    public List getCache() {
        return this.itemsCache;
    }

    // Generated-message dispatch keyed by the method number
    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // Method numbers are shifted down by one. Method 1 gives byte 1, 3 the schema, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            } else {
                                // The unsynchronized read covers the common case, and the recheck
                                // inside the lock keeps two threads from each building a parser.
                                MessageParser parser = ConfigProto.parser;
                                if (parser == null) {
                                    MessageParser created;
                                    synchronized (ConfigProto.class) {
                                        created = ConfigProto.parser;
                                        if (created == null) {
                                            created = new LiteParser(ConfigProto.DEFAULT_INSTANCE);
                                            ConfigProto.parser = created;
                                        }
                                    }
                                    return created;
                                }
                                return parser;
                            }
                        }
                        return ConfigProto.DEFAULT_INSTANCE;
                    }
                    return new BaseWrapper(ConfigProto.DEFAULT_INSTANCE);
                }
                return new ConfigProto();
            }
            Object x = new MessageInfoData(ConfigProto.DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, "", SizeMessage.class, "", TaskConfigMessage.class, "", "", ItemMessage.class});
            return x;
        }
        return (byte) 1;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Delegates unchanged, so both entry points share one dispatch table.
        return dispatchMethod(method);
    }

    public ProtoList getExtras() {
        return this.extras;
    }
    public List getItems() {
        return this.items;
    }
}
