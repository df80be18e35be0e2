package unnamed;

/**
 * The platform's default font family.
 */
public final class FontFamilyDefault {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
