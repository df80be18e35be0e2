package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** A sequence of the items of another sequence, each passed through mapper when it is reached. */
public final class MappingSource implements Sequence {
    public final Sequence items;
    public final Function1 mapper;

    public MappingSource(Sequence items, Function1 mapper) {
        this.items = items;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new ViewTreeIterator(this);
    }
}
