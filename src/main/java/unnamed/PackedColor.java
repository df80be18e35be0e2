package unnamed;

/**
 * A colour packed in a long the way Compose packs it: an sRGB colour (colour space 0 in the low 6
 * bits) holds its ARGB int in the high 32 bits; any other colour holds red, green and blue as
 * 16-bit halves in bits 48-63, 32-47 and 16-31, alpha as a 10-bit fraction in bits 6-15, and the
 * colour space id in bits 0-5.
 */
public final class PackedColor {
    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }

    /** color with its alpha replaced by alpha (0 to 1, clamped); other parts are kept. */
    public static long withAlpha(float alpha, long color) {
        float clamped = Math.max(0.0f, Math.min(1.0f, alpha));
        if ((color & 0x3fL) == 0L) {
            long argb = color >>> 32;
            long a = (long) (clamped * 255.0f + 0.5f);
            return ((argb & 0x00ffffffL) | (a << 24)) << 32;
        }
        long a10 = (long) (clamped * 1023.0f + 0.5f);
        return (color & ~(0x3ffL << 6)) | (a10 << 6);
    }

    /** The red component of color (0 to 1 for sRGB). */
    public static float red(long color) {
        if ((color & 0x3fL) == 0L) {
            return ((color >>> 48) & 0xffL) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 48) & 0xffffL));
    }

    /** The green component of color (0 to 1 for sRGB). */
    public static float green(long color) {
        if ((color & 0x3fL) == 0L) {
            return ((color >>> 40) & 0xffL) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 32) & 0xffffL));
    }

    /** The blue component of color (0 to 1 for sRGB). */
    public static float blue(long color) {
        if ((color & 0x3fL) == 0L) {
            return ((color >>> 32) & 0xffL) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 16) & 0xffffL));
    }

    /** An IEEE half-precision float widened to a float. */
    private static float halfToFloat(short half) {
        int bits = half & 0xffff;
        int sign = (bits & 0x8000) << 16;
        int exponent = (bits >>> 10) & 0x1f;
        int mantissa = bits & 0x3ff;
        if (exponent == 0) {
            // zero or subnormal: mantissa * 2^-24
            float value = mantissa / 16777216.0f;
            return sign != 0 ? -value : value;
        }
        if (exponent == 0x1f) {
            return Float.intBitsToFloat(sign | 0x7f800000 | (mantissa << 13));
        }
        return Float.intBitsToFloat(sign | ((exponent - 15 + 127) << 23) | (mantissa << 13));
    }

    /** The alpha of color, 0 to 1. */
    public static float alpha(long color) {
        if ((color & 0x3fL) == 0L) {
            return ((color >>> 56) & 0xffL) / 255.0f;
        }
        return ((color >>> 6) & 0x3ffL) / 1023.0f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedColor && ((PackedColor) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "PackedColor(0x" + Long.toHexString(value) + ')';
    }
}
