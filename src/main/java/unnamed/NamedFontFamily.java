package unnamed;

/**
 * A font family known to the platform by name, such as "sans-serif" or "serif".
 */
public final class NamedFontFamily {
    public final String name;

    public NamedFontFamily(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
