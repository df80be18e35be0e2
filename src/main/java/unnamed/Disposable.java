package unnamed;

/**
 * Something that releases what it holds when dispose is called.
 */
public interface Disposable {
    void dispose();
}
