/*
 * Holds the shared FlagFactory instance that UploadFlagsSupplier.get returns.
 */
package unnamed;

/**
 * The upload flags.
 */
public final class UploadFlags {
    public static final FlagFactory factory = FlagFactory.INSTANCE;

    private UploadFlags() {
    }
}
