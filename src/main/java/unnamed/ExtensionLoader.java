package unnamed;

/** The one loader of extensions. */
public final class ExtensionLoader {
    public static final ExtensionLoader instance = new ExtensionLoader();

    private ExtensionLoader() {
    }
}
