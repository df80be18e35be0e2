package unnamed;

import java.math.BigInteger;

/**
 * Constants of the Ed25519 curve -x² + y² = 1 + d·x²·y² over the field mod p = 2^255 - 19, with
 * field elements as ten limbs (see FieldMath). precomputedTable[i][j] is (j + 1)·256^i·B for the
 * base point B, as a CachedPoint; it is computed once, on first use.
 */
public final class CurveConstants {
    public static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    /** d = -121665 / 121666 mod p. */
    public static final BigInteger D = BigInteger.valueOf(-121665).mod(P)
            .multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    /** The base point: y = 4/5, and x the even root. */
    public static final BigInteger BASE_Y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P);
    public static final BigInteger BASE_X = recoverX(BASE_Y);

    public static final long[] curveD = toLimbs(D);
    public static final CachedPoint[][] precomputedTable = buildTable();

    private CurveConstants() {
    }

    /** The even x with -x² + y² = 1 + d·x²·y². */
    static BigInteger recoverX(BigInteger y) {
        BigInteger y2 = y.multiply(y).mod(P);
        BigInteger x2 = y2.subtract(BigInteger.ONE).multiply(D.multiply(y2).add(BigInteger.ONE).modInverse(P)).mod(P);
        BigInteger x = x2.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (!x.multiply(x).subtract(x2).mod(P).equals(BigInteger.ZERO)) {
            BigInteger i = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
            x = x.multiply(i).mod(P);
        }
        if (x.testBit(0)) {
            x = P.subtract(x);
        }
        return x;
    }

    /** The sum of two affine points. */
    static BigInteger[] add(BigInteger[] a, BigInteger[] b) {
        BigInteger x1 = a[0], y1 = a[1], x2 = b[0], y2 = b[1];
        BigInteger dxy = D.multiply(x1).multiply(x2).multiply(y1).multiply(y2).mod(P);
        BigInteger x3 = x1.multiply(y2).add(y1.multiply(x2)).multiply(BigInteger.ONE.add(dxy).modInverse(P)).mod(P);
        BigInteger y3 = y1.multiply(y2).add(x1.multiply(x2)).multiply(BigInteger.ONE.subtract(dxy).mod(P).modInverse(P)).mod(P);
        return new BigInteger[]{x3, y3};
    }

    /** A field element (0 <= v < p) as ten limbs, through its 32-byte little-endian encoding. */
    static long[] toLimbs(BigInteger v) {
        byte[] big = v.toByteArray();
        byte[] little = new byte[32];
        for (int i = 0; i < big.length && i < 32; i++) {
            little[i] = big[big.length - 1 - i];
        }
        return FieldMath.unpackFieldElement(little);
    }

    static CachedPoint cached(BigInteger[] point) {
        BigInteger x = point[0], y = point[1];
        BigInteger t2d = D.shiftLeft(1).multiply(x).multiply(y).mod(P);
        return new CachedPoint(toLimbs(y.add(x).mod(P)), toLimbs(y.subtract(x).mod(P)), toLimbs(t2d));
    }

    static CachedPoint[][] buildTable() {
        CachedPoint[][] table = new CachedPoint[32][8];
        BigInteger[] row = {BASE_X, BASE_Y};
        for (int i = 0; i < 32; i++) {
            BigInteger[] multiple = row;
            for (int j = 0; j < 8; j++) {
                table[i][j] = cached(multiple);
                multiple = add(multiple, row);
            }
            // The next row starts at 256 times this row's point.
            BigInteger[] next = row;
            for (int k = 0; k < 8; k++) {
                next = add(next, next);
            }
            row = next;
        }
        return table;
    }
}
