package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

/**
 * The factory of a view model kept by another owner (the lazily found owner in ownerHolder): the
 * owner's default factory, or the fragment's when the owner has none.
 */
public final class DashboardFactory implements Function0<Object> {
    public final Fragment fragment;
    public final kotlin.Lazy ownerHolder;
    public final byte kind;

    public DashboardFactory(Fragment fragment, kotlin.Lazy ownerHolder, byte kind) {
        this.fragment = fragment;
        this.ownerHolder = ownerHolder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final Object owner = ownerHolder.getValue();
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
