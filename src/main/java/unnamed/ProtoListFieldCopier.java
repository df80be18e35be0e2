/*
 * Handles list fields of messages, reached by raw field offset through FieldAccessor. It can
 * freeze a field's list, return a writable list for it, or merge a source message's list into a
 * target's. ensureMutableList is the shared step: it swaps empty, unmodifiable, string-view or
 * frozen lists for writable ones and stores the replacement back into the field before returning
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListFieldCopier extends FieldSchema {

    /**
     * Runtime class of a Collections.unmodifiableList wrapper, used to recognise lists that are
     * already frozen.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeListImmutable(Object message, long offset) {
        List list = (List) FieldAccessor.accessor.getObject(message, offset);
        Object result;
        if (list instanceof ManagedList2) {
            result = ((ManagedList2) list).makeImmutableCopy();
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            return;
        } else if (list instanceof ProtoListMarker && list instanceof MutableProtoList) {
            MutableProtoList mutableList = (MutableProtoList) list;
            if (mutableList.mutable) {
                mutableList.mutable = false;
            }
            return;
        } else {
            result = Collections.unmodifiableList(list);
        }
        FieldAccessor.putObject(offset, message, result);
    }

    @Override
    public final List readList(Object message, long offset) {
        // Reading for writing uses 10 as the capacity hint when a list has to be replaced.
        return ensureMutableList(10, offset, message);
    }

    @Override
    public final void mergeList(long offset, Object target, Object source) {
        // The target is made writable with the source size as capacity hint. Target [a] and source
        // [b, c] leave the target field as [a, b, c]. If the target was empty, the target field is
        // set to the source's own list object, so the two messages then share one list.
        List from = (List) FieldAccessor.accessor.getObject(source, offset);
        List to = ensureMutableList(from.size(), offset, target);
        int toSize = to.size();
        int fromSize = from.size();

        if (toSize > 0 && fromSize > 0) {
            to.addAll(from);
        }

        List result = toSize > 0 ? to : from;
        FieldAccessor.putObject(offset, target, result);
    }

    public static List ensureMutableList(int hint, long offset, Object message) {
        List current = (List) FieldAccessor.accessor.getObject(message, offset);

        // An empty list is always replaced, even if it was writable, by a fresh list of the
        // matching kind sized to the hint, and the replacement is stored in the field.
        if (current.isEmpty()) {
            List replacement;
            if (current instanceof ManagedList2) {
                replacement = new ProtoArrayList(hint);
            } else if (current instanceof ProtoListMarker && current instanceof MutableProtoList) {
                replacement = ((MutableProtoList) current).copyWithCapacity(hint);
            } else {
                replacement = new ArrayList(hint);
            }
            FieldAccessor.putObject(offset, message, replacement);
            return replacement;
        }

        if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
            // An unmodifiable wrapper is copied into an ArrayList with room for hint more
            // elements.
            ArrayList mutable = new ArrayList(current.size() + hint);
            mutable.addAll(current);
            FieldAccessor.putObject(offset, message, mutable);
            return mutable;
        }

        // A string view is rebuilt as a ProtoArrayList sized from its delegate plus the hint.
        if (current instanceof StringListView) {
            StringListView stringView = (StringListView) current;
            ProtoArrayList converted = new ProtoArrayList(stringView.delegate.size() + hint);
            converted.addAll(stringView);
            FieldAccessor.putObject(offset, message, converted);
            return converted;
        }

        if (current instanceof ProtoListMarker && current instanceof MutableProtoList) {
            MutableProtoList marker = (MutableProtoList) current;
            // A frozen proto list is copied with extra capacity; one still flagged mutable falls
            // through and is returned as is.
            if (!marker.mutable) {
                MutableProtoList copy = marker.copyWithCapacity(current.size() + hint);
                FieldAccessor.putObject(offset, message, copy);
                return copy;
            }
        }

        // Any other non-empty list is returned unchanged and written in place.
        return current;
    }
}
