/*
 * Immutable pairing of a KeySerializer with the input and output classes it relates.
 */
package unnamed;

public final class TypeCodecPair {
    public final KeySerializer codec;
    public final Class inputType;
    public final Class outputType;

    /**
     * The serializer comes last in the constructor.
     */
    public TypeCodecPair(Class cls, Class cls2, KeySerializer keySerializer) {
        this.codec = keySerializer;
        this.inputType = cls;
        this.outputType = cls2;
    }
}
