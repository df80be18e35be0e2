package unnamed;

/**
 * A reference to a property (Kotlin's property reference): its owner class, name and getter
 * signature, and the reflected form, worked out once on first use.
 */
public abstract class PropertyReferenceBase extends CallableReferenceBase implements BaseMarker2 {
    public final Object receiver;
    private BaseMarker2 reflected;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(1, owner, name, signature, flags);
        this.receiver = receiver;
    }

    public abstract BaseMarker2 computeReflected();

    public final BaseMarker2 getReflected() {
        BaseMarker2 result = reflected;
        if (null == result) {
            result = computeReflected();
            reflected = result;
        }
        return result;
    }
}
