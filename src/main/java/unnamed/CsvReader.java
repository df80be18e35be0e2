package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Reads the rows CsvWriter writes (CsvFormat): fields split at the separator, quotes around a
 * field dropped, an escaped character taken as it is; a quoted field may run over line ends.
 * readRow gives null at the end of the input.
 */
public final class CsvReader implements Closeable {
    public final BufferedReader reader;
    public final CsvFormat format;

    public CsvReader(Reader reader) {
        this.reader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
        this.format = new CsvFormat();
    }

    public final String[] readRow() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            return null;
        }
        final ArrayList<String> fields = new ArrayList<>();
        final StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (true) {
            for (int i = 0; i < line.length(); i++) {
                final char c = line.charAt(i);
                if (c == format.escapeChar && i + 1 < line.length()) {
                    field.append(line.charAt(++i));
                } else if (c == format.quoteChar) {
                    quoted = !quoted;
                } else if (c == format.separator && !quoted) {
                    fields.add(field.toString());
                    field.setLength(0);
                } else {
                    field.append(c);
                }
            }
            if (!quoted) {
                break;
            }
            // An open quote goes on with the next line; the line end belongs to the field.
            line = reader.readLine();
            if (line == null) {
                break;
            }
            field.append('\n');
        }
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }

    @Override
    public final void close() throws IOException {
        reader.close();
    }
}
