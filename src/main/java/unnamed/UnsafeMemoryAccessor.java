/*
 * Memory accessor built on sun.misc.Unsafe. Floats and doubles are stored as their raw int and
 * long bits and read back from them. Boolean reads and writes go to UnsafeAccess helpers chosen by
 * the platform byte order. Each method switches on the byte given to the constructor, but its case
 * 0 and default branches run the same steps. Argument order varies: putDouble and putFloat take
 * target before offset, while the other methods take offset first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    public final byte lambda;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte b) {
        // The base class always gets 5, whatever b is.
        super(unsafe, (byte) 5);
        this.lambda = b;
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.lambda) {
            case 0:
                // Storing the raw bits keeps the exact pattern, so 1.0 is written as
                // 0x3FF0000000000000, and doubleToLongBits turns every NaN into one canonical NaN.
                long baseLong = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, baseLong);
                break;
            default:
                long baseRaw = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, baseRaw);
                break;
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (this.lambda) {
            case 0:
                Unsafe unsafe = this.unsafe;
                // This reverses putFloat: an int of 0x3F800000 reads as 1.0f.
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
            default:
                Unsafe rawUnsafe = this.unsafe;
                return Float.intBitsToFloat(rawUnsafe.getInt(target, offset));
        }
    }

    @Override
    public final void putBoolean(long offset, Object target, boolean value) {
        switch (this.lambda) {
            case 0:
                // The byte order is checked on every call, and the big- or little-endian helper is
                // picked from it.
                if (UnsafeAccess.isBigEndian) {
                    UnsafeAccess.putBooleanBigEndian(offset, target, value);
                } else {
                    UnsafeAccess.putBooleanLittleEndian(offset, target, value);
                }
                break;
            default:
                if (UnsafeAccess.isBigEndian) {
                    UnsafeAccess.putBooleanBigEndian(offset, target, value);
                } else {
                    UnsafeAccess.putBooleanLittleEndian(offset, target, value);
                }
                break;
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.lambda) {
            case 0:
                Unsafe unsafe = this.unsafe;
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
                break;
            default:
                Unsafe rawUnsafe = this.unsafe;
                rawUnsafe.putInt(target, offset, Float.floatToIntBits(value));
                break;
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (this.lambda) {
            case 0:
                Unsafe unsafe = this.unsafe;
                // This reads the eight bytes written by putDouble back as a double.
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
            default:
                Unsafe rawUnsafe = this.unsafe;
                return Double.longBitsToDouble(rawUnsafe.getLong(target, offset));
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (this.lambda) {
            case 0:
                // Reads must use the same byte-order helper as the writes above.
                if (UnsafeAccess.isBigEndian) {
                    return UnsafeAccess.getBooleanBigEndian(offset, target);
                }
                return UnsafeAccess.getBooleanLittleEndian(offset, target);
            default:
                if (UnsafeAccess.isBigEndian) {
                    return UnsafeAccess.getBooleanBigEndian(offset, target);
                }
                return UnsafeAccess.getBooleanLittleEndian(offset, target);
        }
    }
}
