/*
 * Throws away everything written to it and only adds the byte count to the public count field.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int unused) {
        count++;
    }

    @Override
    public final void write(byte[] bytes) {
        count += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        // The (off + len) < 0 test catches int overflow: off 1 with len Integer.MAX_VALUE wraps
        // negative and is rejected.
        if (off < 0 || off > bytes.length || len < 0 || (off + len) > bytes.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
