package unnamed;

import android.widget.ImageView;

import com.lorsaza.gphone.app2sd.group.MyAppsDb;
import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * AsyncLoader's load coroutines: kind 0 is launched when the loader is made and puts its table
 * observer on the app database's invalidation tracker (held weakly, since no loader takes it off);
 * kind 1, when its screen starts, has the tracker check the tables, so a change made while the
 * screen was stopped reaches the observer, which refreshes the loader. Kind 6 is the app options
 * window's, launched once its item is shown (CallbackDispatcher kind 12): the postponed enter
 * transition starts when the header's icon has its layout (LayoutChangeListener kind 0).
 */
public final class LoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AsyncLoader loader;
    public final byte kind;

    public final AppOptsWnd wnd;
    public final AppItem item;

    public LoadAction(AsyncLoader loader, Continuation completion, byte kind) {
        super(2, completion);
        this.loader = loader;
        this.kind = kind;
        this.wnd = null;
        this.item = null;
    }

    public LoadAction(AppOptsWnd wnd, AppItem item, Continuation completion, byte kind) {
        super(2, completion);
        this.loader = null;
        this.kind = kind;
        this.wnd = wnd;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return wnd != null ? new LoadAction(wnd, item, completion, kind) : new LoadAction(loader, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind == 0) {
            MyAppsDb.get().getInvalidationTracker().addWeakObserver(loader.kind);
        } else if (kind == 1) {
            MyAppsDb.get().getInvalidationTracker().refreshVersionsSync();
        } else if (kind == 6) {
            ImageView icon = wnd.getIconView();
            icon.addOnLayoutChangeListener(new LayoutChangeListener(0, wnd));
            icon.requestLayout();
        }
        return Unit.INSTANCE;
    }
}
