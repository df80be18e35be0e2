/*
 * Holds saved-state values in a registry and keeps any live holders under the same keys up to
 * date. putValue accepts a value only if it is an instance of one of the registered accepted
 * classes. Otherwise it fails through Errors.illegalArgument.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateHandleStore {
    /**
     * Receives every accepted value; built from a caller's map or from StateDefaults.EMPTY.
     */
    public final ModalHolder registry;
    /**
     * Key to live holder; insertion-ordered, and entries that are not MutableLiveData are ignored
     * by putValue.
     */
    public final LinkedHashMap values;

    /**
     * Accepts only values that are instances of one of AcceptedTypes.CLASSES, so an empty list
     * rejects everything. A live value already stored under the key is updated before the registry
     * is told.
     */
    public final void putValue(final Object value, final String key) {
        final ArrayList classRefs = AcceptedTypes.CLASSES;
        if(classRefs == null || !classRefs.isEmpty()) {
            final int size = classRefs.size();
            int i = 0;
            while(i < size) {
                final Object ref = classRefs.get(i);
                // The first class the value is an instance of decides acceptance; the rest are not
                // checked.
                i++;
                if(((Class)ref).isInstance(value)) {
                    final Object first = this.values.get(key);
                    MutableLiveData object;
                    if(first instanceof MutableLiveData) {
                        object = (MutableLiveData)first;
                    } else {
                        object = null;
                    }
                    if(object != null) {
                        object.setValue(value);
                    }

                    // The registry is updated even when no live holder exists for the key.
                    this.registry.putAndNotify(value, key);
                    return;
                }
            }
        }

        // Reached when no class matched; the message carries the value's class, or null for a null
        // value.
        Errors.illegalArgument("Can't put value with type ", value == null ? null : value.getClass(), " into saved state");
    }

    public SavedStateHandleStore(final Map state_provider) {
        values = new LinkedHashMap();
        this.registry = new ModalHolder(state_provider);
    }

    public SavedStateHandleStore() {
        values = new LinkedHashMap();
        registry = new ModalHolder(StateDefaults.EMPTY);
    }
}
