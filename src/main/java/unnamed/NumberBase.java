package unnamed;

/**
 * Source of random numbers; subclasses supply nextDouble2().
 */
public abstract class NumberBase {
    public NumberBase(int unused) {
    }

    public abstract double nextDouble2();
}
