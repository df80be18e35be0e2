package unnamed;

/** A reference to a function or constructor under the name its subclasses use: FunctionReferenceImpl. */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
