/*
 * Immutable holder of three BigIntegers, with one shared IDENTITY instance.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntTriple {
    /**
     * Holds one, one and zero, in field order.
     */
    public static final BigIntTriple IDENTITY = new BigIntTriple(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
    public final BigInteger first;
    public final BigInteger second;
    public final BigInteger third;

    public BigIntTriple(BigInteger first, BigInteger second, BigInteger third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
