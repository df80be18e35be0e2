package unnamed;

/**
 * An entry of a list kept sorted by location (searched and trimmed by CommonUtils).
 */
public class TimedEntry {
    public final int location;

    public TimedEntry(int location) {
        this.location = location;
    }
}
