/*
 * Shared font family constants: one default family and four generic families, each entry pairing a
 * family name with a FontFamily.* label.
 */
package unnamed;

/**
 * A collection of font families.
 */
public abstract class FontFamilies {
    /**
     * DEFAULT has its own type, FontFamilyDefault, unlike the four FontFamilyEntry constants.
     */
    public static final FontFamilyDefault DEFAULT = new FontFamilyDefault();
    /** sans-serif */
    public static final FontFamilyEntry SANS_SERIF = new FontFamilyEntry("sans-serif", "FontFamily.SansSerif");
    /** serif */
    public static final FontFamilyEntry SERIF = new FontFamilyEntry("serif", "FontFamily.Serif");
    /** monospace */
    public static final FontFamilyEntry MONOSPACE = new FontFamilyEntry("monospace", "FontFamily.Monospace");
    /** cursive */
    public static final FontFamilyEntry CURSIVE = new FontFamilyEntry("cursive", "FontFamily.Cursive");
}
