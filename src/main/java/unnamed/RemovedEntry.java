/*
 * Marks a Payload as removed; toString prints it as Removed[item].
 */
package unnamed;

public final class RemovedEntry {
    public final Payload item;

    public RemovedEntry(Payload payload) {
        this.item = payload;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
