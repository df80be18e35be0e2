/*
 * Splits lazily: next holds where the following piece starts and becomes -1 once the last piece is
 * handed out.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The pieces of a text between the splitter's separators, in order; an empty text is one empty
 * piece.
 */
public final class SplitIterator implements Iterator<String> {
    private final String separator;
    private final CharSequence sequence;
    private int next;

    public SplitIterator(TextSplitter splitter, CharSequence sequence) {
        this.separator = splitter.separator;
        this.sequence = sequence;
        this.next = 0;
    }

    @Override
    public boolean hasNext() {
        return next >= 0;
    }

    @Override
    public String next() {
        if (next < 0) {
            throw new NoSuchElementException();
        }
        String text = sequence.toString();
        // An empty separator never matches, so the rest of the text is one piece; "a,b" with ","
        // gives "a" (next becomes 2), then "b" (next becomes -1).
        int end = separator.isEmpty() ? -1 : text.indexOf(separator, next);
        String piece;
        if (end < 0) {
            piece = text.substring(next);
            // A trailing separator yields one more empty piece: "a," gives "a", then "".
            next = -1;
        } else {
            piece = text.substring(next, end);
            next = end + separator.length();
        }
        return piece;
    }
}
