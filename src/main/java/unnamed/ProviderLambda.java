package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The import window's suppliers, by kind: 4 the view model factory, 5 the view model store, 6 the
 * creation extras of the window (MoveAppsIgnoredImportWnd's ImportViewModel); kinds 0 to 3 find
 * its views, whose ids are nowhere in the tree.
 */
public final class ProviderLambda implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ProviderLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 4:
                return ((ComponentActivity) owner).getDefaultViewModelProviderFactory();
            case 5:
                return ((ComponentActivity) owner).getViewModelStore();
            case 6:
                return ((ComponentActivity) owner).getDefaultViewModelCreationExtras();
            default:
                // The views of kinds 0 to 3 (status, hint, summary, list) have their ids nowhere.
                return null;
        }
    }
}
