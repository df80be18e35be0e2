package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {
    @Override
    public void write(ValueWriter writer, Object value) throws IOException {
        writer.writeString(((URL) value) == null ? null : ((URL) value).toExternalForm());
    }

    @Override
    public Object read(ValueReader reader) throws MalformedURLException {
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String nextString = reader.nextString();
        if (nextString.equals("null")) {
            return null;
        }
        return new URL(nextString);
    }
}
