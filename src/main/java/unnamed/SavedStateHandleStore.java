/*
 * Stores values into a state registry and accepts only instances of the classes listed in
 * AcceptedTypes.CLASSES. When the key already maps to a LazyValue in values, that live value is
 * updated too, and then the registry is written and notified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedStateHandleStore {
    public final StateRegistry registry;
    public final LinkedHashMap values;

    public final void putValue(final Object value, final String key) {
        final ArrayList classRefs = AcceptedTypes.CLASSES;
        if(classRefs == null || !classRefs.isEmpty()) {
            final int size = classRefs.size();
            int i = 0;
            while(i < size) {
                final Object ref = classRefs.get(i);
                i++;
                // The first matching class wins. A value that matches none falls through to the
                // argument error below.
                if(((Class)ref).isInstance(value)) {
                    final Object first = this.values.get(key);
                    LazyValue object;
                    if(first instanceof LazyValue) {
                        object = (LazyValue)first;
                    } else {
                        object = null;
                    }
                    if(object != null) {
                        object.setValue(value);
                    }

                    this.registry.putAndNotify(value, key);
                    return;
                }
            }
        }

        Errors.illegalArgument("Can't put value with type ", value.getClass(), " into saved state");
    }

    public SavedStateHandleStore(final StateSource state_provider) {
        values = new LinkedHashMap();
        this.registry = new StateRegistry(state_provider);
    }

    /**
     * Without a provider, the registry starts from StateDefaults.EMPTY.
     */
    public SavedStateHandleStore() {
        values = new LinkedHashMap();
        registry = new StateRegistry(StateDefaults.EMPTY);
    }
}
