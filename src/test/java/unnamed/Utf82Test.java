package unnamed;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Text with an unpaired surrogate is written only within the given part of the array. */
public class Utf82Test {

    @Test
    public void unpairedSurrogateThatDoesNotFitIsRefused() {
        byte[] out = new byte[16];
        // "?abcd" is 5 bytes, 4 allowed at offset 4
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utf82.encodeUtf8("\uD800abcd", out, 4, 4));
        // "?ab" is 3 bytes, 2 allowed at offset 4
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utf82.encodeUtf8("\uD800ab", out, 4, 2));
    }
}
