/*
 * A message holding a name and a value string, whose reflective behaviour is reached through
 * dynamicMethod. A single default instance is created when the class loads and registered with
 * Config. That instance backs the message info, builder wrapper and parser that dynamicMethod
 * hands out.
 */
package unnamed;

public final class TaskConfigMessage extends Config {
    private static final TaskConfigMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_;
    private String value_;

    public TaskConfigMessage() {
        this.name_ = "";
        this.value_ = "";
    }

    public final String getName() {
        return this.name_;
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Op codes start at 1: op 1 returns the byte 1, op 3 the message info, op 4 a new empty
        // message, op 5 a builder wrapper, op 6 the default instance and op 7 the shared parser;
        // any other op reaches throw null, which throws a NullPointerException.
        int index = -1 + op;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new TaskConfigMessage();
            case 4:
                return new BaseWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TaskConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                        return parser;
                    }
                }

                return parser;
            default:
                throw null;
        }
    }

    static {
        TaskConfigMessage instance = new TaskConfigMessage();
        DEFAULT_INSTANCE = instance;
        Config.registerDefaultInstance(TaskConfigMessage.class, instance);
    }
}
