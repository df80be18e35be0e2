/*
 * Closeable sink that writes doubles, longs, strings, byte arrays and end-group markers, each
 * tagged by an int j, and can flush.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {

    void writeDouble(int j, double value);

    void writeEndGroup(int j);

    void writeBytes(int j, byte[] value);

    void writeString(int j, String value);

    void flush();

    void writeLong(int j, long value);
}
