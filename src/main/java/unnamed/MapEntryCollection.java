/*
 * A read-only collection of a map's keys whose behaviour is chosen by kind: 0 reads from an
 * IndexedMap, and any other value reads from an ArrayBackedMap. Each method casts source to match,
 * so the kind passed to the constructor must agree with the map's real type or a
 * ClassCastException follows. For kind 0, iteration, forEach and spliterator go through the map's
 * entry set, wrapped or mapped to yield keys. Other kinds fall back to the base collection's
 * implementations for those methods.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class MapEntryCollection extends BaseCollection {
    public final int kind;
    public final BackingMap source;

    public MapEntryCollection(BackingMap source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0 -> {
                return ((IndexedMap) this.source).containsKey(element);
            }
            default -> {
                return ((ArrayBackedMap) this.source).containsKey(element);
            }
        }
    }

    @Override
    public void forEach(Consumer consumer) {
        switch (this.kind) {
            case 0 -> {
                // getClass() works as a null check here, so a null consumer fails before the map
                // is touched.
                consumer.getClass();
                ((IndexedMap) this.source).forEach(new SelectingConsumer(consumer, 0));
                return;
            }
            default ->
                    super.forEach(consumer);
        }
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0 -> {
                // Positions follow the entry set's list order, and an index outside 0..size()-1
                // fails in that list.
                return ((Map.Entry) ((IndexedMap) this.source).entrySet().asList().get(index)).getKey();
            }
            default -> {
                // The key is read straight from the backing array, so an out-of-range index throws
                // ArrayIndexOutOfBoundsException.
                return ((ArrayBackedMap) this.source).entries[index].getKey();
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0 -> {
                return this.entryIterator();
            }
            default -> {
                return super.iterator();
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0 -> {
                return ((IndexedMap) this.source).items.size();
            }
            default -> {
                return ((ArrayBackedMap) this.source).entries.length;
            }
        }
    }

    @Override
    public Spliterator spliterator() {
        switch (this.kind) {
            case 0 -> {
                Spliterator spliterator = ((IndexedMap) this.source).entrySet().spliterator();
                EntryMapper mapper = new EntryMapper(0);
                // The entry spliterator is wrapped with a mapper; as above, getClass() rejects a
                // null spliterator early.
                spliterator.getClass();
                return new MappedSpliterator(spliterator, mapper);
            }
            default -> {
                return super.spliterator();
            }
        }
    }

    @Override
    public final boolean isReadOnly() {
        // Both branches return true, so every instance reports itself read-only whatever its kind.
        switch (this.kind) {
            case 0 -> {
                return true;
            }
            default -> {
                return true;
            }
        }
    }

    @Override
    public ListIter entryIterator() {
        switch (this.kind) {
            case 0 -> {
                ListIter iter = ((IndexedMap) this.source).entrySet().entryIterator();
                return new IteratorWrapper(iter, 0);
            }
            default -> {
                return super.entryIterator();
            }
        }
    }
}
