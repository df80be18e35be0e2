package unnamed;

import java.nio.ByteBuffer;

public final class ByteTableReader extends TableBase {
    // Length of the vector referenced by field 16.
    public final int size() {
        int iFieldOffset = fieldOffset(16);
        if (iFieldOffset != 0) {
            int pos = this.position + iFieldOffset;
            int iIndirect = this.buffer.getInt(pos) + pos;
            return this.buffer.getInt(iIndirect);
        }
        return 0;
    }

    // Int element at the given index of the vector referenced by field 16.
    public final int getElement(int i) {
        int iFieldOffset = fieldOffset(16);
        if (iFieldOffset != 0) {
            ByteBuffer byteBuffer = this.buffer;
            int pos = this.position + iFieldOffset;
            return byteBuffer.getInt(byteBuffer.getInt(pos) + pos + 4 + (i << 2));
        }
        return 0;
    }
}
