/*
 * Presents a ProtoArrayList as a List of String. Reads, size and iteration forward to the
 * delegate, casting each element to String. The ManagedList2 methods return either this view or an
 * unmodifiable wrapper of the delegate's elements.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view of a [ProtoArrayList] as a list of strings.
 * Mutation throws UnsupportedOperationException.
 */
public final class StringListView extends AbstractList<String> implements ManagedList2, RandomAccess {

    public final ProtoArrayList delegate;

    public StringListView(ProtoArrayList delegate) {
        this.delegate = delegate;
    }

    @Override public void forbidAdd(RawElement element) {
        throw new UnsupportedOperationException();
    }

    @Override public ManagedList2 readOnlyView() {
        return this;  // already read-only
    }

    @Override public List underlyingElements() {
        // The wrapper is a live view of delegate.elements, so later changes to the delegate show
        // through it.
        return Collections.unmodifiableList(delegate.elements);
    }

    // ---- java.util.List surface ----

    @Override public String get(int index) { return (String) delegate.get(index); }

    @Override public int size() { return delegate.size(); }

    @Override
    public Iterator<String> iterator() {
        // Each call wraps a fresh delegate iterator, so separate iterations do not share a
        // position.
        StringIterator iterator = new StringIterator();
        iterator.inner = delegate.iterator();
        return iterator;
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        ReadOnlyStringIterator iterator = new ReadOnlyStringIterator();
        iterator.inner = delegate.listIterator(index);
        return iterator;
    }
}
