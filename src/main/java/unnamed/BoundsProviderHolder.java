package unnamed;

/** The bounds source the window metrics calculator reads: the display-based implementation. */
public final class BoundsProviderHolder {
    private BoundsProviderHolder() {
    }

    public static WindowBoundsProvider provider() {
        return WorkManagerHelper.getInstance();
    }
}
