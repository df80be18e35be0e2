package unnamed;

/** The lines of a laid-out text, each given by the offset just past its last character. */
public final class ParagraphLayout {
    public final int[] lineEnds;

    public ParagraphLayout(int[] lineEnds) {
        this.lineEnds = lineEnds;
    }

    /** The index of the line holding offset; an offset past the last line falls on the last line. */
    public int paragraphIndexOf(int offset) {
        for (int i = 0; i < lineEnds.length; i++) {
            if (offset < lineEnds[i]) {
                return i;
            }
        }
        return Math.max(lineEnds.length - 1, 0);
    }
}
