/*
 * Iterator that yields one string exactly once: the first next sets consumed, after which hasNext
 * is false and next throws through ErrorHelper.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public boolean consumed;
    public final String value;

    public SingleValueIterator(String value) {
        super((byte) 2);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            ErrorHelper.throwNoSuchElement();
            return null;
        }
        consumed = true;
        return value;
    }
}
