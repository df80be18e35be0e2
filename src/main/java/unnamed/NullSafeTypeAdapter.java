/*
 * Wraps a Gson adapter so that JSON null maps to Java null in both directions. Non-null values go
 * to the delegate, which never sees null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends TypeAdapter {
  public final TypeAdapter delegate;

  public NullSafeTypeAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, IOException {
    // token 9 marks a null value
    if (reader.peek() == JsonToken.NULL) {
      // The null token has to be consumed so that the reader moves past it.
      reader.nextNull();
      return null;
    }
    return delegate.read(reader);
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      // A JSON null is written in place of calling the delegate with null.
      writer.nullValue();
      return;
    }
    delegate.write(writer, value);
  }

  @Override
  public String toString() {
    return "NullSafeTypeAdapter[" + delegate + "]";
  }
}
