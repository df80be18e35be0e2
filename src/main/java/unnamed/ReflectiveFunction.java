/*
 * Wraps a no-receiver callable, named by owner class, name and signature, as a two-argument
 * function. computeReflected returns the object itself, and invoke forwards to callReflected,
 * never returning a value.
 */
package unnamed;

public final class ReflectiveFunction extends ReflectiveBase implements ReflectedCallable, BinaryFunction {

    public ReflectiveFunction(Class owner, String name, String signature) {
        super(ReceiverKind.NO_RECEIVER, owner, name, signature, 0);
    }

    @Override
    public final BaseCallable computeReflected() {
        ClassRefs.instance.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        callReflected();
        throw null;
    }

    public final void callReflected() {
        ((ReflectiveFunction) this.getReflected()).callReflected();
    }
}
