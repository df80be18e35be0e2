package unnamed;

/**
 * One box of ModalHolder's median-cut colour quantizer: the colours from lowerIndex to upperIndex
 * of the owner's colour array (owner.data, 5-5-5 packed, red at bit 10) with their histogram
 * counts (owner.factory), and the channel bounds and pixel population of those colours. Its rank
 * is its volume (SortComparator kind 10 orders the quantizer's queue by it).
 */
public final class ColorBox implements RankedItem {
    public final ModalHolder owner;
    public final int lowerIndex;
    public int upperIndex;
    public int population;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;

    public ColorBox(ModalHolder owner, int lowerIndex, int upperIndex) {
        this.owner = owner;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        recomputeBounds();
    }

    /** The box's volume in the 5-bit colour space; the quantizer splits the largest box first. */
    @Override
    public int getRank() {
        return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
    }

    /** Recomputes the channel bounds and the population from the colours now in the box. */
    public void recomputeBounds() {
        int[] colors = (int[]) owner.data;
        int[] counts = (int[]) owner.factory;
        int minR = Integer.MAX_VALUE;
        int minG = Integer.MAX_VALUE;
        int minB = Integer.MAX_VALUE;
        int maxR = Integer.MIN_VALUE;
        int maxG = Integer.MIN_VALUE;
        int maxB = Integer.MIN_VALUE;
        int count = 0;
        for (int i = lowerIndex; i <= upperIndex; i++) {
            int color = colors[i];
            count += counts[color];
            int r = color >> 10 & 0x1f;
            int g = color >> 5 & 0x1f;
            int b = color & 0x1f;
            minR = Math.min(minR, r);
            maxR = Math.max(maxR, r);
            minG = Math.min(minG, g);
            maxG = Math.max(maxG, g);
            minB = Math.min(minB, b);
            maxB = Math.max(maxB, b);
        }
        minRed = minR;
        maxRed = maxR;
        minGreen = minG;
        maxGreen = maxG;
        minBlue = minB;
        maxBlue = maxB;
        population = count;
    }
}
