package unnamed;

/** An animation vector: the float components an animated value is moved through. */
public abstract class AnimVector {

    /** Component i. */
    public abstract float get(int index);

    /** Sets component i. */
    public abstract void set(int index, float value);

    /** The number of components. */
    public abstract int size();

    /** A vector of the same kind with every component 0. */
    public abstract AnimVector newVector();

    /** Converts values of a type to animation vectors and back. */
    public interface Converter {
        AnimVector toVector(Object value);

        Object fromVector(AnimVector vector);
    }

    /** Float values as one-component vectors. */
    public static final Converter FLOAT = new Converter() {
        @Override
        public AnimVector toVector(Object value) {
            return new FloatVector(((Float) value).floatValue());
        }

        @Override
        public Object fromVector(AnimVector vector) {
            return Float.valueOf(vector.get(0));
        }
    };
}
