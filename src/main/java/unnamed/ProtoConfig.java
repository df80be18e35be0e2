/*
 * Protocol-buffer message with an int field, an enum field, a nested PageMessage and a oneof held
 * in value with cases 4, 6 and 7. The static setters write a field and mark its presence in
 * bitField0: 1 for the int, 2 for the nested message, 4 for the enum. Setting any oneof case
 * replaces both value and valueCase, so only the last case set survives. parseFrom fills a fresh
 * instance through the class's schema.
 */
package unnamed;

import java.io.IOException;

public final class ProtoConfig extends ProtoMessage5 {

    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int enumValue;
    private int intValue;
    private Object value;
    private int valueCase;
    private PageMessage nestedConfig;

    static {
        ProtoConfig defaultInstance;
        defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // The single default instance is registered under ProtoConfig.class when the class loads.
        // newBuilder and empty input both start from it.
        ProtoMessage5.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    public ProtoConfig() {
        valueCase = 0;
    }

    public static void setNestedConfig(ProtoConfig message, PageMessage pagemessage) {
        message.nestedConfig = pagemessage;
        message.bitField0 |= 2;
    }

    public static void setCaseFourValue(ProtoConfig message, CaseFourValue caseValue) {
        message.value = caseValue;
        message.valueCase = 4;
    }


    public static void setIntValue(ProtoConfig message, int i) {
        // Stores one less than the argument: setIntValue(m, 3) leaves intValue at 2.
        message.intValue = i - 1;
        message.bitField0 |= 1;
    }

    public static void setCaseSevenValue(ProtoConfig message, CaseSevenValue caseValue) {
        message.value = caseValue;
        message.valueCase = 7;
    }

    public static void setEnumValue(ProtoConfig message, ConfigEnum configEnum) {
        message.enumValue = configEnum.number;
        message.bitField0 |= 4;
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCaseSixValue(ProtoConfig message, CaseSixValue caseValue) {
        message.value = caseValue;
        message.valueCase = 6;
    }

    public static ProtoConfig parseFrom(byte abyte0[])
            throws ProtoParseException {
        ProtoMessage5 obj = DEFAULT_INSTANCE;
        int i = abyte0.length;
        // An empty array skips parsing and yields the default instance, which still goes through
        // the initialization check below.
        if (i != 0) {
            obj = obj.newMutableInstance();
            try {
                ProtoSchema schema = ProtoRuntime.INSTANCE.schemaFor(obj.getClass());
                // Merges into a fresh mutable instance and applies makeImmutable only after the
                // whole buffer has merged.
                schema.mergeFrom(obj, abyte0, 0, i, new ParseRegisters());
                schema.makeImmutable(obj);
            } catch (ProtoParseException obj2) {
                throw obj2;
            } catch (UninitializedProtoException inv) {
                // Reports through NoSuchElements.raise; null is returned only if raise returns.
                NoSuchElements.raise(inv.getMessage());
                return null;
            } catch (IOException ioe) {
                // A ProtoParseException wrapped in an IOException is unwrapped and rethrown. Any
                // other IOException is wrapped in a new ProtoParseException.
                if (ioe.getCause() instanceof ProtoParseException) {
                    throw (ProtoParseException) ioe.getCause();
                }
                throw new ProtoParseException(ioe.getMessage(), ioe);
            } catch (IndexOutOfBoundsException e) {
                NoSuchElements.raise("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                return null;
            }
        }
        if (obj != null && !ProtoMessage5.isInitialized(obj, true)) {
            NoSuchElements.raise((new UninitializedProtoException()).getMessage());
            return null;
        }
        return (ProtoConfig)obj;
    }

    public final CaseSevenValue getCaseSevenValue() {
        // Any other oneof case, or none at all, yields CaseSevenValue's default instance rather
        // than null.
        if(valueCase == 7)
            return (CaseSevenValue)value;
        else
            return CaseSevenValue.getDefaultInstance();
    }

    @Override
    public final Object dynamicMethod(int j) {
        // Switches on j - 1. j = 1 gives the byte 1, 3 the message info, 4 a new empty message, 5
        // a builder and 6 the default instance. Any other j reaches throw null, which raises
        // NullPointerException.
        switch(j - 1) {

            case 0: // '\0'
                return (byte)1;

            case 2: // '\002'
                Object[] objects = new Object[] {
                        "", "", "", "", ConfigEnumVerifiers.INT_VALUE_VERIFIER, "", CaseFourValue.class,
                        "", ConfigEnumVerifiers.ENUM_VALUE_VERIFIER, CaseSixValue.class, CaseSevenValue.class
                };
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);

            case 3: // '\003'
                return new ProtoConfig();

            case 4: // '\004'
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);

            case 5: // '\005'
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }
}
