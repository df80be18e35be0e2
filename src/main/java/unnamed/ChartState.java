package unnamed;

/**
 * The device size history chart's loaded rows (ChartSettingsFragment.mState): marked dirty with
 * the size flags to show when the menu changes them, then read again. Its reading is a
 * subclass's; none is in the tree.
 */
public abstract class ChartState {
    public boolean mDirty;
    public int mSizeFlags;

    /** Reads the rows again for mSizeFlags. */
    public abstract void refresh();
}
