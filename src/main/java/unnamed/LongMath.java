/*
 * Declares a long-valued contract: a boolean test, a one-argument mapping and a two-argument
 * combining step, all left to implementers.
 */
package unnamed;

public interface LongMath {
    boolean isValid(long value);

    long next(long value);

    long combine(long first, long second);
}
