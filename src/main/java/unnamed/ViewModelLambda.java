/*
 * Hands a fragment one of its host activity's view-model pieces, chosen by the index given at
 * construction: the ViewModelStore, the default creation extras or the default provider factory.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ViewModelLambda extends Lambda implements Supplier2 {
    public final int index;
    public final androidx.fragment.app.Fragment owner;

    public ViewModelLambda(androidx.fragment.app.Fragment fragmentHost2, int n) {
        super(0);
        this.index = n;
        this.owner = fragmentHost2;
    }

    @Override
    public final Object invoke() {
        int n = this.index;
        androidx.fragment.app.Fragment fragmentHost2 = this.owner;
        // Indexes 0 and 3 return the store, 1 and 4 the extras, and 2 and 5 the factory. Any other
        // value, such as 7, returns the fragment itself. requireActivity throws if the fragment is
        // not attached.
        switch (n) {
            default: {
                return fragmentHost2;
            }
            case 5: {
                return fragmentHost2.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 4: {
                return fragmentHost2.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 3: {
                return fragmentHost2.requireActivity().getViewModelStore();
            }
            case 2: {
                return fragmentHost2.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 1: {
                return fragmentHost2.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 0: 
        }
        return fragmentHost2.requireActivity().getViewModelStore();
    }
}
