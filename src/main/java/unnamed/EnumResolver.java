package unnamed;

/**
 * Maps a proto enum number to its constant.
 */
public interface EnumResolver {
    Object findValueByNumber(int number);
}
