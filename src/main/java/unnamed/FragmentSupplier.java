package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * What a fragment's view model is made from. Kinds 0 to 2 take the host activity's (a view model
 * shared with the window): 0 the store, 1 the creation extras, 2 the factory. Kinds 3 to 5 take
 * the fragment's own: 3 the store, 4 the factory, 5 the creation extras.
 */
public final class FragmentSupplier implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentSupplier(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return fragment.getViewModelStore();
            case 4:
                return fragment.getDefaultViewModelProviderFactory();
            default:
                return fragment.getDefaultViewModelCreationExtras();
        }
    }
}
