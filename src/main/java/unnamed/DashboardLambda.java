package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * The store (kind 4) and creation extras (kind 5) of a view model kept by another owner (the
 * lazily found owner in ownerHolder), as the view model delegates with an owner producer take them.
 */
public final class DashboardLambda implements Function0<Object> {
    public final kotlin.Lazy ownerHolder;
    public final byte kind;

    public DashboardLambda(kotlin.Lazy ownerHolder, byte kind) {
        this.ownerHolder = ownerHolder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerHolder.getValue();
        if (kind == 4) {
            return owner.getViewModelStore();
        }
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
