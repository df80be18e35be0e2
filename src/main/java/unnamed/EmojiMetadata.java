/*
 * Reads one entry of a table-encoded metadata list held in the ByteBuffer of source.primary.
 * getTable locates the entry through the list's vector field (slot 6) and points a per-thread
 * MetadataTable at it. toString and getCodepoint then read field slots 4 (id) and 16 (codepoint
 * vector) from that table. An absent field reads as 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
    /**
     * Shared by every instance on a thread, so each getTable call re-points the same object and
     * invalidates any table it returned earlier.
     */
    public static final ThreadLocal bufferCache = new ThreadLocal<>();
    public volatile int cachedHash = 0;

    public final MultiModeHolder source;
    /**
     * Position of this entry inside the list's vector of entry offsets.
     */
    public final int index;

    public EmojiMetadata(MultiModeHolder source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final String toString() {
        int codepointIndex = 0;
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        TableBase table = this.getTable();
        int idOffset = table.fieldOffset(4);
        int id;
        if (idOffset != 0) {
            id = table.buffer.getInt(idOffset + table.position);
        } else {
            id = 0;
        }

        builder.append(Integer.toHexString(id));
        builder.append(", codepoints:");
        TableBase codepointTable = this.getTable();
        int codepointsOffset = codepointTable.fieldOffset(16);
        int count;
        if (codepointsOffset != 0) {
            int vectorField = codepointsOffset + codepointTable.position;
            // The int stored at vectorField is an offset relative to vectorField itself, and the
            // vector begins with its length.
            int vectorStart = vectorField + codepointTable.buffer.getInt(vectorField);
            count = codepointTable.buffer.getInt(vectorStart);
        } else {
            count = 0;
        }

        // Each getCodepoint call resolves the table again through getTable.
        for (; codepointIndex < count; ++codepointIndex) {
            builder.append(Integer.toHexString(this.getCodepoint(codepointIndex)));
            builder.append(" ");
        }

        return builder.toString();
    }

    // Resolves this entry inside the metadata list's vector, reusing one table object per thread.
    public final MetadataTable getTable() {
        ThreadLocal cache = bufferCache;
        MetadataTable item = (MetadataTable) cache.get();
        if (item == null) {
            item = new MetadataTable();
            cache.set(item);
        }

        TableBase list = (BufferTable) this.source.primary;
        int listOffset = list.fieldOffset(6);
        if (listOffset != 0) {
            int vectorField = listOffset + list.position;
            // Adding 4 skips the vector's length prefix; for example, vectorField 100 holding 20
            // puts the length at 120 and element 0 at 124, so index 2 is read at 132.
            int vectorStart = list.buffer.getInt(vectorField) + vectorField + 4;
            int entry = this.index * 4 + vectorStart;
            int itemPosition = list.buffer.getInt(entry) + entry;
            ByteBuffer buffer = list.buffer;
            item.buffer = buffer;
            if (buffer != null) {
                item.position = itemPosition;
                // The vtable sits at position minus the signed int stored at position, and its
                // first short gives its size.
                int vtableStart = item.vtableStart = itemPosition - buffer.getInt(itemPosition);
                item.vtableSize = item.buffer.getShort(vtableStart);
                return item;
            }
            item.position = 0;
            item.vtableStart = 0;
            item.vtableSize = 0;
        }

        return item;
    }

    public final int getCodepoint(int codepointIndex) {
        TableBase table = this.getTable();
        int codepointsOffset = table.fieldOffset(16);
        if (codepointsOffset != 0) {
            ByteBuffer buffer = table.buffer;
            int vectorField = codepointsOffset + table.position;
            // Element i of the codepoint vector lies at vectorStart + 4 + 4i.
            return buffer.getInt(codepointIndex * 4 + (buffer.getInt(vectorField) + vectorField + 4));
        } else {
            return 0;
        }
    }
}
