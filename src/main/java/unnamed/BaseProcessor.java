/*
 * Abstract base for a Kotlin suspend function reference with arity 0 and no receiver, owner or
 * name.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class BaseProcessor extends FunctionReferenceImpl implements SuspendFunction {
    protected BaseProcessor() {
        super(0, null, null, null, 0);
    }
}
