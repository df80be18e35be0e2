/*
 * Reads the protocol buffer wire format from a ByteInputStream through a 4096-byte buffer.
 * bufferPos is the cursor in the buffer and totalBytesRetired the absolute offset of buffer[0], so
 * the stream position is always their sum. currentLimit is an absolute end set by pushLimit and
 * restored by popLimit. Any bytes buffered past it are hidden from bufferSize and held in
 * bufferSizeAfterLimit, so recomputeBufferSizeAfterLimit must run after any change to the limit,
 * the buffer size or the retired count. Primitive reads decode straight from the buffer when
 * enough bytes are present and otherwise refill through requireBytes; large byte reads go around
 * the buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProtoReader extends CodedReader {

  /** The stream the buffer is refilled from */
  public final ByteInputStream input;

  /** The data buffer */
  public final byte[] buffer;

  /** The number of readable bytes in the buffer */
  public int bufferSize;

  /** The absolute position within the data of buffer[0] */
  public int totalBytesRetired;

  /** The position within buffer of the next byte to read */
  public int bufferPos;

  /** The maximum message position */
  public int currentLimit = Integer.MAX_VALUE;

  /**
   * Counts bytes already in the buffer but past currentLimit; recomputeBufferSizeAfterLimit adds
   * them back before trimming again.
   */
  public int bufferSizeAfterLimit;

  /**
   * Last tag returned by getTagValue, 0 at end of input, compared by checkLastTagWas when a group
   * ends.
   */
  public int lastTag;

  /**
   * Tries to make at least minBytes bytes available in the buffer, moving the unread bytes
   * to the front first.
   */
  public final boolean refillBuffer2(int minBytes) throws ProtoParseException {
    ByteInputStream in = input;
    int pos = bufferPos;
    int bufferEnd = bufferSize;
    // Callers may ask only when fewer than minBytes are buffered; otherwise this is a state error.
    if (pos + minBytes > bufferEnd) {
      // The request is refused without reading if it would pass int range or the limit, e.g.
      // retired 100, pos 10, minBytes 5 and limit 112 give 115 > 112, so false.
      if (minBytes <= Integer.MAX_VALUE - totalBytesRetired - pos
              && totalBytesRetired + pos + minBytes <= currentLimit)
      {
        byte[] buf = buffer;
        int bytesRead;
        // Unread bytes move to the front and totalBytesRetired grows by pos, keeping absolute
        // positions unchanged; e.g. pos 4000 of 4096 moves 96 bytes to index 0 and retires 4000.
        if (pos > 0) {
          if (bufferEnd > pos) {
            System.arraycopy(buf, pos, buf, 0, bufferEnd - pos);
          }
          totalBytesRetired += pos;
          bufferSize -= pos;
          bufferPos = 0;
        }
        bytesRead = bufferSize;
        // The read is capped by free space and by what keeps the absolute offset within int range.
        int len = Math.min(buf.length - bytesRead, Integer.MAX_VALUE - totalBytesRetired - bytesRead);
        int read;
        try {
          read = in.read(buf, bytesRead, len);
        } catch (ProtoParseException e) {
          e.thrownFromInputStream = true;
          throw e;
        }
        // A count of 0, below -1 or above the buffer length breaks the read contract and is
        // reported; -1 means end of stream and yields false.
        if (read != 0 && read >= -1 && read <= buf.length) {
          if (read > 0) {
            bufferSize += read;
            // Newly read bytes may cross currentLimit, so they are trimmed from bufferSize before
            // being counted.
            recomputeBufferSizeAfterLimit();
            if (bufferSize >= minBytes) {
              return true;
            } else {
              // A short read leaves fewer than minBytes, so the stream is read again until there
              // are enough or it ends.
              return refillBuffer2(minBytes);
            }
          } else {
            return false;
          }
        } else {
          StreamErrors.throwInvalidRead(read, in.getClass());
          return false;
        }
      } else {
        return false;
      }
    } else {
      Checks.failState(
              TextUtil.concat(minBytes, "refillBuffer() called when ", " bytes were already available in buffer"));
      return false;
    }
  }

  public final byte[] readRawBytes(int size) throws IOException {
    // Null means the missing part is large and not reported as available, so it is read in bounded
    // chunks instead.
    byte[] bytes = tryReadRawBytes(size);
    if (bytes != null) {
      return bytes;
    }

    // Take what is buffered, then read the rest from the stream in chunks.
    int pos = bufferPos;
    int currentBufferSize = bufferSize;
    int originalBufferSize = currentBufferSize - pos;
    // Adding the whole bufferSize retires both the bytes already read and the remaining buffered
    // ones, e.g. pos 10 and size 50 retire 50 with 40 copied out.
    totalBytesRetired += currentBufferSize;
    bufferPos = 0;
    bufferSize = 0;
    ArrayList chunks = readRawBytesChunks(size - originalBufferSize);
    bytes = new byte[size];
    // The buffer contents are still intact here because only the counters were reset and the
    // chunks were read straight from the stream.
    System.arraycopy(buffer, pos, bytes, 0, originalBufferSize);
    Iterator it = chunks.iterator();
    int n = originalBufferSize;
    while (it.hasNext()) {
      byte[] chunk = (byte[]) it.next();
      System.arraycopy(chunk, 0, bytes, n, chunk.length);
      n += chunk.length;
    }

    return bytes;
  }

  /** Returns null when the missing bytes are too many and the stream does not report them as available. */
  public final byte[] tryReadRawBytes(int size) throws IOException {
    byte[] bytes;
    int prevPos;
    int localBufferSize;
    int maxBufferSize;
    ByteInputStream in;

    if (size == 0) {
      // A zero-length read returns the shared empty array and touches no state.
      return Constants.EMPTY_BYTES;
    }
    if (size < 0) {
      throw ProtoParseException.negativeSize();
    }

    int currentAbsolutePosition = totalBytesRetired + bufferPos;
    int absolutePosAfterRead = currentAbsolutePosition + size;

    // Written as a subtraction so a sum that wrapped negative is caught too: -5 minus
    // Integer.MAX_VALUE wraps to a positive int.
    if (absolutePosAfterRead - Integer.MAX_VALUE > 0) {
      throw new ProtoParseException("Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit.");
    }

    // Reading past the limit first skips up to it, so the stream is left at the limit when the
    // truncation error is thrown.
    if (absolutePosAfterRead > currentLimit) {
      skipRawBytes(currentLimit - totalBytesRetired - bufferPos);
      throw ProtoParseException.truncatedMessage();
    }

    in = input;
    prevPos = bufferPos;
    localBufferSize = bufferSize - prevPos;
    maxBufferSize = size - localBufferSize;

    // For 4096 or more missing bytes, the whole array is allocated only when available() reports
    // that many; otherwise null sends the caller to chunked reading.
    if (maxBufferSize >= 4096) {
      int available;
      try {
        available = in.available();
      } catch (ProtoParseException e) {
        e.thrownFromInputStream = true;
        throw e;
      }

      if (maxBufferSize > available) {
        return null;
      }
    }
    bytes = new byte[size];

    System.arraycopy(buffer, prevPos, bytes, 0, localBufferSize);
    // As in readRawBytes, the buffer empties and all of its bytes count as retired.
    totalBytesRetired += bufferSize;
    bufferPos = 0;
    bufferSize = 0;

    int offset = localBufferSize;
    while (offset < size) {
      int remaining = size - offset;
      int bytesRead;
      try {
        bytesRead = in.read(bytes, offset, remaining);
      } catch (ProtoParseException e) {
        e.thrownFromInputStream = true;
        throw e;
      }

      // End of stream before size bytes arrive makes the message truncated.
      if (bytesRead == -1) {
        throw ProtoParseException.truncatedMessage();
      }

      // Bytes read straight into the result never enter the buffer, so each count is retired
      // immediately.
      totalBytesRetired += bytesRead;
      offset += bytesRead;
    }
    return bytes;
  }

  /**
   * Reads exactly chunksSize bytes into arrays of at most 4096, each filled completely, e.g. 9960
   * yields 4096, 4096 and 1768. It does not check currentLimit; readRawBytes relies on
   * tryReadRawBytes having checked it.
   */
  public final ArrayList readRawBytesChunks(int chunksSize) throws ProtoParseException {
    ArrayList list = new ArrayList<>();
    while (chunksSize > 0) {
      int max = Math.min(chunksSize, 4096);
      byte[] buf = new byte[max];
      int offset = 0;
      while (offset < buf.length) {
        int bytesRead = input.read(buf, offset, buf.length - offset);
        if (bytesRead == -1) {
          throw ProtoParseException.truncatedMessage();
        }
        totalBytesRetired += bytesRead;
        offset += bytesRead;
      }
      chunksSize -= max;
      list.add(buf);
    }

    return list;
  }

  @Override
  public final int getTagValue() {
    try {
      // End of input, including reaching a pushed limit, returns 0 and records 0 as the last tag.
      if (isAtEnd()) {
        lastTag = 0;
        return 0;
      }
      int tag = readRawVarint32();
      lastTag = tag;
      // The field number is the tag without its 3 wire-type bits, e.g. byte 0x08 is field 1 with
      // wire type 0; field 0 is invalid.
      int n = tag >>> 3;
      if (n != 0) {
        return tag;
      }
      throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final int getTotalBytesRead() { return totalBytesRetired + bufferPos; }

  @Override
  public final boolean skipTag(int tag) throws IOException {
    boolean tagSkipped = true;
    switch (tag & 7) {
      case 0:
        int availableBytes = bufferSize - bufferPos;
        byte[] buffer = this.buffer;
        // With 10 bytes buffered, the longest varint fits, so the scan needs no refill checks.
        if (availableBytes >= 10) {
          int i = 0;
          while (i < 10) {
            if (buffer[bufferPos++] >= 0) { // Non-negative byte represents the last byte of the varint
              return tagSkipped;
            }
            i++;
          }

          throw ProtoParseException.malformedVarint();
        } else {
          int i = 0;
          byte b;
          while (i < 10) {
            if (this.bufferPos == this.bufferSize) {
              // buffer is a final array, so the local copy stays valid after a refill shifts its
              // contents.
              requireBytes(1);
            }
            b = buffer[this.bufferPos++];
            // Non-negative byte represents the last byte of the varint
            if (b >= 0) {
              return tagSkipped;
            }
            i++;
          }
          throw ProtoParseException.malformedVarint();
        }

      case 1:
        skipRawBytes(8);
        return tagSkipped;

      case 2:
        // A length-delimited field is its varint length followed by that many bytes.
        int size = readRawVarint32();
        skipRawBytes(size);
        return tagSkipped;

      case 3:
        int groupTag;
        // Nested fields are skipped until an end-group tag or end of input, then the end tag must
        // belong to this field: field 2 starts with tag 19 and must end with tag 20.
        do {
          groupTag = getTagValue();
        } while (groupTag != 0 && skipTag(groupTag));
        checkLastTagWas(tag >>> 3 << 3 | 4);
        return tagSkipped;

      case 4:
        return false;

      case 5:
        skipRawBytes(4);
        return tagSkipped;

      default:
        throw ProtoParseException.invalidWireType();
    }
  }

  public ProtoReader(ByteInputStream input) {
    Charset charset = Constants.DEFAULT_CHARSET;
    // Starts with an empty buffer, so the first read triggers a refill.
    this.buffer = new byte[4096];
    this.input = input;
    this.bufferSize = 0;
    this.totalBytesRetired = 0;
    this.bufferPos = 0;

  }

  /**
   * A refused refill is reported as an oversized message when the position would pass int range,
   * and as truncation otherwise, which includes hitting the limit.
   */
  public final void requireBytes(int currentSize) throws ProtoParseException {
    if (!refillBuffer2(currentSize)) {
      if (currentSize > Integer.MAX_VALUE - totalBytesRetired - bufferPos) {
        throw new ProtoParseException("Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit.");
      } else {
        throw ProtoParseException.truncatedMessage();
      }
    }
  }

  /**
   * Restores hidden bytes and then hides whatever lies past currentLimit; e.g. retired 0,
   * bufferSize 100, limit 60 gives bufferSize 60 and 40 hidden; popping back to Integer.MAX_VALUE
   * restores 100.
   */
  public final void recomputeBufferSizeAfterLimit() {
    int localSize = this.bufferSize;
    int newSize = this.bufferSizeAfterLimit + localSize;

    this.bufferSize = newSize;
    int bufferEnd = totalBytesRetired + newSize;
    int limit = this.currentLimit;
    if (bufferEnd > limit) {
      int diff = bufferEnd - limit;
      this.bufferSizeAfterLimit = diff;
      this.bufferSize = newSize - diff;
    } else {
      this.bufferSizeAfterLimit = 0;
    }
  }

  @Override
  public final int pushLimit(int localSize) throws ProtoParseException {
    if (localSize >= 0) {
      // The limit is absolute, e.g. position 20 and size 30 give 50; a negative size or one past
      // the current limit is rejected.
      int localLimit = this.totalBytesRetired + this.bufferPos + localSize;
      int oldLimit = this.currentLimit;
      if (localLimit > oldLimit) {
        throw ProtoParseException.truncatedMessage();
      } else {
        this.currentLimit = localLimit;
        recomputeBufferSizeAfterLimit();
        // The old limit is returned so the caller can hand it back to popLimit when the nested
        // message ends.
        return oldLimit;
      }
    } else {
      throw ProtoParseException.negativeSize();
    }
  }

  @Override
  public final void checkLastTagWas(int expectedTag) throws ProtoParseException {
    if (lastTag != expectedTag) {
      throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
    }
  }

  @Override
  public final void popLimit(int oldLimit) {
    currentLimit = oldLimit;
    recomputeBufferSizeAfterLimit();
  }

  public final void skipRawBytes(int size) throws IOException {
    int localSize = bufferSize;
    int localPos = bufferPos;
    int skipped = localSize - localPos;
    // A skip inside the buffered bytes only moves the cursor.
    if (size <= skipped && size >= 0) {
      bufferPos = localPos + size;
      return;
    }

    ByteInputStream in = input;
    if (size < 0) {
      throw ProtoParseException.negativeSize();
    }

    int retired = totalBytesRetired;
    int position = retired + localPos;
    int limit = currentLimit;
    // As in tryReadRawBytes, a skip past the limit stops at the limit and then reports truncation.
    if (position + size > limit) {
      skipRawBytes(limit - retired - localPos);
      throw ProtoParseException.truncatedMessage();
    }

    // The buffered bytes count as skipped; the rest is skipped on the stream.
    totalBytesRetired = position;
    bufferSize = 0;
    bufferPos = 0;
    while (true) {
      if (skipped < size) {
        long toSkip = size - skipped;
        long streamSkipped;
        try {
          try {
            streamSkipped = in.skip(toSkip);
          } catch (ProtoParseException e) {
            e.thrownFromInputStream = true;
            throw e;
          }
          // A negative count, or one above the request, breaks the skip contract.
          if (streamSkipped < 0L || streamSkipped > toSkip) {
            throw new IllegalStateException(String.valueOf(ByteInputStream.class) + "#skip returned invalid result: "
                    + streamSkipped + "\nThe InputStream implementation is buggy.");
          }
        } catch (Throwable e) {
          // The retired count is brought up to date before any failure propagates, so positions
          // stay consistent.
          totalBytesRetired += skipped;
          recomputeBufferSizeAfterLimit();
          throw e;
        }
        // A skip of 0 stops the loop and falls through to reading and discarding buffered data.
        if (streamSkipped != 0L) {
          skipped += (int) streamSkipped;
          continue;
        }
      }
      totalBytesRetired += skipped;
      recomputeBufferSizeAfterLimit();
      if (skipped < size) {
        // The stream stopped skipping: read through the buffer instead.
        int end = bufferSize;
        int consumed = end - bufferPos;
        bufferPos = end;
        // requireBytes throws a truncation error when the stream ends before the skip is done.
        requireBytes(1);
        int remaining;
        while (true) {
          remaining = size - consumed;
          int available = bufferSize;
          if (remaining <= available) {
            break;
          }
          consumed += available;
          bufferPos = available;
          requireBytes(1);
        }
        bufferPos = remaining;
        return;
      }
      return;
    }
  }

  public final long readRawLittleEndian64() throws ProtoParseException {
    int i64 = 8;
    // Refills only when fewer than 8 bytes are buffered; requireBytes throws if they cannot be
    // had.
    if (this.bufferSize - this.bufferPos < i64) {
      requireBytes(i64);
    }
    int pos = this.bufferPos;
    this.bufferPos = pos + i64;

    byte[] buf = this.buffer;
    // Masking with 0xff drops sign extension, so bytes 01 00 00 00 00 00 00 00 read as 1.
    return ((long)buf[pos    ]&0xffL)
            | (((long)buf[pos + 1]&0xffL) << 8)
            | (((long)buf[pos + 2]&0xffL) << 16)
            | (((long)buf[pos + 3]&0xffL) << 24)
            | (((long)buf[pos + 4]&0xffL) << 32)
            | (((long)buf[pos + 5]&0xffL) << 40)
            | (((long)buf[pos + 6]&0xffL) << 48)
            | (((long)buf[pos + 7]&0xffL) << 56);
  }

  public final int readRawLittleEndian32() throws ProtoParseException {
    int i32 = 4;
    if (this.bufferSize - this.bufferPos < i32) {
      requireBytes(i32);
    }
    int pos = this.bufferPos;
    this.bufferPos = pos + i32;

    byte[] buf = this.buffer;
    // Same little-endian assembly over 4 bytes, e.g. FF 00 00 00 reads as 255.
    return ((int)buf[pos    ]&0xff)
            | (((int)buf[pos + 1]&0xff) << 8)
            | (((int)buf[pos + 2]&0xff) << 16)
            | (((int)buf[pos + 3]&0xff) << 24);
  }

  @Override
  public final float readFloat() throws ProtoParseException {
    return Float.intBitsToFloat(readRawLittleEndian32());
  }

  @Override
  public final double readDouble() throws ProtoParseException {
    return Double.longBitsToDouble(readRawLittleEndian64());
  }

  @Override
  public final int readSInt32() throws ProtoParseException {
    int n = readRawVarint32();
    // Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2.
    return (-(n & 1) ^ (n >>> 1));
  }

  @Override
  public final long readSInt64() throws ProtoParseException {
    long l = readRawVarint64();
    return -(l & 1L) ^ l >>> 1;
  }

  @Override
  public final boolean readBool() throws ProtoParseException {
    // Reads a 64-bit varint so any non-zero value up to 10 bytes long is true.
    long l = readRawVarint64();
    boolean bool;
    if (l != 0) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }

  @Override
  public final boolean isAtEnd() throws ProtoParseException {
    // Input ends only when the buffer is drained and one more byte cannot be had; since refill
    // refuses past currentLimit, reaching a pushed limit also counts as the end.
    return bufferPos == bufferSize && !refillBuffer2(1);
  }

  public final long readRawVarint64SlowPath() throws ProtoParseException {
    long result = 0;
    // Each byte adds 7 bits, low bits first, for at most 10 bytes; e.g. 0xAC 0x02 gives 44 | 2 <<
    // 7 = 300.
    for (int shift = 0; shift < 64; shift += 7) {
      if (bufferPos == bufferSize) {
        requireBytes(1);
      }
      byte b = buffer[bufferPos++];
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        // Non-negative byte represents the last byte of the varint
        return result;
      }
    }
    throw ProtoParseException.malformedVarint();
  }

  public final int readRawVarint32() throws ProtoParseException {
    int pos = bufferPos;
    int limit = bufferSize;
    // With an empty buffer the slow path refills byte by byte.
    if (limit != pos) {
      int pos2 = pos + 1;
      byte[] buffer = this.buffer;
      byte tmp = buffer[pos];
      if (tmp >= 0) { // Non-negative byte represents the last byte of the varint
        bufferPos = pos2;
        return tmp;
      }
      // Fast path only when the whole varint is surely in the buffer
      if (limit - pos2 >= 9) {
        int next = pos + 2;
        // Each sign-extended byte is shifted and XORed in; the sign of the running value tells
        // whether the last byte had its continuation bit, and the XOR constants cancel the bits
        // those continuation bits left. For 0xAC 0x02, x = 0x100 ^ 0xFFFFFFAC = 0xFFFFFEAC, which
        // is negative, and XOR with 0xffffff80 gives 0x12C, which is 300.
        int x = buffer[pos2] << 7 ^ tmp;
        int result;
        if (x < 0) {
          result = x ^ 0xffffff80;
        } else {
          int after = pos + 3;
          int y = buffer[next] << 14 ^ x;
          if (y < 0) {
            next = pos + 4;
            int z = y ^ buffer[after] << 21;
            if (z >= 0) {
              after = pos + 5;
              byte last = buffer[next];
              result = z ^ last << 28 ^ 0xfe03f80;
              // Past five bytes only the low 32 bits are kept, and the upper bytes, up to ten in
              // all, are stepped over.
              if (last < 0) {
                // Skip the upper bytes of a value wider than 32 bits
                next = pos + 6;
                if (buffer[after] < 0) {
                  after = pos + 7;
                  if (buffer[next] >= 0) {
                    next = after;
                  } else {
                    next = pos + 8;
                    if (buffer[after] < 0) {
                      after = pos + 9;
                      if (buffer[next] >= 0) {
                        next = after;
                      } else {
                        pos += 10;
                        if (buffer[after] < 0) {
                          // A tenth byte that still continues sends the slow path to re-read from
                          // the unchanged bufferPos, where it reports the malformed varint.
                          return (int) readRawVarint64SlowPath();
                        }
                        next = pos;
                      }
                    }
                  }
                }
              } else {
                next = after;
              }
            } else {
              result = 0xffe03f80 ^ z;
            }
          } else {
            result = y ^ 0x3f80;
            next = after;
          }
        }
        bufferPos = next;
        return result;
      }
    }
    // Fewer than ten bytes after the first may leave a varint split across refills, so it is
    // decoded byte by byte.
    return (int) readRawVarint64SlowPath();
  }

  public final long readRawVarint64() throws ProtoParseException {
    int pos = bufferPos;
    int limit = bufferSize;
    if (limit != pos) {
      byte[] buffer = this.buffer;
      int pos2 = pos + 1;
      byte b = buffer[pos];
      if (b >= 0) { // Non-negative byte represents the last byte of the varint
        bufferPos = pos2;
        return b;
      }
      // Fast path only when the whole varint is surely in the buffer
      if (limit - pos2 >= 9) {
        int next = pos + 2;
        int x = buffer[pos2] << 7 ^ b;
        long result;
        if (x < 0) {
          result = x ^ 0xffffff80;
        } else {
          int after = pos + 3;
          int y = buffer[next] << 14 ^ x;
          if (y >= 0) {
            result = y ^ 0x3f80;
            next = after;
          } else {
            int after2 = pos + 4;
            int z = y ^ buffer[after] << 21;
            if (z >= 0) {
              next = pos + 5;
              long bytesA = z ^ (long) buffer[after2] << 28;
              if (bytesA < 0L) {
                after2 = pos + 6;
                long bytesB = bytesA ^ (long) buffer[next] << 35;
                if (bytesB < 0L) {
                  result = -34093383808L ^ bytesB;
                  next = after2;
                } else {
                  next = pos + 7;
                  bytesA = bytesB ^ (long) buffer[after2] << 42;
                  if (bytesA >= 0L) {
                    result = 4363953127296L ^ bytesA;
                  } else {
                    after2 = pos + 8;
                    bytesB = bytesA ^ (long) buffer[next] << 49;
                    if (bytesB >= 0L) {
                      next = pos + 9;
                      result = bytesB ^ (long) buffer[after2] << 56 ^ 0xfe03f80fe03f80L;
                      if (result < 0L) {
                        pos += 10;
                        if (buffer[next] < 0L) {
                          // Ten continued bytes cannot be valid, so the slow path re-reads them
                          // and throws the malformed-varint error.
                          return readRawVarint64SlowPath();
                        }
                        next = pos;
                      }
                    } else {
                      result = -558586000294016L ^ bytesB;
                      next = after2;
                    }
                  }
                }
              } else {
                result = 266354560L ^ bytesA;
              }
            } else {
              result = 0xffe03f80 ^ z;
              next = after2;
            }
          }
        }
        bufferPos = next;
        return result;
      }
    }
    return readRawVarint64SlowPath();
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
