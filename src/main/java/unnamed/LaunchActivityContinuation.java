/*
 * Acts as a resumable step bound to one Activity. invoke ignores its first two arguments, builds a
 * fresh instance with the same activity and mode, and uses the third argument as the completion,
 * then runs invokeSuspend on it. invokeSuspend hands the incoming result to elg.蠦, then calls
 * ActivityChecker.check on the activity and returns the shared gof value. All three modes follow
 * the same path.
 */
package unnamed;

import android.app.Activity;

public final class LaunchActivityContinuation extends ku implements dda {
    public final byte mode;
    public final Activity activity;

    public LaunchActivityContinuation(Activity activity, bsz continuation, byte mode) {
        // Passes 3 and the completion to the ku constructor.
        super(3, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte mode = this.mode;
        gof unit = gof.鱭;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                bsz completion = (bsz) obj3;
                new LaunchActivityContinuation(activity, completion, (byte) 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                bsz completion = (bsz) obj3;
                new LaunchActivityContinuation(activity, completion, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                bsz completion = (bsz) obj3;
                new LaunchActivityContinuation(activity, completion, (byte) 2).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        gof unit = gof.鱭;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                elg.蠦(result);
                ActivityChecker.check(activity);
                return unit;
            case 1:
                elg.蠦(result);
                ActivityChecker.check(activity);
                return unit;
            default:
                elg.蠦(result);
                ActivityChecker.check(activity);
                return unit;
        }
    }
}
