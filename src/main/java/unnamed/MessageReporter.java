/*
 * Logging contract taking a tag and a message, plus a shared DEFAULT_FACTORY constant.
 */
package unnamed;

public interface MessageReporter {
    public static final VariantCallback DEFAULT_FACTORY = new VariantCallback((byte) 13);

    void log(String tag, String message);
}
