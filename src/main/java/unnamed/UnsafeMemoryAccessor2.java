/*
 * Reads and writes doubles, floats and booleans in object memory through Unsafe, storing
 * floating-point values as their raw int or long bits. Each switch has only a default branch, so
 * kind does not change behaviour, and the superclass always receives kind 4. Getters and
 * putBoolean take offset before target, while putDouble and putFloat take target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public final byte kind;

    public UnsafeMemoryAccessor2(Unsafe unsafe, byte kind) {
        super(unsafe, (byte) 4);
        this.kind = kind;
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (kind) {
            default:
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (kind) {
            default:
                // doubleToLongBits collapses every NaN to one canonical bit pattern, so a stored
                // NaN may read back with different bits; floatToIntBits does the same for floats.
                long bits = Double.doubleToLongBits(value);
                unsafe.putLong(target, offset, bits);
                return;
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (kind) {
            default:
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (kind) {
            default:
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (kind) {
            default:
                // Boolean access is delegated to UnsafeByteOrder, which picks the big- or
                // little-endian helper by its bigEndian flag.
                return UnsafeByteOrder.bigEndian
                        ? UnsafeByteOrder.getBooleanBigEndian(offset, target)
                        : UnsafeByteOrder.getBooleanLittleEndian(offset, target);
        }
    }

    @Override
    public final void putBoolean(long offset, Object target, boolean value) {
        switch (kind) {
            default:
                if (UnsafeByteOrder.bigEndian) {
                    UnsafeByteOrder.putBooleanBigEndian(offset, target, value);
                } else {
                    UnsafeByteOrder.putBooleanLittleEndian(offset, target, value);
                }
                return;
        }
    }
}
