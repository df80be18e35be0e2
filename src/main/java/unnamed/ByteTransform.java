/*
 * Contract for a function that maps a byte array and two ints to a byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] bArr, int i, int i2);
}
