package unnamed;

/**
 * A font file on offer for a family: its weight (100-900) and whether it is italic; FontUtils
 * picks the one closest to a requested style.
 */
public final class FontCandidate {
    public final int weight;
    public final boolean italic;

    public FontCandidate(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
