/*
 * Holds CSV formatting settings; the constructor fixes tab separator, double-quote quoting and
 * backslash escaping.
 */
package unnamed;

public final class CsvFormat {

    /**
     * Left null by the constructor until a caller assigns it.
     */
    public String lineEnd;

    public boolean skipHeader = false;

    public final char separator;

    public final char quoteChar;

    public final char escapeChar;

    public final boolean quoteFields;

    public CsvFormat() {
        this.separator = '\t';
        this.quoteChar = '"';
        this.escapeChar = '\\';
        this.quoteFields = true;
    }
}
