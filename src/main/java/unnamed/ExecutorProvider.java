package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** Reads one value from JSON, scaled by the given factor. */
public interface ExecutorProvider {
    Object parse(JsonReader reader, float scale) throws IOException;
}
