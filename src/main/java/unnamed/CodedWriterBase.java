package unnamed;

/** Base of the coded writers: what it writes for, and its kind. */
public abstract class CodedWriterBase {
    public final Object owner;
    public final byte kind;

    public CodedWriterBase(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
