/*
 * Holds a label and one value that is a long, bool, double, string or enum. The value is stored as
 * one Object, with its kind in valueCase. Each setter overwrites both fields, which clears any
 * earlier kind. A getter returns the stored value only when valueCase matches, and a default
 * otherwise.
 */
package unnamed;

public final class ValueMessage extends Config {
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request number is shifted down by one, so request 1 returns the byte 1 and request 7
        // returns the parser. Request 2 and unlisted numbers throw NullPointerException through
        // throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ValueMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local. The re-check under the class lock
                // keeps two threads from each building a LiteParser.
                MessageParser localParser = parser;
                if (localParser == null) {
                    synchronized (ValueMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new LiteParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw null;
        }
    }

    private String label = "";
    private Object oneofValue;
    private int bitField0_;
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int valueCase = 0;

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final double getDoubleValue() {
        if (valueCase == 4) {
            // The cast always succeeds, because setDoubleValue is the only shown writer of case 4
            // and it stores a Double.
            return (Double) oneofValue;
        }
        return 0.0;
    }

    public final String getStringValue() {
        if (valueCase == 5) {
            return (String) oneofValue;
        }
        return "";
    }

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        Config.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    public final void setLabel(String str) {
        // getClass() makes a null label throw NullPointerException before any field changes. Bit 1
        // of bitField0_ then marks the label as set.
        str.getClass();
        this.label = str;
        this.bitField0_ |= 1;
    }

    public final long getLongValue() {
        if (valueCase == 2) {
            return (Long) oneofValue;
        }
        return 0L;
    }

    // Maps the stored oneof case to its value-case number.
    public final int getValueCase() {
        // For example, after setLongValue valueCase is 2 and this returns 1, while a fresh
        // message, with valueCase 0, returns 6.
        switch (valueCase) {
            case 0:
                return 6;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return 0;
        }
    }

    public final boolean getBoolValue() {
        if (valueCase == 3) {
            return (Boolean) oneofValue;
        }
        return false;
    }

    public final void setLongValue(long value) {
        valueCase = 2;
        oneofValue = Long.valueOf(value);
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setDoubleValue(double value) {
        valueCase = 4;
        oneofValue = Double.valueOf(value);
    }

    public final void setStringValue(String stringValue) {
        stringValue.getClass();
        valueCase = 5;
        oneofValue = stringValue;
    }

    public final void setEnumValue(ValueEnum value) {
        value.getClass();
        valueCase = 6;
        oneofValue = value;
    }

    public final ValueEnum getEnumValue() {
        if (valueCase == 6) {
            return (ValueEnum) oneofValue;
        }
        return ValueEnum.DEFAULT;
    }

    public final void setBoolValue(boolean value) {
        valueCase = 3;
        oneofValue = Boolean.valueOf(value);
    }
}
