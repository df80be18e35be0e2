package unnamed;

/**
 * Stored form of a proto enum field kept as its number: the field holds number - 1 (as
 * ConfigMessage2's other enum setters store it); an unset or negative stored value reads as 0.
 */
public final class EnumUtils2 {
    private EnumUtils2() {
    }

    public static int toStoredValue(int number) {
        return number - 1;
    }

    public static int fromStoredValue(int stored) {
        return stored < 0 ? 0 : stored + 1;
    }
}
