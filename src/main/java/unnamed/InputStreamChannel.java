/*
 * Presents an InputStream as a ReadableByteChannel. Heap buffers are filled directly through their
 * backing array, and other buffers are filled through a temporary array that is copied in. close()
 * closes the stream only on the first call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InputStreamChannel implements ReadableByteChannel {

    public final InputStream is;
    public final AtomicBoolean open = new AtomicBoolean(true);

    public InputStreamChannel(final InputStream is) {
        this.is = is;
    }

    @Override
    public void close() throws IOException {
        // compareAndSet lets exactly one caller, even across threads, close the stream; later
        // calls do nothing.
        if (open.compareAndSet(true, false))
            is.close();
    }

    @Override
    public boolean isOpen() {
        return open.get();
    }

    @Override
    public int read(final ByteBuffer bb) throws IOException {
        final int read;
        final InputStream is = this.is;
        if (bb.hasArray()) {
            final byte[] array = bb.array();
            final int offset = bb.arrayOffset();
            // The backing array can start at arrayOffset, so the write index is the offset plus
            // the buffer position. A return of -1 (end of stream) leaves the position unchanged.
            read = is.read(array, offset + bb.position(), bb.remaining());
            if (read > 0)
                bb.position(bb.position() + read);
        } else {
            // The temporary array's size is min(16384, max(available, 4096), remaining). For
            // example, available 0 with remaining 100000 gives 4096, and remaining 10 gives 10.
            final byte[] array = new byte[Math.min(0x4000, Math.min(Math.max(is.available(), 0x1000), bb.remaining()))];
            read = is.read(array);
            if (read > 0)
                bb.put(array, 0, read);
        }
        return read;
    }

}
