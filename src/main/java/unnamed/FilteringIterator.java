/*
 * Lazily yields only the elements of the source sequence that pass the source's predicate, looking
 * one element ahead. The state field records whether that lookahead is pending, done or used up,
 * and hasNext and next each fill it on demand through advance.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, edh {
    // -1: next element not looked up yet, 0: no more elements, 1: nextValue holds the next element
    public int state;
    public Object nextValue;
    public final Iterator iterator;
    public final MappingSource source;

    public FilteringIterator(MappingSource mappingSource) {
        this.source = mappingSource;
        this.iterator = ((ElementSequence) mappingSource.sequence).iterator();
        this.state = -1;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            advance();
        }
        // Repeated hasNext calls do not move the iterator once the lookahead is filled.
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            advance();
        }
        if (state != 0) {
            Object currentValue = nextValue;
            // Clearing the value and resetting state makes the next call fetch a new element
            // instead of returning this one again.
            nextValue = null;
            state = -1;
            return currentValue;
        }
        // When the sequence is used up, bhh.虀() is called and null is returned.
        bhh.虀();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Underlying elements are used up until one passes: with an even-number predicate over [1, 3,
     * 4], it consumes 1 and 3 and keeps 4.
     */
    public final void advance() {
        Iterator iter = iterator;
        while (iter.hasNext()) {
            Object element = iter.next();
            if (((Boolean) source.predicate.invoke(element)).booleanValue()) {
                nextValue = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }
}
