/*
 * Immutable record of a text with its long time and a boolean flag.
 */
package unnamed;

public final class TimedText {
    // Data
    public final long   time;
    public final String text;
    public final boolean flag;

    // Constructor
    public TimedText(long time, String text, boolean flag) {
        this.text   = text;
        this.flag   = flag;
        this.time   = time;
    }
}
