/*
 * Protobuf-lite-style message whose default instance is registered with Config when the class
 * loads. dispatchMethod answers by code: 1 gives the byte 1, 3 a MessageLayout over the field
 * objects, 4 a new empty message, 5 a BaseWrapper around the default instance, 6 the default
 * instance, and 7 the shared parser. Any other code, 2 included, throws a NullPointerException
 * through throw null.
 */
package unnamed;

public final class ProtoMessage12 extends Config {

    private static volatile MessageParser parser;

    private static final ProtoMessage12 DEFAULT_INSTANCE = new ProtoMessage12();

    private int bitField;

    private boolean firstFlag;

    private SyncStatus syncStatus;

    private boolean secondFlag;

    private boolean thirdFlag;

    private SettingsData settings;

    private ByteData data = ByteData.EMPTY;

    private String text = "";

    private ProtoList items = ListDefaults.EMPTY;

    /**
     * Starts as the same empty list object as items.
     */
    private ProtoList moreItems = items;

    private ProtoMap entries = MapDefaults.EMPTY;

    static {
        Config.registerDefaultInstance(ProtoMessage12.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int i) {
        if (i != 1) {
            if (i != 3) {
                if (i == 4) {
                    return new ProtoMessage12();
                }
                if (i == 5) {
                    return new BaseWrapper(DEFAULT_INSTANCE);
                }
                if (i == 6) {
                    return DEFAULT_INSTANCE;
                }
                if (i != 7) {
                    throw null;
                }
                // Double-checked locking on the volatile field, so at most one LiteParser is
                // published for the class.
                MessageParser cachedParser = parser;
                if (cachedParser == null) {
                    synchronized (ProtoMessage12.class) {
                        cachedParser = parser;
                        if (cachedParser == null) {
                            cachedParser = new LiteParser(DEFAULT_INSTANCE);
                            parser = cachedParser;
                        }
                    }
                }
                return cachedParser;
            }
            Object[] objects = {"", "", "", "", "", "", "", FieldVerifier.DEFAULT, "", "", "", ""};
            return new MessageLayout(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
