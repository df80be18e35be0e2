/*
 * Abstract message base: subclasses report their serialized size for a schema and write themselves
 * to CodedOutput.
 */
package unnamed;

public abstract class AbstractMessage {

    protected int memoizedHashCode;

    public abstract int getSerializedSize(SerializationSchema s);
    public abstract void writeTo(CodedOutput codedoutputstream) ;
}
