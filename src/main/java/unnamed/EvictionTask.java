/*
 * A Task bound to one key of a SlotTable; running it marks that slot REMOVED and notifies the
 * table, all while holding the table's monitor.
 */
package unnamed;

public final class EvictionTask implements Task {

    public final SlotTable cache;
    public final long key;
    public final Object value;
    public final Continuation2 owner;

    public EvictionTask(final SlotTable cache, final long key, final Object value, final Continuation2 owner) {
        this.cache = cache;
        this.key = key;
        this.value = value;
        this.owner = owner;
    }

    // Clears this task's slot, but only while it still occupies it.
    @Override
    public final void run() {
        final SlotTable cache = this.cache;
        synchronized (cache) {
            final long key = this.key;
            if (key >= cache.firstKey()) {
                var keys = cache.slots;
                // Comparing by identity means a task whose slot was since given to another entry
                // does nothing, so it cannot wipe that newer entry.
                if (ResultUtils.getSlot(keys, key) == this) {
                    ResultUtils.setSlot(keys, key, ResultUtils.REMOVED);
                    cache.onSlotRemoved();
                }
            }
        }
    }
}
