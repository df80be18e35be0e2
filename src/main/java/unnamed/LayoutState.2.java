package unnamed;

public final class LayoutState {

    public int available;
    public int currentPosition;
    public int endLine;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public boolean stopInFocusable;
    public boolean recycle;
    public boolean infinite;

    @Override
    public final String toString() {
        // Labels fields with an "m" prefix and leaves out stopInFocusable, recycle and infinite.
        return "LayoutState{mAvailable=" + this.available + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + "}";
    }
}
