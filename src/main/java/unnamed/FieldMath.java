package unnamed;

import java.util.Arrays;

/**
 * Arithmetic on field elements mod 2^255 - 19 held as ten signed limbs of alternately 26 and 25
 * bits (the Ed25519 point math of MiscUtils). The same methods stand in SystemStorageUtils, which
 * is not in the build yet; these are copies of them, to be joined once it is.
 */
public final class FieldMath {
    private FieldMath() {
    }

    /**
     * Limb i of a field element starts at bit ceil(25.5 * i) of the 32-byte encoding, which is
     * byte bitOffsets[i] plus bitShifts[i] bits. For limb 3: 9 * 8 + 5 = 77 = ceil(76.5).
     */
    public static final int[] bitOffsets = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    public static final int[] bitShifts = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Even limbs hold 26 bits and odd limbs hold 25 bits, so the masks are 2^26 - 1 and 2^25 - 1,
     * in step with limbBits.
     */
    public static final int[] limbMasks = {67108863, 33554431};
    public static final int[] limbBits = {26, 25};

    /**
     * This adds limb by limb with no carry, so the result limbs can exceed 26/25 bits. result may
     * be the same array as an input, because each index is read before it is written.
     */
    public static void addFieldElements(long[] result, long[] first, long[] second) {
        for (int i = 0; i < 10; i++) {
            result[i] = first[i] + second[i];
        }
    }

    /**
     * The result limbs can be negative. Carrying or packFieldElement brings them back into range.
     */
    public static void subtractFieldElements(long[] result, long[] first, long[] second) {
        for (int i = 0; i < 10; i++) {
            result[i] = first[i] - second[i];
        }
    }

    /**
     * As in squareFieldElement, each odd-by-odd product is taken twice, for example a1 * 2 * b1 in
     * limb 2.
     */
    public static void multiplyFieldElements(long[] result, long[] a, long[] b) {
        long a0 = a[0];
        long b0 = b[0];
        long a1 = a[1];
        long b1 = b[1];
        long a2 = a[2];
        long b2 = b[2];
        long a3 = a[3];
        long b3 = b[3];
        long a4 = a[4];
        long b4 = b[4];
        long a5 = a[5];
        long b5 = b[5];
        long a6 = a[6];
        long b6 = b[6];
        long a7 = a[7];
        long b7 = b[7];
        long a8 = a[8];
        long b8 = b[8];
        long a9 = a[9];
        long b9 = b[9];
        reduceWide(new long[]{a0 * b0, a1 * b0 + a0 * b1, a2 * b0 + (a0 * b2 + a1 * 2 * b1),
                a3 * b0 + (a0 * b3 + (a2 * b1 + a1 * b2)),
                a4 * b0 + (a0 * b4 + ((a3 * b1 + a1 * b3) * 2 + a2 * b2)),
                a5 * b0 + (a0 * b5 + (a4 * b1 + (a1 * b4 + (a3 * b2 + a2 * b3)))),
                a6 * b0 + (a0 * b6 + (a4 * b2 + (a2 * b4 + (a5 * b1 + (a1 * b5 + a3 * b3)) * 2))),
                a7 * b0 + (a0 * b7 + (a6 * b1 + (a1 * b6 + (a5 * b2 + (a2 * b5 + (a4 * b3 + a3 * b4)))))),
                a8 * b0 + (a0 * b8
                + (a6 * b2 + (a2 * b6 + ((a7 * b1 + (a1 * b7 + (a5 * b3 + a3 * b5))) * 2 + a4 * b4)))),
                b0 * a9 + (a0 * b9
                + (a8 * b1 + (a1 * b8 + (a7 * b2 + (a2 * b7 + (a6 * b3 + (a3 * b6 + (a5 * b4 + a4 * b5)))))))),
                a8 * b2 + (a2 * b8
                + (a6 * b4 + (a4 * b6 + (b1 * a9 + (a1 * b9 + (a7 * b3 + (a3 * b7 + a5 * b5)))) * 2))),
                b2 * a9 + (a2 * b9 + (a8 * b3 + (a3 * b8 + (a7 * b4 + (a4 * b7 + (a6 * b5 + a5 * b6)))))),
                a8 * b4 + (a4 * b8 + ((b3 * a9 + (a3 * b9 + (a7 * b5 + a5 * b7))) * 2 + a6 * b6)),
                b4 * a9 + (a4 * b9 + (a8 * b5 + (a5 * b8 + (a7 * b6 + a6 * b7)))),
                a8 * b6 + (a6 * b8 + (b5 * a9 + (a5 * b9 + a7 * b7)) * 2),
                b6 * a9 + (a6 * b9 + (a8 * b7 + a7 * b8)), (b7 * a9 + a7 * b9) * 2 + a8 * b8,
                b8 * a9 + a8 * b9, a9 * 2 * b9}, result);
    }

    /**
     * Cross terms appear twice, so they are doubled. Products of two odd limbs are doubled again,
     * because each odd limb's weight is rounded up half a bit. Example: a1 * a1 has weight 2^52,
     * but limb 2 has weight 2^51.
     */
    public static void squareFieldElement(long[] result, long[] a) {
        long a0 = a[0];
        long a0x2 = a0 * 2;
        long a1 = a[1];
        long a2 = a[2];
        long a3 = a[3];
        long a4 = a[4];
        long a5 = a[5];
        long a6 = a[6];
        long a7 = a[7];
        long a8 = a[8];
        long a9 = a[9];
        reduceWide(new long[]{a0 * a0, a0x2 * a1, (a0 * a2 + a1 * a1) * 2, (a0 * a3 + a1 * a2) * 2,
                a0x2 * a4 + (a1 * 4 * a3 + a2 * a2), (a0 * a5 + (a1 * a4 + a2 * a3)) * 2,
                (a1 * 2 * a5 + (a0 * a6 + (a2 * a4 + a3 * a3))) * 2, (a0 * a7 + (a1 * a6 + (a2 * a5 + a3 * a4))) * 2,
                ((a3 * a5 + a1 * a7) * 2 + (a0 * a8 + a2 * a6)) * 2 + a4 * a4,
                (a0 * a9 + (a1 * a8 + (a2 * a7 + (a3 * a6 + a4 * a5)))) * 2,
                ((a1 * a9 + a3 * a7) * 2 + (a2 * a8 + (a4 * a6 + a5 * a5))) * 2,
                (a2 * a9 + (a3 * a8 + (a4 * a7 + a5 * a6))) * 2, ((a3 * a9 + a5 * a7) * 2 + a4 * a8) * 2 + a6 * a6,
                (a4 * a9 + (a5 * a8 + a6 * a7)) * 2, (a5 * 2 * a9 + (a6 * a8 + a7 * a7)) * 2,
                (a6 * a9 + a7 * a8) * 2, a7 * 4 * a9 + a8 * a8, a8 * 2 * a9, 2 * a9 * a9}, result);
    }

    // Folds limbs 10..18 back into 0..8 (2^255 = 19 mod p), then carries.
    public static void reduceWide(long[] raw, long[] result) {
        // The input is zero-padded to 19 limbs when it is shorter, and a longer input fails in the
        // copy. A 19-limb input is modified in place. Limb i + 10 carries an extra factor of
        // 2^255, so it is added into limb i times 19 (16 + 2 + 1 from the three shifted adds).
        if (raw.length != 19) {
            long[] tmp = new long[19];
            System.arraycopy(raw, 0, tmp, 0, raw.length);
            raw = tmp;
        }
        raw[8] = raw[8] + (raw[18] << 4);
        raw[8] = raw[8] + (raw[18] << 1);
        raw[8] = raw[8] + raw[18];
        raw[7] = raw[7] + (raw[17] << 4);
        raw[7] = raw[7] + (raw[17] << 1);
        raw[7] = raw[7] + raw[17];
        raw[6] = raw[6] + (raw[16] << 4);
        raw[6] = raw[6] + (raw[16] << 1);
        raw[6] = raw[6] + raw[16];
        raw[5] = raw[5] + (raw[15] << 4);
        raw[5] = raw[5] + (raw[15] << 1);
        raw[5] = raw[5] + raw[15];
        raw[4] = raw[4] + (raw[14] << 4);
        raw[4] = raw[4] + (raw[14] << 1);
        raw[4] = raw[4] + raw[14];
        raw[3] = raw[3] + (raw[13] << 4);
        raw[3] = raw[3] + (raw[13] << 1);
        raw[3] = raw[3] + raw[13];
        raw[2] = raw[2] + (raw[12] << 4);
        raw[2] = raw[2] + (raw[12] << 1);
        raw[2] = raw[2] + raw[12];
        raw[1] = raw[1] + (raw[11] << 4);
        raw[1] = raw[1] + (raw[11] << 1);
        raw[1] = raw[1] + raw[11];
        raw[0] = raw[0] + (raw[10] << 4);
        raw[0] = raw[0] + (raw[10] << 1);
        raw[0] = raw[0] + raw[10];
        // This needs raw[10] to be cleared already folded into raw[0], because carryReduce reuses
        // index 10 as its overflow slot.
        carryReduce(raw);
        System.arraycopy(raw, 0, result, 0, 10);
    }

    // Propagates carries through the alternating 26/25-bit limbs.
    public static void carryReduce(long[] input) {
        // The array must have at least 11 entries. Index 10 is cleared first because its old value
        // was already folded into limb 0. Division truncates toward zero, so a negative limb
        // passes a negative carry up and keeps a small negative remainder. A right shift would
        // floor the value instead.
        input[10] = 0;
        for (int i = 0; i < 10; i += 2) {
            long carry = input[i] / 67108864;
            input[i] = input[i] - (carry << 26);
            int next = i + 1;
            input[next] = input[next] + carry;
            carry = input[next] / 33554432;
            input[next] = input[next] - (carry << 25);
            input[next + 1] = input[next + 1] + carry;
        }
        // The carry out of limb 9 has weight 2^255, so it comes back into limb 0 as times 19. One
        // more carry from limb 0 to limb 1 keeps limb 0 within 26 bits of magnitude.
        input[0] = input[0] + (input[10] << 4);
        input[0] = input[0] + (input[10] << 1);
        input[0] = input[0] + input[10];
        input[10] = 0;
        long carry = input[0] / 67108864;
        input[0] = input[0] - (carry << 26);
        input[1] = input[1] + carry;
    }

    // Fully reduces a field element and serializes it to 32 little-endian bytes.
    public static byte[] packFieldElement(long[] raw) {
        // The first two rounds make every limb non-negative by borrowing from the next limb. A
        // negative limb 9 borrows 19 per unit from limb 0, which can make limb 0 negative again,
        // hence the second round and the final fix of limb 0. This assumes limb magnitudes below
        // 2^31.
        long[] fe = Arrays.copyOf(raw, 10);
        int round = 0;
        int[] bits;
        while (true) {
            bits = limbBits;
            if (round >= 2) {
                break;
            }
            int i = 0;
            while (i < 9) {
                long limb = fe[i];
                int scale = bits[i & 1];
                // For a negative limb, (limb >> 31 & limb) is the limb itself, so push =
                // ceil(-limb / 2^scale). For a non-negative limb below 2^31 it is 0. Example: limb
                // -5 with scale 26 gives push 1, so the limb becomes 2^26 - 5 and the next limb
                // drops by 1.
                int push = -(int) ((limb >> 31 & limb) >> scale);
                fe[i] = limb + (push << scale);
                i++;
                fe[i] -= (long) push;
            }
            long top = fe[9];
            int topPush = -(int) ((top >> 31 & top) >> 25);
            fe[9] = top + (topPush << 25);
            fe[0] -= topPush * 19L;
            round++;
        }
        long first = fe[0];
        int firstPush = -(int) ((first >> 31 & first) >> 26);
        fe[0] = first + (firstPush << 26);
        fe[1] -= (long) firstPush;
        int pass = 0;
        int[] masks;
        while (true) {
            masks = limbMasks;
            if (pass >= 2) {
                break;
            }
            int j = 0;
            while (j < 9) {
                long limb = fe[j];
                int bit = j & 1;
                int shift = bits[bit];
                fe[j] = limb & masks[bit];
                j++;
                fe[j] += (long) (int) (limb >> shift);
            }
            pass++;
        }
        // Any carry out of limb 9 is worth 2^255, which is 19 mod p, so it is added to limb 0 as
        // times 19.
        long ir = fe[9];
        fe[9] = ir & 0x1ffffffL;
        // u is all ones only when the value is at least p = 2^255 - 19. That means limb 0 is at
        // least 2^26 - 19 = 67108845 and every other limb equals its mask. This check has no
        // data-dependent branches.
        int u = ~((int) (fe[0] = (int) (ir >> 25) * 19L + fe[0]) - 67108845 >> 31);
        for (int j = 1; j < 10; j++) {
            // diff is all ones only when the limb equals its mask. Each shifted AND folds more
            // bits into bit 31, so the final >> 31 yields -1 only if all 32 bits were set.
            int diff = ~((int) fe[j] ^ masks[j & 1]);
            int d16 = diff & diff << 16;
            int d8 = d16 & d16 << 8;
            int d4 = d8 & d8 << 4;
            int d2 = d4 & d4 << 2;
            u &= (d2 & d2 << 1) >> 31;
        }
        // p's limbs are 2^26 - 19 in limb 0, 2^26 - 1 in the other even limbs and 2^25 - 1 in the
        // odd limbs. Masking with u subtracts p exactly once, or subtracts nothing.
        fe[0] -= (long) (0x3ffffed & u);
        long second = fe[1];
        long oddMask = 0x1ffffff & u;
        fe[1] = second - oddMask;
        for (int j = 2; j < 10; j += 2) {
            fe[j] -= (long) (0x3ffffff & u);
            fe[j + 1] -= oddMask;
        }
        // Neighbouring limbs share a byte at their boundary, so each limb is shifted to its bit
        // position and OR-ed into the output rather than assigned. Limb 9 ends at bit 254, which
        // leaves the top bit of byte 31 clear.
        for (int j = 0; j < 10; j++) {
            fe[j] <<= bitShifts[j];
        }
        byte[] output = new byte[32];
        for (int j = 0; j < 10; j++) {
            int offset = bitOffsets[j];
            long limb = fe[j];
            output[offset] = (byte) (int) (output[offset] | limb & 0xffL);
            output[offset + 1] = (byte) (int) (output[offset + 1] | limb >> 8 & 0xffL);
            output[offset + 2] = (byte) (int) (output[offset + 2] | limb >> 16 & 0xffL);
            output[offset + 3] = (byte) (int) (output[offset + 3] | limb >> 24 & 0xffL);
        }
        return output;
    }

    /**
     * data needs at least 32 bytes. Limb 9 covers bits 230 to 254, so bit 255 of the input is
     * ignored. The result is not reduced: values from p to 2^255 - 1 load unchanged.
     */
    public static long[] unpackFieldElement(byte[] data) {
        long[] fe = new long[10];
        for (int i = 0; i < 10; i++) {
            int offset = bitOffsets[i];
            fe[i] = (((((long) (data[offset] & 255)) | (((long) (data[offset + 1] & 255)) << 8)) | (((long) (data[offset + 2] & 255)) << 16)) | (((long) (data[offset + 3] & 255)) << 24)) >> bitShifts[i];
            fe[i] = fe[i] & ((long) limbMasks[i & 1]);
        }
        return fe;
    }

    /** multiplyFieldElements under the name DelegateHolder2 calls. */
    public static void multiply(long[] result, long[] a, long[] b) {
        multiplyFieldElements(result, a, b);
    }
}
