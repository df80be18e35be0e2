/*
 * Adapts SavedStateRegistry's saveState callback so implementers only supply getBundle, whose
 * result becomes the saved state.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public interface BundleProvider extends SavedStateRegistry.SavedStateProvider {
    Bundle getBundle();

    @Override
    default Bundle saveState() {
        return getBundle();
    }
}
