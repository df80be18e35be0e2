package unnamed;

import java.text.Bidi;

/**
 * A laid-out text: its input and lines. The direction getters answer 0 for left-to-right and 1 for
 * right-to-left.
 */
public final class LayoutResult {
    public final LayoutInput layoutInput;
    public final ParagraphLayout paragraphs;

    public LayoutResult(LayoutInput layoutInput, ParagraphLayout paragraphs) {
        this.layoutInput = layoutInput;
        this.paragraphs = paragraphs;
    }

    /** The base direction of the paragraph holding offset. */
    public int paragraphValueAt(int offset) {
        String text = layoutInput.annotatedText.text;
        if (text.length() == 0) {
            return 0;
        }
        int start = text.lastIndexOf('\n', Math.max(Math.min(offset, text.length()) - 1, 0));
        start = start < 0 ? 0 : start + 1;
        int end = text.indexOf('\n', start);
        end = end < 0 ? text.length() : end;
        Bidi bidi = new Bidi(text.substring(start, end), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return bidi.baseIsLeftToRight() ? 0 : 1;
    }

    /** The direction of the bidirectional run holding offset (the character at it, else before it). */
    public int runValueAt(int offset) {
        String text = layoutInput.annotatedText.text;
        if (text.length() == 0) {
            return 0;
        }
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int index = Math.max(Math.min(offset, text.length() - 1), 0);
        return (bidi.getLevelAt(index) & 1) == 0 ? 0 : 1;
    }
}
