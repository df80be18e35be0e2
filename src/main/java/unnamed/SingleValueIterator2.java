/*
 * Iterator over exactly one value: hasNext stays true until next returns the value, and any later
 * next reports no such element.
 */
package unnamed;

public final class SingleValueIterator2 extends AbstractListBase {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator2(Object obj) {
        super(1);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        NoSuchElements.throwNoSuchElement();
        return null;
    }
}
