package unnamed;

/**
 * Enum verifiers named in the field info of generated messages (ProtoMessageOne, ProtoMessageTwo,
 * ConfigMessage2); each stands for the enum field it checks.
 */
public final class EnumVerifiers {
    public static final EnumVerifiers EXCEPTION_CODE = new EnumVerifiers("EXCEPTION_CODE");
    public static final EnumVerifiers EXCEPTION_VALUE = new EnumVerifiers("EXCEPTION_VALUE");
    public static final EnumVerifiers SOURCE_KIND = new EnumVerifiers("SOURCE_KIND");
    public static final EnumVerifiers MODE = new EnumVerifiers("MODE");
    public static final EnumVerifiers TARGET_KIND = new EnumVerifiers("TARGET_KIND");

    public final String field;

    private EnumVerifiers(String field) {
        this.field = field;
    }
}
