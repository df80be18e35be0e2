/*
 * Gson adapter that writes a URL as its external-form string and reads one back from a JSON
 * string.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written as JSON null.
        writer.value(((URL) value) == null ? null : ((URL) value).toExternalForm());
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String nextString = reader.nextString();
        // The literal string null also reads as null. Any other text that is not a valid URL
        // throws MalformedURLException, which is an IOException.
        if (nextString.equals("null")) {
            return null;
        }
        return new URL(nextString);
    }
}
