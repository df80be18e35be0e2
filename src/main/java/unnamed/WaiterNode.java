package unnamed;

/**
 * A waiter parked by expandBuffer; the slot holds this wrapper instead of the waiter itself.
 */
public final class WaiterNode {
    public final Waiter waiter;

    public WaiterNode(Waiter waiter) {
        this.waiter = waiter;
    }
}
