package unnamed;

import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import kotlin.coroutines.Continuation;

/**
 * The app options window's step once its item is shown (CallbackDispatcher kind 12, kind 4 here):
 * its interstitial, the body UiTaskCoroutine holds for this window (index 2).
 */
public final class SetupAction implements SuspendFunction {
    public final AppOptsWnd wnd;
    public final byte kind;

    public SetupAction(AppOptsWnd wnd, Continuation completion, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new UiTaskCoroutine(wnd, null, 2).invoke(scope, completion);
    }
}
