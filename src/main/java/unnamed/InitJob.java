package unnamed;

import com.lorsaza.gphone.app2sd.wnd.AppOptsWnd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app options window's job on its main thread (CallbackDispatcher kind 12, kind 0 here):
 * resolves the app's icon and colours, then runs the reveal once the icon is laid out.
 */
public final class InitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOptsWnd wnd;
    public final byte kind;
    private int label;

    public InitJob(AppOptsWnd wnd, Continuation completion, byte kind) {
        super(2, completion);
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitJob(wnd, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InitJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (wnd.resolveColors(wnd.getIconView(), this) == suspended) {
                    return suspended;
                }
                // fall through: the colours are known
            case 1:
                ResultKt.throwOnFailure(result);
                label = 2;
                if (wnd.revealWhenReady(this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
