package unnamed;

import androidx.lifecycle.ViewModel;

/** Keeps a dialog window's ad across a configuration change; the window clears it when it finishes. */
public final class DialogViewModel extends ViewModel {
    public NativeAd binding;
}
