package unnamed;

/** Font weights a text can be drawn with: NORMAL for emphasised text, SECONDARY a lighter one for the rest. */
public enum TextStyleMode {
    NORMAL(400),
    SECONDARY(300);

    public final int weight;

    TextStyleMode(int weight) {
        this.weight = weight;
    }
}
