package unnamed;

/**
 * Exposes a default ViewModelFactory and the ViewModelExtras to use when creating view models.
 */
public interface DefaultViewModelOwner {

    public ViewModelFactory getDefaultViewModelProviderFactory();

    public ViewModelExtras getDefaultViewModelCreationExtras();
}
