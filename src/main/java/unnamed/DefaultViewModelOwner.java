/*
 * Declares the default factory and creation extras that an owner supplies for building view
 * models.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface DefaultViewModelOwner {

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory();

    public CreationExtras getDefaultViewModelCreationExtras();
}
