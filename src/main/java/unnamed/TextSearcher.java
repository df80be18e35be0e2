package unnamed;

import java.text.BreakIterator;

/** Steps through the boundaries of a text (words or characters) with a BreakIterator over it. */
public final class TextSearcher {
    public final BreakIterator iterator;

    public TextSearcher(BreakIterator iterator, CharSequence text) {
        this.iterator = iterator;
        iterator.setText(text.toString());
    }

    /** The last boundary before offset, or -1 when there is none. */
    public final int searchBackward(int offset) {
        int boundary = iterator.preceding(offset);
        return boundary == BreakIterator.DONE ? -1 : boundary;
    }

    /** The first boundary after offset, or -1 when there is none. */
    public final int searchForward(int offset) {
        int boundary = iterator.following(offset);
        return boundary == BreakIterator.DONE ? -1 : boundary;
    }
}
