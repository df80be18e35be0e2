/*
 * Fixed-size binary record of two ints and two longs, 24 bytes in all, stored in a file and
 * compared by value over its four fields. read and write go through DataInputStream and
 * DataOutputStream in the same field order (flags, version, timestamp, size), so a change to one
 * must be made in the other. Both streams use big-endian byte order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int flags;
    public final int version;
    public final long timestamp;
    public final long size;

    public FileHeader(int i, int i2, long j, long j2) {
        this.flags = i;
        this.version = i2;
        this.timestamp = j;
        this.size = j2;
    }

    public static FileHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            // Reads exactly 24 bytes. A shorter file makes readInt or readLong throw EOFException,
            // and bytes past the record are ignored. Java evaluates the arguments left to right,
            // which fixes the field order.
            return new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FileHeader)) {
            return false;
        }
        FileHeader fileHeader = (FileHeader) obj;
        return this.version == fileHeader.version && this.timestamp == fileHeader.timestamp && this.flags == fileHeader.flags && this.size == fileHeader.size;
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers always get equal
        // hashes.
        return Objects.hash(Integer.valueOf(this.version), Long.valueOf(this.timestamp), Integer.valueOf(this.flags), Long.valueOf(this.size));
    }

    public final void write(File file) throws IOException {
        // Removes any existing file before recreating it. If opening the output stream then fails,
        // the IOException propagates and the old file is already gone.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.size);
        }
    }
}
