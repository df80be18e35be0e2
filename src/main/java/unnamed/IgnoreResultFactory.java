package unnamed;

import androidx.glance.appwidget.EmittableIgnoreResult;

import kotlin.jvm.functions.Function0;

/**
 * Makes glance's ignore-result node, the node that marks a composition whose result is not used
 * (Kotlin callers cannot name that class; it is internal there).
 */
public final class IgnoreResultFactory implements Function0<Object> {
    @Override
    public Object invoke() {
        return new EmittableIgnoreResult();
    }
}
