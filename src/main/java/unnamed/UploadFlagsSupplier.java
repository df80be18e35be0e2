package unnamed;

/**
 * Supplies the upload flags; callers get it before they read one.
 */
public final class UploadFlagsSupplier {
    public static final UploadFlagsSupplier INSTANCE = new UploadFlagsSupplier();

    public Object get() {
        return UploadFlags.factory;
    }
}
