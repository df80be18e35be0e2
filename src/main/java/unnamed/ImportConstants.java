package unnamed;

/**
 * The code of a finished import; the tree holds its value nowhere, so it is 0.
 */
public final class ImportConstants {
    public static final int IMPORT_DONE = 0;

    private ImportConstants() {
    }
}
