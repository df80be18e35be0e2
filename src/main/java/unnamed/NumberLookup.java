package unnamed;

/**
 * Maps a proto enum number to its constant.
 */
public interface NumberLookup {
    Object findValueByNumber(int number);
}
