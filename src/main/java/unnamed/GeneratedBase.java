package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Common base of generated message and state classes.
 */
public abstract class GeneratedBase {

    /** The name its callers launch coroutines under: AsyncUtils.launch. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return AsyncUtils.launch(scope, context, start, block, mask);
    }
}
