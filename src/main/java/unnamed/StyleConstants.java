/*
 * Builds three shared TextStyle constants once at class load, all from one CachedResolver;
 * PhenotypeFlags.flagConfig.value must hold one, or the cast fails.
 */
package unnamed;

public final class StyleConstants {
    public static final TextStyle defaultStyle;
    public static final TextStyle errorStyle;
    public static final TextStyle emptyStyle;

    static {
        CachedResolver resolver = (CachedResolver) PhenotypeFlags.flagConfig.value;
        defaultStyle = new TextStyle("", resolver, "");
        errorStyle = new TextStyle("", resolver, "");
        emptyStyle = new TextStyle("", resolver, "");
    }
}
