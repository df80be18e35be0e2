/*
 * Node that prints as "<tail>" and keeps a tail flag that setTail sets and clearTail clears.
 */
package unnamed;

public final class TailMarker extends Node {
    public boolean tail;

    @Override
    public final String toString() {
        return "<tail>";
    }

    @Override
    public final void clearTail() {
        this.tail = false;
    }

    @Override
    public final void setTail() {
        this.tail = true;
    }
}
