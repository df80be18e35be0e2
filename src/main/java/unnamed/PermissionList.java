package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.RememberObserver;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A launcher remembered by a composition (ActivityResultLaunchers.rememberResult): it registers with the
 * registry under its key when remembered and unregisters when forgotten, and hands each result to
 * onResult.
 */
public final class PermissionList extends ActivityResultLauncher<Intent> implements RememberObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContract<Intent, ?> contract;
    private final UnaryFunction onResult;
    private ActivityResultLauncher<Intent> launcher;

    public PermissionList(ActivityResultRegistry registry, String key, ActivityResultContract<Intent, ?> contract, UnaryFunction onResult) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.onResult = onResult;
    }

    @Override
    public void onRemembered() {
        this.launcher = this.registry.register(this.key, this.contract, result -> this.onResult.invoke(result));
    }

    @Override
    public void onForgotten() {
        if (this.launcher != null) {
            this.launcher.unregister();
            this.launcher = null;
        }
    }

    @Override
    public void onAbandoned() {
        onForgotten();
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        if (this.launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        this.launcher.launch(input, options);
    }

    // The composition registers and unregisters this launcher itself.
    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by the composition");
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return this.contract;
    }
}
