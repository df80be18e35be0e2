/*
 * Reads the reader's next JSON value as a double and narrows it to float.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class JsonValues {
    private JsonValues() {
    }

    public static float readFloat(JsonReader reader) throws IOException {
        return (float) reader.nextDouble();
    }
}
