/*
 * Wraps a float as a ValueBase that equals only another FloatValue whose value FloatUtils.equal
 * accepts.
 */
package unnamed;

public final class FloatValue extends ValueBase {
    public final float value;

    public FloatValue(float f) {
        this.value = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return FloatValue.class.equals(obj != null ? obj.getClass() : null) && FloatUtils.equal(this.value, ((FloatValue) obj).value);
    }

    @Override
    public int hashCode() {
        // Float.hashCode is derived from the float's bit pattern.
        return Float.hashCode(this.value);
    }
}
