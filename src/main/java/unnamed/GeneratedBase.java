package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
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

    /** Runs block in context and suspends the caller (continuation) until it completes: kotlinx's withContext. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Sets a property of the node being composed through setter (composer.apply), when the node is
     * being inserted or value differs from the one remembered for it; value is then remembered.
     */
    public static void setNodeValue(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The check that the node updater is in place: the composer always has one, so nothing to do. */
    public static void validateUpdater(Composer composer) {
    }

    /** The applier a composable emits into is not of the type it needs. */
    public static void throwInvalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /** The last item of stack, removed, or null when stack is null or empty. */
    public static <T> T popOrNull(NodeStack stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (T) stack.removeAt(stack.size - 1);
    }
}
