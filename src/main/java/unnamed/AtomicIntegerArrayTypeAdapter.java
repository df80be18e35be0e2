package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * An AtomicIntegerArray as an array of numbers; each element is read at the time of writing.
 */
public class AtomicIntegerArrayTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        AtomicIntegerArray array = (AtomicIntegerArray) value;
        out.beginArray();
        for (int i = 0, length = array.length(); i < length; i++) {
            out.value(array.get(i));
        }
        out.endArray();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // The values are gathered first, since the array needs its length when created.
        ArrayList<Integer> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            try {
                list.add(in.nextInt());
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        in.endArray();
        int length = list.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, list.get(i));
        }
        return array;
    }
}
