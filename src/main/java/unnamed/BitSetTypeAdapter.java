/*
 * Converts java.util.BitSet to and from a JSON array of bits for Gson. Write emits length()
 * elements, so trailing clear bits are dropped, and read walks the array by index, setting bit i
 * for each true element.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.BitSet;

/**
 * A BitSet as an array of 0 and 1, one element per bit up to the highest set bit. Reading also
 * takes booleans and numeric strings.
 */
public class BitSetTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        BitSet bitSet = (BitSet) value;
        out.beginArray();
        // length() is one past the highest set bit, so bits {0, 2} give [1,0,1] and an empty set
        // gives [].
        for (int i = 0, length = bitSet.length(); i < length; i++) {
            out.value(bitSet.get(i) ? 1 : 0);
        }
        out.endArray();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        BitSet bitSet = new BitSet();
        in.beginArray();
        int i = 0;
        JsonToken tokenType = in.peek();
        while (tokenType != JsonToken.END_ARRAY) {
            boolean set;
            switch (tokenType) {
                case NUMBER:
                case STRING:
                    // nextInt also parses numeric strings, so "1" sets the bit, while 2 or "2" is
                    // rejected below.
                    int intValue = in.nextInt();
                    if (intValue == 0) {
                        set = false;
                    } else if (intValue == 1) {
                        set = true;
                    } else {
                        throw new JsonSyntaxException("Invalid bitset value " + intValue + ", expected 0 or 1; at path " + in.getPreviousPath());
                    }
                    break;
                case BOOLEAN:
                    set = in.nextBoolean();
                    break;
                default:
                    // Null, arrays and objects are rejected; getPath points at the element, since
                    // it was not consumed.
                    throw new JsonSyntaxException("Invalid bitset value type: " + tokenType + "; at path " + in.getPath());
            }
            if (set) {
                bitSet.set(i);
            }
            // Clear elements still advance i, which keeps array positions aligned with bit
            // indices.
            i++;
            tokenType = in.peek();
        }
        in.endArray();
        return bitSet;
    }
}
