/*
 * Acts as a Kotlin function reference to the no-argument constructor of ReferencedInstance, kept
 * as the single shared INSTANCE. Arity 0 matches invoke(), which builds a new ReferencedInstance
 * on each call.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InstanceConstructorReference extends FunctionReferenceImpl implements Supplier2 {
    public static final InstanceConstructorReference INSTANCE;

    static {
        InstanceConstructorReference instanceConstructorReference = new InstanceConstructorReference(0, ReferencedInstance.class, "<init>", "<init>()V", 0);
        INSTANCE = instanceConstructorReference;
    }

    public InstanceConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new ReferencedInstance();
    }
}
