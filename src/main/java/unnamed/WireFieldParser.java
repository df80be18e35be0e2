/*
 * Parses one protobuf field whose tag the reader has just read, storing the value in an
 * unknown-field store under a tag rebuilt from the field number and wire type. Varint, fixed64,
 * length-delimited and fixed32 values are read directly. A start-group tag recurses: it collects
 * nested fields into a fresh store until the matching end-group tag arrives, then stores that
 * group as immutable. Returning false marks an end-group tag, which ends the caller's group loop.
 */
package unnamed;

import ads_mobile_sdk.ByteBlock;
import ads_mobile_sdk.FieldInputReader;
import ads_mobile_sdk.UnknownFieldStore;

import java.io.IOException;

public abstract class WireFieldParser {
    public abstract UnknownFieldStore newMessageBuilder(Object message);

    public static boolean parseUnknownField(int depth, FieldInputReader reader, Object fields) throws IOException {
        int tag = reader.lastTag;
        // Tags pack the field number above three wire-type bits; for example, tag 26 gives field 3
        // with wire type 2 (length-delimited).
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            reader.requireWireType(0);
            long value = reader.input.readInt64();
            ((UnknownFieldStore) fields).storeField(fieldNumber << 3, Long.valueOf(value));
        } else {
            if (wireType == 1) {
                reader.requireWireType(1);
                long value = reader.input.readFixed64();
                ((UnknownFieldStore) fields).storeField((fieldNumber << 3) | 1, Long.valueOf(value));
                return true;
            }
            if (wireType == 2) {
                reader.requireWireType(2);
                ByteBlock value = reader.input.readBytes();
                ((UnknownFieldStore) fields).storeField((fieldNumber << 3) | 2, value);
                return true;
            }
            if (wireType != 3) {
                if (wireType != 4) {
                    if (wireType != 5) {
                        // Wire types 6 and 7 are not defined in the protobuf encoding.
                        ProtocolErrors.invalidWireType();
                        return false;
                    }
                    reader.requireWireType(5);
                    int value = reader.input.readFixed32();
                    ((UnknownFieldStore) fields).storeField((fieldNumber << 3) | 5, Integer.valueOf(value));
                    return true;
                }
                // Inside a group, an end-group tag stops the caller's loop; at depth 0 no group is
                // open, so it is an error.
                if (depth != 0) {
                    return false;
                }
                ProtocolErrors.invalidMessage("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            UnknownFieldStore group = UnknownFieldStore.newInstance();
            int endTag = (fieldNumber << 3) | 4;
            int nextDepth = depth + 1;
            // Groups nested 100 levels deep are rejected before any recursion at that depth.
            if (nextDepth >= 100) {
                ProtocolErrors.invalidMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return false;
            }
            // Loops until getFieldNumber returns Integer.MAX_VALUE or a nested call returns false
            // on an end-group tag.
            while (reader.getFieldNumber() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) {
            }
            // For example, group field 5 must close with tag 44 (5<<3|4); any other last tag,
            // including one left by running out of fields, is rejected.
            if (endTag != reader.lastTag) {
                ProtocolErrors.invalidMessage("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            // Freeze the group's fields before storing it
            if (group.mutable) {
                group.mutable = false;
            }
            ((UnknownFieldStore) fields).storeField((fieldNumber << 3) | 3, group);
            return true;
        }
        return true;
    }
}
