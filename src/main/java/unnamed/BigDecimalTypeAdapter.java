/*
 * Gson adapter between JSON values and BigDecimal. A JSON null reads as Java null. Any other token
 * is read as a string and parsed through Gson's number limits. A parse failure becomes a
 * JsonSyntaxException.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.NumberLimits;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((BigDecimal)value);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed so that the reader moves past it.
            in.nextNull();
            return null;
        }
        String content = in.nextString();
        try {
            return NumberLimits.parseBigDecimal(content);
        }
        catch (NumberFormatException e) {
            // The message holds the text that failed and then the JSON path of the value just
            // read, with the NumberFormatException kept as the cause.
            StringBuilder sb = HashUtils.buildMessage("Failed parsing '", content, "' as BigDecimal; at path ");
            sb.append(in.getPreviousPath());
            throw new JsonSyntaxException(sb.toString(), e);
        }
    }
}
