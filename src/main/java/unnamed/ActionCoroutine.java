package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The dashboard's refresh action, launched in the window's lifecycle scope (mode 1): reads the
 * dashboard figures, the apps and the movable apps again. The view models are those of the
 * window's own store, the ones its fragments show.
 */
public final class ActionCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DashboardActions host;
    public final Continuation<? super Unit> completion;
    public final byte mode;

    public ActionCoroutine(DashboardActions host, Continuation<? super Unit> completion, byte mode) {
        this.host = host;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) host);
        provider.get(DashboardViewModel.class).refresh();
        provider.get(AppsViewModel.class).refresh();
        provider.get(MoveAppsStore.class).refresh();
        return Unit.INSTANCE;
    }
}
