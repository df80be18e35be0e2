package unnamed;

/** The base of storage size units: SI counts in 1000s, IEC in 1024s. */
public enum SizeUnits {
    SI(1000L),
    IEC(1024L);

    public final long base;

    SizeUnits(long base) {
        this.base = base;
    }
}
