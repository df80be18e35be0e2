package unnamed;

/**
 * A node of a linked structure; the list's last node can be marked as its tail.
 */
public abstract class Node {
    public Node parent;

    public abstract void clearTail();

    public abstract void setTail();
}
