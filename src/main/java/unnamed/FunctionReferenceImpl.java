package unnamed;

/** A reference to a function or constructor, as CallableReferenceBase. */
public abstract class FunctionReferenceImpl extends CallableReferenceBase {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
