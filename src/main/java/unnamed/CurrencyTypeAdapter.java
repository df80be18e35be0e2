/*
 * A Gson adapter that writes a Currency as its code string and reads one back through
 * Currency.getInstance.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

/**
 * A Currency as its ISO 4217 code. Nulls are left to the nullSafe wrapper.
 */
public class CurrencyTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value(((Currency) value).getCurrencyCode());
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        String s = in.nextString();
        try {
            return Currency.getInstance(s);
        } catch (IllegalArgumentException e) {
            // A string that is not a known currency code makes getInstance throw. It is rethrown
            // as Gson's syntax error with the reader's path, so the failure names the bad field.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as Currency; at path " + in.getPreviousPath(), e);
        }
    }
}
