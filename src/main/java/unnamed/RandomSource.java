/*
 * Random values from one static engine chosen when the class loads: LegacyRandomEngine when
 * BuildInfo.sdkVersion is known and below 34, otherwise ModernRandomEngine, including when it is
 * null.
 */
package unnamed;

public abstract class RandomSource {

    public static final LockHolder sharedLock = new LockHolder();

    public static final RandomBase engine;

    static {
        Integer sdkVersion = BuildInfo.sdkVersion;
        engine = (
                sdkVersion != null
                        && sdkVersion.intValue() < 34
        ) ? (
                new LegacyRandomEngine()
        ) : (
                new ModernRandomEngine()
        );
    }

    public RandomSource() {
    }

    public RandomSource(int i) {
    }

    // Draws a value below 10^16, rejecting draws from the incomplete top range to avoid bias.
    public long nextLong2() {

        long bits;
        long val;

        do {
            bits = this.rawLong() >>> 1;
            // After >>> 1, bits is non-negative. The loop test adds 10^16 - 1 to bits - val, the
            // start of the draw's 10^16-wide block, and overflows negative only when that block
            // passes Long.MAX_VALUE; Long.MAX_VALUE gives block start 9220000000000000000 and is
            // redrawn.
            val = bits % 10000000000000000L;
        } while (bits - val + 9999999999999999L < 0L);

        return val;
    }

    public double nextDouble2() {

        double val1 = this.rawDouble() * 1.0 + 0.0;

        // 0.9999999999999999 is the largest double below 1.0, so a raw value of 1.0 or more is
        // clamped below 1.0.
        return (val1 >= 1.0) ? 0.9999999999999999 : val1;
    }

    public double nextFraction() {

        return this.nextDouble2();
    }

    public long rawLong() {
        return engine.rawLong();
    }

    public double rawDouble() {
        return engine.rawDouble();
    }

}
