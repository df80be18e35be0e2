package unnamed;

import java.util.List;

/** A text with style ranges over it: the plain text and its span styles (StyleRange of SpanStyleData). */
public final class StyledText {
    public final String text;
    /** The span-style ranges, or null when the text has none. */
    public final List spanStyles;

    public StyledText(String text, List spanStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
    }

    @Override
    public String toString() {
        return text;
    }
}
