package unnamed;

/** A font weight (100 to 1000). */
public final class FontWeightValue {
    public final int weight;

    public FontWeightValue(int weight) {
        this.weight = weight;
    }
}
