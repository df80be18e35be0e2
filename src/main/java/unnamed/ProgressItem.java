package unnamed;

/**
 * One indicator segment of a progress animation (PreferenceController(count) makes one per slot;
 * ProgressAnimator resets them): its colour and its gap offset.
 */
public final class ProgressItem {
    public int color;
    public int offset;
}
