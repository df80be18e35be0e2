package unnamed;

import kotlin.jvm.internal.CallableReference;

/** A reference to a function or constructor: its arity, owner, name and signature. */
public abstract class CallableReferenceBase {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public CallableReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
