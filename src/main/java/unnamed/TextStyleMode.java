package unnamed;

/** Font weights a text can be drawn with. */
public enum TextStyleMode {
    NORMAL(400),
    MEDIUM(500),
    BOLD(700);

    public final int weight;

    TextStyleMode(int weight) {
        this.weight = weight;
    }
}
