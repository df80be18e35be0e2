package unnamed;

/**
 * Finds the full extension registry class when the app carries one; null when only the lite runtime is
 * present.
 */
public final class RegistryLoader {
    public static final Class registryClass = find("com.google.protobuf.ExtensionRegistry");

    private RegistryLoader() {
    }

    private static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
