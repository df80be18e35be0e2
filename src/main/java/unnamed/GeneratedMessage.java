package unnamed;

public final class GeneratedMessage extends Config {
    private static volatile MessageParser PARSER;
    private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();
    private int bitField0;
    private int syntaxVersion = 1;
    private ProtoList items = ProtoLists.EMPTY_LIST;

    static {
        Config.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.Config
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ValueVerifiers.DEFAULT, "", ItemEntry.class};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new GeneratedMessage();
            case 4:
                return new BaseWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (GeneratedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
