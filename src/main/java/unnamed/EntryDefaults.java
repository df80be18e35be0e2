package unnamed;

/**
 * The default entry of EntryMapMessage's map field, named in its field info.
 */
public final class EntryDefaults {
    public static final EntryDefaults DEFAULT_VALUE = new EntryDefaults();

    private EntryDefaults() {
    }
}
