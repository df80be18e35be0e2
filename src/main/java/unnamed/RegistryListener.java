package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * The in-app update view model's install state listener, registered with the update manager while
 * the model lives.
 */
public final class RegistryListener implements InstallStateUpdatedListener {
    public final BaseViewModel viewModel;

    public RegistryListener(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Its body (what the model does with an install state) is nowhere in the tree: nothing is done.
    }
}
