/*
 * Gson adapter that writes a java.net.URI as a JSON string and reads it back.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * A URI as its ASCII string. Reading takes the string "null" as null, like UrlTypeAdapter.
 */
public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // toASCIIString percent-encodes non-ASCII characters as UTF-8, so the written string is
        // always ASCII.
        out.value(value == null ? null : ((URI) value).toASCIIString());
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            String nextString = in.nextString();
            // Both a JSON null and the literal string "null" read as null; a malformed string
            // fails as a JsonIOException that wraps the syntax error.
            return nextString.equals("null") ? null : new URI(nextString);
        } catch (URISyntaxException e) {
            throw new JsonIOException(e);
        }
    }
}
