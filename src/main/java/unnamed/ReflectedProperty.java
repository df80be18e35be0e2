/*
 * Property reference with no bound receiver. invoke forwards to get, and release forwards to the
 * object returned by getReflected. computeReflected touches the reflection factory and returns
 * this reference itself.
 */
package unnamed;

public class ReflectedProperty extends PropertyReferenceBase implements ValueLookup {

    public ReflectedProperty(Class name, String type, String signature) {
        super(CallableReferenceBase.NO_RECEIVER, name, type, signature, 0);
    }

    @Override
    public final BaseMarker2 computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object get(Object mp) {
        release();
        throw null;
    }

    @Override
    public final Object invoke(Object mp) {
        return get(mp);
    }

    @Override
    public final void release() {
        ((ValueLookup) getReflected()).release();
    }
}
