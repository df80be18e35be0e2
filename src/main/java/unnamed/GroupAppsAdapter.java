package unnamed;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The factory of the app-group window's GroupManager: the manager gets the owner's saved state
 * (where it keeps the active group id) and whether the id is also kept in the preferences.
 */
public final class GroupAppsAdapter extends AbstractSavedStateViewModelFactory {
    public final boolean prefsBacked;

    public GroupAppsAdapter(boolean prefsBacked, SavedStateRegistryOwner owner) {
        super(owner, (Bundle) null);
        this.prefsBacked = prefsBacked;
    }

    public GroupAppsAdapter(SavedStateRegistryOwner owner, boolean prefsBacked) {
        this(prefsBacked, owner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        return (T) new GroupManager(prefsBacked, handle);
    }
}
