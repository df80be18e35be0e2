/*
 * Returns one of the host activity's view-model objects, chosen by kind: 0 gives the store, 1 the
 * default creation extras, and any other value the default provider factory. Each call needs the
 * fragment to be attached to an activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentViewModelSupplier implements ClickHandler {
    public final byte kind;

    public final Fragment fragment;

    public FragmentViewModelSupplier(Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
