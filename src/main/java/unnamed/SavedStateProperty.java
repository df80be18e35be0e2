package unnamed;

import androidx.lifecycle.SavedStateHandle;

/**
 * A view model property kept in its saved state under key (the property's name): getValue reads
 * it back, writes go to store.set(key, value).
 */
public final class SavedStateProperty {
    public final SavedStateHandle store;
    public final String key;

    public SavedStateProperty(SavedStateHandle store, String key) {
        this.store = store;
        this.key = key;
    }

    public final Object getValue(Object thisRef, Object property) {
        return store.get(key);
    }
}
