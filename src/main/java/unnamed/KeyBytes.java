package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Key bytes as a stream cipher's 32-bit key words.
 */
public final class KeyBytes {
    private KeyBytes() {
    }

    /** The bytes read as little-endian 32-bit words; a 32-byte key gives 8 words. */
    public static int[] load(byte[] key) {
        IntBuffer words = ByteBuffer.wrap(key).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] result = new int[words.remaining()];
        words.get(result);
        return result;
    }
}
