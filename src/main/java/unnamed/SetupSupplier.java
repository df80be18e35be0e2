package unnamed;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.setup.AppSetupWnd;

import kotlin.jvm.functions.Function0;

/**
 * The setup window's lazy parts: 0 the next button, 1 the skip button, and what its view model is
 * made from: 2 the factory, 3 the store, 4 the creation extras.
 */
public final class SetupSupplier implements Function0 {
    public final AppSetupWnd wnd;
    public final int kind;

    public SetupSupplier(AppSetupWnd wnd, int kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return wnd.requireView(R.id.btn_next);
            case 1:
                return wnd.requireView(R.id.btn_skip);
            case 2:
                return wnd.getDefaultViewModelProviderFactory();
            case 3:
                return wnd.getViewModelStore();
            default:
                return wnd.getDefaultViewModelCreationExtras();
        }
    }
}
