package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends vu {
  public final vu delegate;

  public NullSafeTypeAdapter(vu delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object readValue(ValueReader reader) throws MalformedURLException, UnknownHostException, MalformedDataException {
    // token 9 marks a null value
    if (reader.peekToken() == 9) {
      reader.skipNull();
      return null;
    }
    return delegate.readValue(reader);
  }

  @Override
  public void writeValue(ValueWriter writer, Object value) throws IOException {
    if (value == null) {
      writer.writeNull();
      return;
    }
    delegate.writeValue(writer, value);
  }

  @Override
  public String toString() {
    return "NullSafeTypeAdapter[" + delegate + "]";
  }
}
