package unnamed;

import java.util.Arrays;

/**
 * A growable array used as a stack or list of nodes: content holds the items, and the first size
 * of them are in use. The array doubles when full.
 */
public final class NodeStack {
    public Object[] content;
    public int size;

    public NodeStack(Object[] content) {
        this.content = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 2, 1));
        }
        content[size] = item;
        size++;
    }

    /** Removes the item at index, shifting the later ones down, and returns it. */
    public Object removeAt(int index) {
        Object item = content[index];
        if (index != size - 1) {
            System.arraycopy(content, index + 1, content, index, size - 1 - index);
        }
        size--;
        content[size] = null;
        return item;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
