package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * A proto enum; each constant carries its number, which a(int) looks up.
 */
public enum yw1 {
    UNRECOGNIZED(-1);

    private final int number;

    yw1(int number) {
        this.number = number;
    }

    /** The constant with this number, or null when none has it (UNRECOGNIZED has no number and the callers name no other constant, so every lookup gives null). */
    public static yw1 a(int number) {
        for (yw1 value : values()) {
            if (value.number >= 0 && value.number == number) {
                return value;
            }
        }
        return null;
    }
}
