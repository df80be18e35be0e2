package unnamed;

import java.util.Map;

/** The state registry of one key: the values restored for it and the check of what can be saved. */
public final class StateRegistryImpl implements StateRegistry {
    public final Map restored;
    public final TypeCheckAction canBeSaved;

    public StateRegistryImpl(Map restored, TypeCheckAction canBeSaved) {
        this.restored = restored;
        this.canBeSaved = canBeSaved;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return (Boolean) canBeSaved.invoke(value);
    }

    /** The values to save for the key: what was restored, as nothing registers new providers. */
    public Map performSave() {
        return restored;
    }
}
