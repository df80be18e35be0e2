/*
 * Wraps a FieldMap of field values and supplies two static helpers that size and write one field
 * value in a tagged binary encoding. computeElementSize and writeElement switch on the same
 * FieldType ordinals, so the byte count returned for a value must match what writeElement emits
 * for it, and changing an encoding in one switch means changing it in the other. The initialized
 * flag makes ensureInitialized a one-time step that, for an empty map, marks the map immutable.
 * equals, hashCode and clone all read the map, and each calls syncEntries before trusting
 * entryCount.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class FieldSetMessage {
  public final FieldMap fields;
  /**
   * Set once ensureInitialized has finished; later calls then return at once.
   */
  public boolean initialized;

  static {
    new FieldSetMessage(0);
  }

  public FieldSetMessage() {
    this.fields = new FieldMap();
  }

  /**
   * The int parameter is ignored; the second ensureInitialized call returns early because the
   * first already set initialized.
   */
  public FieldSetMessage(int __) {
    FieldMap ss = new FieldMap();
    fields = ss;
    ensureInitialized();
    ensureInitialized();
  }

  /**
   * Returns the bytes of one tagged value: tag length from field number i, then the value length
   * chosen by ct's ordinal.
   */
  public static int computeElementSize(FieldType ct, int i, Object o) {
    int i1 = StringFormatter.alignBits(i << 3, 9, 352) >>> 6; // 计算标签大小
      if (ct == FieldType.GROUP) {
      // A group carries an opening and a closing tag, so the tag cost is counted twice.
      i1 <<= 1;
    }
    JavaType obj = JavaType.INT;
    int ordinal = ct.ordinal();
    int i2 = 1;
    // Cases that break out of l2 fall through to the fixed 8-byte width below; cases that break
    // out of l1 keep the width they set, and i2 starts at 1, which the boolean case keeps.
    l1: {
      l2:{
        int i3;
        int i4;
        int i5;
        int numberOfLeadingZeros;
        switch (ordinal) {
          case 0: {
            ((Double) o).getClass();
            break l2;
          }
          case 1: {
            ((Float) o).getClass();
            i2 = 4;
            break l1;
          }
          case 2: {
            numberOfLeadingZeros = Long.numberOfLeadingZeros((Long) o);
            // Worked example: 0 or 1 gives 64 or 73 before the shift, so one byte; 300 has 55
            // leading zeros, giving 145 and so two bytes.
            i2 = 640 - numberOfLeadingZeros * 9 >>> 6;
            break l1;
          }
          case 3: {
            numberOfLeadingZeros = Long.numberOfLeadingZeros((Long) o);
            i2 = 640 - numberOfLeadingZeros * 9 >>> 6;
            break l1;
          }
          case 4: {
            i3 = StringFormatter.alignBitsLong(9, ((Integer) o).intValue(), 640);
            i2 = i3 >>> 6;
            break l1;
          }
          case 5: {
            ((Long) o).getClass();
            break l2;
          }
          case 6: {
            ((Integer) o).getClass();
            i2 = 4;
            break l1;
          }
          case 7: {
            ((Boolean) o).getClass();
            break l1;
          }
          case 8: {
            if (o instanceof LiteMessage) {
              i4 = ((LiteMessage) o).serializedSize();
              i5 = StringFormatter.alignBits(i4, 9, 352);
            } else {
              i4 = Utf8Sizes.encodedLength((String) o);
              i5 = StringFormatter.alignBits(i4, 9, 352);
            }
            // A length-delimited value costs the size of its length prefix plus the body length
            // i4.
            i2 = i5 >>> 6;
            i2 += i4;
            break l1;
          }
          case 9: {
            // Only the serialized size is counted here, with no length prefix.
            i2 = ((MessageImpl) (MessageGroup) o).computeSerialized(null);
            break l1;
          }
          case 10: {
            if (o instanceof SafeMessage) {
              throw null;
            } else {
              i4 = ((MessageImpl) (MessageGroup) o).computeSerialized(null);
              i5 = StringFormatter.alignBits(i4, 9, 352);
            }
            i2 = i5 >>> 6;
            i2 += i4;
            break l1;
          }
          case 11: {
            if (o instanceof LiteMessage) {
              i4 = ((LiteMessage) o).serializedSize();
              i5 = StringFormatter.alignBits(i4, 9, 352);
            } else {
              i4 = ((byte[]) o).length;
              i5 = StringFormatter.alignBits(i4, 9, 352);
            }
            i2 = i5 >>> 6;
            i2 += i4;
            break l1;
          }
          case 12: {
            // For 1 this gives 73 >>> 6 = 1 byte; a negative int has no leading zeros, giving 352
            // >>> 6 = 5 bytes.
            i2 = 352 - Integer.numberOfLeadingZeros((Integer) o) * 9 >>> 6;
            break l1;
          }
          case 13: {
            if (o instanceof EnumValue) {
              i3 = StringFormatter.alignBitsLong(9, ((EnumValue) o).number(), 640);
            } else {
              i3 = StringFormatter.alignBitsLong(9, ((Integer) o).intValue(), 640);
            }
            i2 = i3 >>> 6;
            break l1;
          }
          case 14: {
            ((Integer) o).getClass();
            i2 = 4;
            break l1;
          }
          case 15: {
            ((Long) o).getClass();
            break l2;
          }
          case 16: {
            int intValue = (Integer) o;
            // Zigzag mapping turns small negatives into small unsigned values before sizing: -1
            // becomes 1 and 1 becomes 2, so both take one byte.
            i3 = StringFormatter.alignBits(intValue << 1 ^ intValue >> 31, 9, 352);
            i2 = i3 >>> 6;
            break l1;
          }
          case 17: {
            long longValue = (Long) o;
            i3 = StringFormatter.alignBitsLong(9, longValue << 1 ^ longValue >> 63, 640);
            i2 = i3 >>> 6;
            break l1;
          }
          default: {
            InsetsUtils.fail("There is no way to get here, but the compiler thinks otherwise.");
            return 0;
          }
        }
      }
      i2 = 8;
    }
    return i1 + i2;
  }

  public static void writeElement(CodedWriterBase xq, FieldType ct, int i, Object o) throws IOException {
    if (ct != FieldType.GROUP) {
      // Non-group values start with a tag built from field number i and the type's wire type; the
      // switch below then writes the payload in the same per-ordinal form that computeElementSize
      // measured.
      xq.writeTagAndValue(i, ct.wireType);
      JavaType obj = JavaType.INT;
      switch (ct.ordinal()) {
        case 0: {
          xq.writeFixed64NoTag(Double.doubleToRawLongBits((Double) o));
          break;
        }
        case 1: {
          xq.writeTag(Float.floatToRawIntBits((Float) o));
          break;
        }
        case 2: {
          xq.writeUInt64NoTag((Long) o);
          break;
        }
        case 3: {
          xq.writeUInt64NoTag((Long) o);
          break;
        }
        case 4: {
          xq.writeUInt32NoTag((Integer) o);
          break;
        }
        case 5: {
          xq.writeFixed64NoTag((Long) o);
          break;
        }
        case 6: {
          xq.writeTag((Integer) o);
          break;
        }
        case 7: {
          // A boolean takes exactly one byte, matching the width of 1 that computeElementSize
          // leaves for it.
          xq.writeRawByte(((Boolean) o).booleanValue() ? (byte) 1 : (byte) 0);
          break;
        }
        case 8: {
          if (o instanceof LiteMessage) {
            xq.writeMessageBody((LiteMessage) o);
          } else {
            xq.writeStringNoTag((String) o);
          }
          break;
        }
        case 9: {
          ((MessageImpl) (MessageGroup) o).writeTo(xq);
          break;
        }
        case 10: {
          MessageGroup gq = (MessageGroup) o;
          xq.writeGroup(gq);
          break;
        }
        case 11: {
          if (o instanceof LiteMessage) {
            xq.writeMessageBody((LiteMessage) o);
          } else {
            byte[] bs = (byte[]) o;
            // Raw byte arrays are written with their length as a prefix.
            xq.writeRawBytesPrefix(bs, bs.length);
          }
          break;
        }
        case 12: {
          xq.writeInt32NoTag((Integer) o);
          break;
        }
        case 13: {
          if (o instanceof EnumValue) {
            xq.writeUInt32NoTag(((EnumValue) o).number());
          } else {
            xq.writeUInt32NoTag((Integer) o);
          }
          break;
        }
        case 14: {
          xq.writeTag((Integer) o);
          break;
        }
        case 15: {
          xq.writeFixed64NoTag((Long) o);
          break;
        }
        case 16: {
          int intValue = (Integer) o;
          // Same zigzag mapping as in computeElementSize, so the written length matches the
          // computed one.
          xq.writeInt32NoTag(intValue << 1 ^ intValue >> 31);
          break;
        }
        case 17: {
          long longValue = (Long) o;
          xq.writeUInt64NoTag(longValue << 1 ^ longValue >> 63);
          break;
        }
      }
    } else {
      MessageGroup gq2 = (MessageGroup) o;
      // The group body is bracketed by a tag with wire type 3 before and one with wire type 4
      // after, both under field number i.
      xq.writeTagAndValue(i, 3);
      ((MessageImpl) gq2).writeTo(xq);
      xq.writeTagAndValue(i, 4);
    }
  }

  @Override
  public final Object clone() {
    FieldSetMessage ar = new FieldSetMessage();
    FieldMap ss = fields;
    // syncEntries must run before entryCount is read; an empty map yields a fresh empty instance.
    ss.syncEntries();
    if (ss.entryCount <= 0) {
      return ar;
    }
    ss.firstEntry();
    throw null;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldSetMessage)) {
      return false;
    }
    FieldMap ss = ((FieldSetMessage) o).fields;
    FieldMap ss2 = fields;
    ss2.syncEntries();
    int i = ss2.entryCount;
    ss.syncEntries();
    if (i != ss.entryCount) {
      return false;
    }
    // Key sets must match before values are compared, so each key looked up below exists in both
    // maps.
    if (!ss2.keySet().equals(ss.keySet())) {
      return false;
    }
    for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) ss2.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      Object otherValue = ss.get(key);
      // A null value matches only a null value in the other map.
      if (value == null ? otherValue != null : !value.equals(otherValue)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return fields.hashCode();
  }

  public final void ensureInitialized() {
    if (initialized) {
      return;
    }
    FieldMap ss = fields;
    ss.syncEntries();
    if (ss.entryCount <= 0) {
      // An empty map not yet immutable is frozen here; an already immutable one is left as is, and
      // either way initialized is then set.
      if (!ss.immutable) {
        ss.syncEntries();
        Object[] os = ss.entries;
        if (os != null && ss.entryCount > 0) {
          throw ErrorUnwrapper.unwrapError(os[0]);
        }
        ss.immutable = true;
      }
      initialized = true;
      return;
    }
    ss.firstEntry();
    throw null;
  }
}
