package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** A component factory that hands back one fixed value (kind 1: Component.intoSet's value). */
public final class ConstantFactory implements ComponentFactory {
    public final int kind;
    public final Object value;

    public ConstantFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return value;
    }
}
