/*
 * Builds a static int table whose length comes from IntMixer.mix followed by an xor, then fills
 * its first four slots; the rest stay zero, and the length must be at least four.
 */
package unnamed;

public abstract class ConstantTable {

    public static final int[] values;

    static {
        int size = IntMixer.mix(
                ~1900553541 & 0x4DB8228 | 0x402868D0,
                0x71482545 & 0x44F3CA6C | 0x6A284DC5,
                -1735632017,
                105645362
        );
        size = size ^ 1887658390 % 1402961682;
        int[] table = new int[size];
        table[0] = 1023545143;
        table[1] = 398190786;
        table[2] = 81963201;
        table[3] = 777139846;
        values = table;
    }
}
