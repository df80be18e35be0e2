package unnamed;

/** A text style: font size in sp and weight; 0 size means the size is inherited. */
public final class TypeStyle {
    public final float fontSize;
    public final TextStyleMode weight;

    public TypeStyle(float fontSize, TextStyleMode weight) {
        this.fontSize = fontSize;
        this.weight = weight;
    }
}
