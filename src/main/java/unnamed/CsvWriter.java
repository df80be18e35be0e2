package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes the rows of the app's list files (app list, ignore lists, app groups) in CsvFormat: each
 * field quoted, a quote or escape character inside a field escaped, fields separated by the
 * format's separator, a row per line.
 */
public final class CsvWriter implements Closeable {
    public final Writer writer;
    public final CsvFormat format;

    public CsvWriter(Writer writer) {
        this.writer = writer;
        this.format = new CsvFormat();
    }

    public final void writeRow(String[] row) throws IOException {
        final StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                line.append(format.separator);
            }
            final String field = row[i];
            if (field == null) {
                continue;
            }
            if (format.quoteFields) {
                line.append(format.quoteChar);
            }
            for (int j = 0; j < field.length(); j++) {
                final char c = field.charAt(j);
                if (c == format.quoteChar || c == format.escapeChar) {
                    line.append(format.escapeChar);
                }
                line.append(c);
            }
            if (format.quoteFields) {
                line.append(format.quoteChar);
            }
        }
        line.append(format.lineEnd != null ? format.lineEnd : "\n");
        writer.write(line.toString());
    }

    public final void write(String[] row) throws IOException {
        writeRow(row);
    }

    public final void flush() throws IOException {
        writer.flush();
    }

    @Override
    public final void close() throws IOException {
        writer.flush();
        writer.close();
    }
}
