/*
 * Measurable contract: width queries take a height, height queries take a width, and measure turns
 * packed constraints into a Position.
 */
package unnamed;

public interface IntrinsicMeasureProvider {
    int minIntrinsicWidth(int heightPx);

    int maxIntrinsicWidth(int heightPx);

    int minIntrinsicHeight(int widthPx);

    int maxIntrinsicHeight(int widthPx);

    Object getParentData();

    Position measure(long constraints);
}
