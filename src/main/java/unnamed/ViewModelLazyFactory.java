package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A window's view model suppliers, by kind: 0 the view model factory, 1 the view model store, 2 the
 * creation extras (the parts of the window's viewModels() lazy).
 */
public final class ViewModelLazyFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelLazyFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
