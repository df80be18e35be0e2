package unnamed;

public final class OwnerCell {
    /**
     * SENTINEL uses the constructor that records no thread, so its owner stays null.
     */
    public static final OwnerCell SENTINEL = new OwnerCell(0);
    public volatile Thread       owner;
    public volatile OwnerCell next;

    public OwnerCell() {
        AbstractFutureBase.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a cell without recording the current thread.
    public OwnerCell(int unused) {}
}
