/*
 * Lite message type with size and level fields. The static block registers a single default
 * instance with Config. dynamicMethod answers requests by numeric id, returning an initialization
 * byte, message info, a new instance, a builder, the default instance or a lazily built parser.
 */
package unnamed;

public final class SizeMessage extends Config {
    private static final SizeMessage defaultInstance;
    private int bits;
    private int sizeFlags;
    private int levelFlags;
    private static volatile MessageParser parserInstance;

    static {
        Config.registerDefaultInstance(SizeMessage.class, defaultInstance = new SizeMessage());
    }

    public final int getLevel() {
        // The stored flags are decoded by ViewUtils.decodeBits, and a decoded 0 is reported as 1,
        // so callers never see level 0; getSize follows the same rule.
        int level = ViewUtils.decodeBits(this.levelFlags);
        if (level == 0) {
            level = 1;
        }

        return level;
    }

    @Override
    public final Object dynamicMethod(int id) {
        Object result;
        // Ids are shifted down by one: id 1 returns byte 1, ids 3 to 7 map to cases 2 to 6, and id
        // 2 or any other id falls to default.
        switch (id - 1) {
            case 0: {
                result = Byte.valueOf(((byte) 1));
                break;
            }
            case 2: {
                Object verifier = ValueVerifier.INSTANCE;
                result = new MessageInfoData(SizeMessage.defaultInstance, "", new Object[]{"", "", verifier, "", verifier});
                break;
            }
            case 3: {
                result = new SizeMessage();
                break;
            }
            case 4: {
                result = new SizeMessageBuilder(SizeMessage.defaultInstance);
                break;
            }
            case 5: {
                result = SizeMessage.defaultInstance;
                break;
            }
            case 6: {
                // Double-checked lazy initialization: the volatile field makes a parser published
                // inside the lock visible to the unlocked first read, and the second read keeps
                // two threads from each building one.
                MessageParser parser = SizeMessage.parserInstance;
                if (parser == null) {
                    synchronized (SizeMessage.class) {
                        parser = SizeMessage.parserInstance;
                        if (parser == null) {
                            parser = new LiteParser(SizeMessage.defaultInstance);
                            SizeMessage.parserInstance = parser;
                        }
                    }
                }
                result = parser;
                break;
            }
            default: {
                // throw null raises NullPointerException for every unsupported id.
                throw null;
            }
        }

        return result;
    }

    public final int getSize() {
        int size = ViewUtils.decodeBits(this.sizeFlags);
        if (size == 0) {
            size = 1;
        }

        return size;
    }
}
