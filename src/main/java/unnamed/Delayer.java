package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * R8 merged statics of several helpers into this class (and FlagGatedEmojiHelper extends it);
 * it holds the members its compiled callers use.
 */
public class Delayer {

    /**
     * Runs the coroutine block in the caller's coroutine, as a child scope, and answers its result
     * or the suspension marker. flags is the call's trailing argument (a default-argument mask);
     * what it selects is held nowhere in the tree.
     */
    public static Object delay(Function2 block, Continuation continuation, int flags) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
