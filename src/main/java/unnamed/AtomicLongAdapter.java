/*
 * Converts atomic long values to and from JSON for Gson, with every individual number handled by
 * the wrapped long adapter. The kind picks between a scalar AtomicLong and an AtomicLongArray,
 * which is written as a JSON array. Both write and read branch on the kind in the same way, so the
 * JSON shape produced for a kind is the shape read back for it.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Kind 0 adapts an AtomicLong, any other kind an AtomicLongArray, both through the given long adapter.
 */
public final class AtomicLongAdapter extends TypeAdapter {
    public final int kind;
    public final TypeAdapter longAdapter;

    public AtomicLongAdapter(TypeAdapter longAdapter, int kind) {
        this.kind = kind;
        this.longAdapter = longAdapter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        int kind = this.kind;
        TypeAdapter longAdapter = this.longAdapter;
        switch (kind) {
            case 0:
                // get() takes one snapshot of the value, and that snapshot goes to the long
                // adapter as a boxed Long.
                longAdapter.write(writer, ((AtomicLong) value).get());
                return;
            default:
                {
                    AtomicLongArray array = (AtomicLongArray) value;
                    writer.beginArray();
                    int length = array.length();
                    // Each element is read on its own, so updates made while writing can show up
                    // in some slots and not others.
                    for (int i = 0; i < length; i++) {
                        longAdapter.write(writer, array.get(i));
                    }
                    writer.endArray();
                    return;
                }
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        int kind = this.kind;
        TypeAdapter longAdapter = this.longAdapter;
        switch (kind) {
            case 0:
                {
                    // The long adapter may return any Number; longValue() narrows it to a long,
                    // dropping any fraction.
                    Number number = (Number) longAdapter.read(reader);
                    return new AtomicLong(number.longValue());
                }
            default:
                {
                    // The element count is only known once the array ends, and an AtomicLongArray
                    // has a fixed length, so values are collected first. For example, [3,5] fills
                    // a list of 2 and then an array of length 2.
                    ArrayList list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(Long.valueOf(((Number) longAdapter.read(reader)).longValue()));
                    }
                    reader.endArray();
                    int size = list.size();
                    AtomicLongArray array = new AtomicLongArray(size);
                    for (int i = 0; i < size; i++) {
                        array.set(i, (Long) list.get(i));
                    }
                    return array;
                }
        }
    }
}
