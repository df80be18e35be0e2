/*
 * An empty modifier with no elements, shared as one instance.
 */
package unnamed;

/**
 * The empty modifier (glance's GlanceModifier companion).
 */
public final class NoOpModifier implements androidx.glance.GlanceModifier {

    public static final NoOpModifier instance = new NoOpModifier();

    @Override
    public String toString() {
        return "Modifier";
    }

    @Override
    public Object foldIn(Object r, kotlin.jvm.functions.Function2 operation) {
        // With no elements there is nothing to fold, so the initial value comes back unchanged.
        return r;
    }

    @Override
    public Object foldOut(Object r, kotlin.jvm.functions.Function2 operation) {
        return r;
    }

    @Override
    public androidx.glance.GlanceModifier then(androidx.glance.GlanceModifier modifier2) {
        // Returns the other modifier, so chaining onto the empty one yields that modifier itself.
        return modifier2;
    }

    @Override
    public boolean any(kotlin.jvm.functions.Function1 predicate) {
        return false;
    }

    @Override
    public boolean all(kotlin.jvm.functions.Function1 predicate) {
        // No element can fail, so any is false and all is vacuously true.
        return true;
    }
}
