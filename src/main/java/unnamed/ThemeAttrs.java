package unnamed;

public abstract class ThemeAttrs
{
    /**
     * Order is significant if callers read attributes by position in this array.
     */
    public static final int[] STYLEABLE_IDS = new int[] { 16842948, 16842964, 2130968809, 2130969186, 2130969751, 2130969816, 2130969918, 2130969967, 2130969968 };

    /** A one-attribute array for reading a single theme attribute. */
    public static final int[] attrsBuffer = new int[1];
}
