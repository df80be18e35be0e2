/*
 * Splits written characters into lines at '\n'. Each line collects in a buffer that starts with
 * room for 128 characters. flushLine clears it at a newline, on flush or on close. The newline
 * itself is not appended.
 */
package unnamed;

import java.io.Writer;

public final class LineWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    // Drops the buffered line.
    public final void flushLine() {
        StringBuilder stringBuilder = this.buffer;
        if (stringBuilder.length() > 0) {
            stringBuilder.toString();
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public final void write(char[] cArr, int i, int i2) {
        // Only the i2 characters starting at offset i are read. Two newlines in a row leave the
        // buffer empty, so the second flushLine does nothing.
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
