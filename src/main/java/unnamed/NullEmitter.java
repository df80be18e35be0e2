/*
 * emit returns Unit.INSTANCE at once, so collecting a flow into INSTANCE only runs the flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Singleton FlowCollector that ignores every emitted value.
public final class NullEmitter implements FlowCollector {

    /**
     * It holds no state, so one shared instance can serve every caller.
     */
    public static final NullEmitter INSTANCE = new NullEmitter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
