package unnamed;

/** The theme a composition reads: its text styles and its colours (packed ARGB colour longs). */
public final class ThemeValues {
    public final Typography typography;
    public final Palette palette;

    public ThemeValues(Typography typography, Palette palette) {
        this.typography = typography;
        this.palette = palette;
    }

    /** Text styles: titles, body text and labels. */
    public static final class Typography {
        public final TypeStyle title;
        public final TypeStyle body;
        public final TypeStyle label;

        public Typography(TypeStyle title, TypeStyle body, TypeStyle label) {
            this.title = title;
            this.body = body;
            this.label = label;
        }
    }

    /** Colours: primary and secondary text, background and the colour of content on the background. */
    public static final class Palette {
        public final long primaryText;
        public final long secondaryText;
        public final long background;
        public final long contentColor;

        public Palette(long primaryText, long secondaryText, long background, long contentColor) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.background = background;
            this.contentColor = contentColor;
        }
    }
}
