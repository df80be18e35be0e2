package unnamed;

/**
 * A list of pending items that one side fills and another drains (ModalHolder swaps two of them
 * under its lock): the first size slots of items hold the entries.
 */
public final class ItemBuffer {
    public Object[] items = new Object[16];
    public int size;

    public Object get(int index) {
        return items[index];
    }
}
