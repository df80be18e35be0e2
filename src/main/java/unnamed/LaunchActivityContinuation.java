package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LaunchActivityContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte mode;
    public final Activity activity;

    public LaunchActivityContinuation(Activity activity, Continuation continuation, byte mode) {
        super(3, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                Continuation completion = (Continuation) obj3;
                new LaunchActivityContinuation(activity, completion, (byte) 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Continuation completion = (Continuation) obj3;
                new LaunchActivityContinuation(activity, completion, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                Continuation completion = (Continuation) obj3;
                new LaunchActivityContinuation(activity, completion, (byte) 2).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // The step this mode runs on the activity is held nowhere (ActivityChecker has no such member).
//                ActivityChecker.check(activity);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(result);
                // The step this mode runs on the activity is held nowhere (ActivityChecker has no such member).
//                ActivityChecker.check(activity);
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                // The step this mode runs on the activity is held nowhere (ActivityChecker has no such member).
//                ActivityChecker.check(activity);
                return unit;
        }
    }
}
