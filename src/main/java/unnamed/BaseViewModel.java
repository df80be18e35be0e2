package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models. When the model is cleared, the subclass releases what it holds
 * through clearAll and unregister.
 */
public abstract class BaseViewModel extends ViewModel {

    @Override
    public void onCleared() {
        clearAll();
        unregister();
    }

    /** Releases the objects the model holds. */
    public void clearAll() {
    }

    /** Removes the listeners the model registered. */
    public void unregister() {
    }

    /** Starts the model's work again when its screen starts. */
    public void onStart() {
    }
}
