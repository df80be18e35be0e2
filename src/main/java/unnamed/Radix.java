package unnamed;

/**
 * Checks a radix for number-to-text conversion.
 */
public final class Radix {
    private Radix() {
    }

    /** Returns radix when it lies in 2..36, and throws otherwise. */
    public static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
