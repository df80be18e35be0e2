package unnamed;

/**
 * A sequence read by position, as IndexIterator walks it.
 */
public interface Indexable {
    int size();

    Object get(int index);
}
