package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback of one error, chosen by kind. Kind 0: the app's callback in CallbackRegistry, which
 * writes the error to the app's error log.
 */
public final class SwitchedCallback implements Function1<Throwable, Unit> {
    public final int kind;

    public SwitchedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable error) {
        CoreApplication.logError("unhandled error: " + error, error);
        return Unit.INSTANCE;
    }
}
