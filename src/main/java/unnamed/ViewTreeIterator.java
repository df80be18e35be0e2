/*
 * Iterates either by mapping each item of a MappingSource sequence or by walking a view tree
 * depth-first, returning each View before its children. In tree mode, source holds a stack of
 * parent iterators and iterator is the level currently being read. next() descends into a
 * non-empty ViewGroup and, at the end of a level, pops parents until one still has items. Both
 * modes reject remove().
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class ViewTreeIterator implements java.util.Iterator, KMappedMarker {
    public final byte kind;
    public final Object source;
    /**
     * Swapped as the tree walk descends and climbs; mapping mode keeps the sequence iterator it
     * starts with.
     */
    public java.util.Iterator iterator;

    /** kind 0 — MappingSource: wraps source, applies mapper on next() */
    public ViewTreeIterator(MappingSource mappingSource) {
        this.kind = 0;
        this.source = mappingSource;
        Sequence items = mappingSource.items;
        this.iterator = items.iterator();
    }

    /** kind 1 — ViewGroupIterator: drives DFS through ViewGroup tree */
    public ViewTreeIterator(java.util.Iterator viewGroupIterator) {
        this.kind = 1;
        this.source = new java.util.ArrayList();
        this.iterator = viewGroupIterator;
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return iterator.hasNext();
            default:
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                MappingSource mappingSourceSource = (MappingSource) source;
                Object raw = iterator.next();
                return mappingSourceSource.mapper.invoke(raw);
            }
            default: {
                java.util.ArrayList<java.util.Iterator> stack = (java.util.ArrayList<java.util.Iterator>) source;
                View view = (View) iterator.next();
                View next = view;
                ViewGroup vg = (next instanceof ViewGroup) ? (ViewGroup) next : null;
                java.util.Iterator<View> childIter =
                        vg != null ? ViewGroupKt.iterator(vg) : null;
                // Descends only when the group has at least one child, so an empty ViewGroup is
                // treated as a leaf. Example: for root A with children B and C, returning A pushes
                // the top iterator, and B and C are then read from A's child iterator.
                if (childIter != null && childIter.hasNext()) {
                    stack.add(iterator);
                    iterator = childIter;
                } else {
                    // Pops saved iterators until one still has items or the stack is empty, so
                    // hasNext() on the current iterator answers for the whole remaining tree.
                    while (!this.iterator.hasNext() && !stack.isEmpty()) {
                        this.iterator = CollectionsKt.last(stack);
                        CollectionsKt.removeLast(stack);
                    }
                }
                return view;
            }
        }
    }
}
