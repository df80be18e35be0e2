package unnamed;

import kotlin.jvm.functions.Function1;

/** Converts values of one type to animation vectors and back. */
public final class VectorConverter {
    /** Float values as one-component vectors (DpValue). */
    public static final VectorConverter floatConverter = new VectorConverter(
        value -> new DpValue((Float) value), vector -> ((DpValue) vector).v1);

    public final Function1<Object, Object> toVector;
    public final Function1<Object, Object> fromVector;

    public VectorConverter(Function1<Object, Object> toVector, Function1<Object, Object> fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
