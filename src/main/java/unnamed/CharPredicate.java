/*
 * Adapts a char test to the raw Predicate interface by unboxing each argument as a Character, so a
 * non-Character argument fails with ClassCastException. It also offers a helper that formats a
 * char as a six-character Unicode escape.
 */
package unnamed;

import java.util.function.Predicate;

public abstract class CharPredicate implements Predicate {
    public abstract boolean testChar(char c);

    @Override
    public boolean test(Object obj) {
        return testChar(((Character) obj).charValue());
    }

    public static String toUnicodeEscape(char c) {
        char[] result = new char[6];
        result[0] = '\\';
        result[1] = 'u';
        for (int i = 0; i < 4; i++) {
            result[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(result);
    }
}
