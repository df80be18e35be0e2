package unnamed;

/**
 * A generic font family: name is the family name the platform resolves (e.g. "serif"), label
 * is what toString shows.
 */
public final class FontFamilyEntry {
    public final String name;
    public final String label;

    public FontFamilyEntry(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
