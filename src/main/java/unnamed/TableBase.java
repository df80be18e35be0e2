package unnamed;

import java.nio.ByteBuffer;

/**
 * A table of a flatbuffer: the buffer it sits in, its position there, and its vtable (start and
 * size in bytes). fieldOffset gives the offset of a field from the table's position, 0 when the
 * field is absent.
 */
public class TableBase {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    public final int fieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
