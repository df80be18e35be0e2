/*
 * Immutable holder pairing a label string with horizontal and vertical offsets.
 */
package unnamed;

public final class LabelMetrics {

    public final String text;
    public final float offsetX;
    public final float offsetY;

    public LabelMetrics(String text, float offsetX, float offsetY) {
        this.text = text;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }

}
