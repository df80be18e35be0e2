package unnamed;

/** The ring buffer of TaskDispatcher's waiting tasks: elements from head up to tail (length a power of two). */
public final class TaskQueue {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;

    /** Removes the element at index; returns whether the elements after it moved back one place. */
    public boolean removeAt(int index) {
        int mask = elements.length - 1;
        int i = index;
        while (i != tail) {
            int next = (i + 1) & mask;
            elements[i] = next == tail ? null : elements[next];
            i = next;
        }
        boolean moved = index != ((tail - 1) & mask);
        tail = (tail - 1) & mask;
        elements[tail] = null;
        return moved;
    }
}
