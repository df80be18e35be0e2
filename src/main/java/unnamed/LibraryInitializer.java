/*
 * Loading this class runs RegistrySingleton.getInstance() once, through the static initializer.
 */
package unnamed;

public final class LibraryInitializer implements MessageParser {
    static {
        RegistrySingleton.getInstance();
    }
}
