package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A proto enum; each constant carries its number, which a(int) looks up.
 */
public enum at2 {
    USER_POPULATION_UNSPECIFIED(0);

    private final int number;

    at2(int number) {
        this.number = number;
    }

    /** The constant with this number, or null when none has it (a lookup by number). */
    public static at2 a(int number) {
        for (at2 value : values()) {
            if (value.number >= 0 && value.number == number) {
                return value;
            }
        }
        return null;
    }
}
