package unnamed;

/**
 * A node of a future's listener list, swapped in through AtomicFieldUpdaters.isSameEntry.
 */
public final class EntryRef {
}
