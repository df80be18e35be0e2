package unnamed;

public final class LayoutMetricSupplier implements ClickHandler {
    public final byte kind;
    public final ScrollbarModel state;

    public LayoutMetricSupplier(ScrollbarModel state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte mode = kind;
        ScrollbarModel layoutState = state;

        switch (mode) {
            case 0: {
                ListScrollState rangeMax = layoutState.source.listState;
                int majorMax = rangeMax.firstVisibleIndex();
                int minorMax = ((IntHolder) rangeMax.offsetState.value).get();
                int totalMax = majorMax * 500 + minorMax;
                return (float) totalMax;
            }
            case 1: {
                ListScrollState rangeMin = layoutState.source.listState;
                int majorMin = rangeMin.firstVisibleIndex();
                int minorMin = ((IntHolder) rangeMin.offsetState.value).get();
                boolean hasMinor = rangeMin.isActive();

                int totalMin = majorMin * 500 + minorMin;

                if (hasMinor) {
                    float fMin = totalMin;
                    return fMin + 100.0f;
                } else {
                    return (float) totalMin;
                }
            }
            default: {
                ListScrollState range = layoutState.source.listState;
                int val;

                if (range.layoutInfo().orientation == ScrollAxis.Vertical) {
                    long pair = range.layoutInfo().viewportSize();
                    val = (int) (pair & 4294967295L); // low 32 bits
                } else {
                    long pairHorizontal = range.layoutInfo().viewportSize();
                    val = (int) (pairHorizontal >> 32); // high 32 bits
                }

                ListScrollState range2 = layoutState.source.listState;
                int x = range2.layoutInfo().afterPadding;
                int y = range2.layoutInfo().beforePadding;
                float distance = val - (-y + x);

                return distance;
            }
        }
    }
}
