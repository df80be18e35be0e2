package unnamed;

public final class FragmentViewModelSupplier implements ClickHandler {
    public final byte kind;

    public final ScreenFragment fragment;

    public FragmentViewModelSupplier(ScreenFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 returns the store and 1 the creation extras. Any other kind returns the provider
        // factory.
        switch (kind) {
            case 0:
                return fragment.礸().getViewModelStore();
            case 1:
                return fragment.礸().getDefaultViewModelCreationExtras();
            default:
                return fragment.礸().getDefaultViewModelProviderFactory();
        }
    }
}
