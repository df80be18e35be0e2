/*
 * Kotlin function-reference object for CreatedObject's no-argument constructor, and invoke builds
 * a new CreatedObject on each call.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorFunction extends FunctionReferenceImpl implements Supplier2 {
    /**
     * Shared singleton whose arguments give arity 0, the owner class, and the constructor's JVM
     * name and signature.
     */
    public static final ConstructorFunction INSTANCE = new ConstructorFunction(0, CreatedObject.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new CreatedObject();
    }

    public ConstructorFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
